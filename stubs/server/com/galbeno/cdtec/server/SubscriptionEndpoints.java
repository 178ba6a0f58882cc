/*
 * The stand-in's subscription endpoints: each user's subscriptions (list, save, delete), the provinces of
 * the region picker, and the notices that match a subscription and the filters chosen on its list, paged.
 */
package com.galbeno.cdtec.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SubscriptionEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final ServerStandIn server;
    /** Subscriptions by user id, in the order they were added; each holds SubscribeBean's fields. */
    private final Map<String, List<Map<String, String>>> subscriptions = new HashMap<>();
    private int count;

    SubscriptionEndpoints(ServerStandIn server) {
        this.server = server;
        server.on("subscribe/list", call -> new ArrayList<>(of(call.user())));
        server.on("subscribe/save", this::save);
        server.on("subscribe/delete", call -> {
            of(call.user()).remove(find(call.user(), call.field("id")));
            return null;
        });
        server.on("common/provinceList", call -> server.seed().getAsJsonArray("provinces"));
        server.on("subscribe/noticeList", this::noticeList);
        server.onUserRemoved(subscriptions::remove);
    }

    private List<Map<String, String>> of(ServerStandIn.User user) {
        return subscriptions.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    private Map<String, String> find(ServerStandIn.User user, String id) {
        for (Map<String, String> subscription : of(user)) {
            if (subscription.get("id").equals(id)) return subscription;
        }
        throw new ServerStandIn.Failure(ServerStandIn.FAIL, "订阅不存在");
    }

    /** A new subscription when id is empty, else the user's subscription of that id is changed. */
    private Object save(ServerStandIn.Call call) {
        ServerStandIn.User user = call.user();
        if (call.field("groupName").trim().isEmpty()) throw new ServerStandIn.Failure(ServerStandIn.FAIL, "请输入分组名称");
        String now = LocalDateTime.now().format(TIME);
        Map<String, String> subscription;
        if (call.field("id").isEmpty()) {
            subscription = new LinkedHashMap<>();
            subscription.put("id", String.valueOf(++count));
            subscription.put("userId", user.userId);
            subscription.put("userName", user.telephoneNum);
            subscription.put("createTime", now);
            of(user).add(subscription);
        } else {
            subscription = find(user, call.field("id"));
        }
        for (String name : new String[]{"groupName", "keywords", "platformCode", "platformName", "areaNo", "areaName",
                "industryNo", "industryName"}) {
            subscription.put(name, call.field(name).trim());
        }
        subscription.put("updateTime", now);
        user.subscribeStatus = "01";
        return null;
    }

    /**
     * The notices whose title holds one of the keywords, whose area lies in one of the areas (a province or
     * city code covers the codes below it), whose category and platform are among those given and whose
     * publication time lies in [startTime, endTime]; newest first, page current (from 1) of size.
     */
    private Object noticeList(ServerStandIn.Call call) {
        call.user();
        List<String> keywords = parts(call.field("keywords"));
        List<String> areas = parts(call.field("areaNo"));
        List<String> industries = parts(call.field("industryNo"));
        List<String> platforms = parts(call.field("platformCode"));
        LocalDateTime start = time(call.field("startTime"));
        LocalDateTime end = time(call.field("endTime"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notice : server.notices()) {
            String title = notice.get("title").getAsString();
            LocalDateTime published = LocalDateTime.parse(notice.get("bulletinCreateTime").getAsString(), TIME);
            if ((keywords.isEmpty() || keywords.stream().anyMatch(title::contains))
                    && (areas.isEmpty() || areas.stream().anyMatch(a -> inArea(notice.get("projectAreaCode").getAsString(), a)))
                    && (industries.isEmpty() || industries.contains(notice.get("industryCode").getAsString()))
                    && (platforms.isEmpty() || platforms.contains(notice.get("platformCode").getAsString()))
                    && (start == null || !published.isBefore(start))
                    && (end == null || !published.isAfter(end))) {
                JsonObject record = notice.deepCopy();
                record.addProperty("downloadUrl", server.absolute(notice.get("downloadUrl").getAsString()));
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject n) -> n.get("bulletinCreateTime").getAsString()).reversed());
        return server.page(call, found);
    }

    /** The non-empty values of a "|"-joined field. */
    private static List<String> parts(String joined) {
        List<String> parts = new ArrayList<>();
        for (String part : joined.split("\\|")) {
            if (!part.trim().isEmpty()) parts.add(part.trim());
        }
        return parts;
    }

    /** An area code covers itself and, with its trailing "00" pairs taken off, every code below it. */
    private static boolean inArea(String code, String area) {
        String prefix = area;
        while (prefix.length() > 2 && prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
        return code.startsWith(prefix);
    }

    private static LocalDateTime time(String text) {
        if (text.trim().isEmpty()) return null;
        try {
            return LocalDateTime.parse(text.trim(), TIME);
        } catch (DateTimeParseException e) {
            throw new ServerStandIn.Failure(ServerStandIn.FAIL, "时间格式不正确");
        }
    }
}
