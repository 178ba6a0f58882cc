/*
 * The notice part of the server stand-in (api.ApiSubService): platforms, the paged notice search, a
 * notice's details (recorded in the user's read history), the user's collection, read history and
 * notice setting. Each user's data are kept in memory and dropped with the user.
 */
package com.galbeno.cdtec.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NoticeEndpoints {

    private final ServerStandIn server;
    /** user id -> collected notice ids, most recent first */
    private final Map<String, List<String>> collections = new HashMap<>();
    /** user id -> read notice ids, most recent first, each once */
    private final Map<String, List<String>> histories = new HashMap<>();
    /** user id -> the user's notice setting */
    private final Map<String, String> settings = new HashMap<>();
    /** notice id -> how often its details were read */
    private final Map<String, Integer> readCounts = new HashMap<>();

    NoticeEndpoints(ServerStandIn server) {
        this.server = server;
        server.on("notice/platformList", call -> server.seed().getAsJsonArray("platforms"));
        server.on("platform/configList", call -> server.seed().getAsJsonArray("platformConfigs"));
        server.on("notice/search", this::search);
        server.on("notice/detail", this::detail);
        server.on("notice/collect", call -> collect(call, true));
        server.on("notice/cancelCollect", call -> collect(call, false));
        server.on("notice/collectList", call -> userPage(call, collections));
        server.on("notice/readHistory", call -> userPage(call, histories));
        server.on("notice/clearReadHistory", this::clearHistory);
        server.on("notice/saveSetting", this::saveSetting);
        server.onUserRemoved(this::dropUser);
    }

    /** Notices whose title holds every word of searchContent, of the platform and type asked for (empty = any), newest first. */
    private synchronized Object search(ServerStandIn.Call call) {
        String[] words = call.field("searchContent").trim().split("\\s+");
        String platform = call.field("platformCode");
        String type = call.field("bulletinType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notice : server.notices()) {
            String title = notice.get("title").getAsString();
            if (!Arrays.stream(words).allMatch(title::contains)) continue;
            if (!platform.isEmpty() && !platform.equals(notice.get("platformCode").getAsString())) continue;
            if (!type.isEmpty() && !type.equals(notice.get("bulletinType").getAsString())) continue;
            found.add(row(notice, null));
        }
        found.sort(Comparator.comparing((JsonObject n) -> n.get("bulletinCreateTime").getAsString()).reversed());
        return server.page(call, found);
    }

    /** One notice for the user: moves it to the front of the user's history and counts the read. */
    private synchronized Object detail(ServerStandIn.Call call) {
        ServerStandIn.User user = call.user();
        JsonObject notice = find(call.field("id"));
        List<String> history = histories.computeIfAbsent(user.userId, k -> new ArrayList<>());
        history.remove(call.field("id"));
        history.add(0, call.field("id"));
        readCounts.merge(call.field("id"), 1, Integer::sum);
        JsonObject row = row(notice, null);
        row.addProperty("isCollection", collected(user, call.field("id")) ? "01" : "00");
        return row;
    }

    private synchronized Object collect(ServerStandIn.Call call, boolean follow) {
        ServerStandIn.User user = call.user();
        String id = find(call.field("id")).get("id").getAsString();
        List<String> ids = collections.computeIfAbsent(user.userId, k -> new ArrayList<>());
        ids.remove(id);
        if (follow) ids.add(0, id);
        return null;
    }

    /** A page of the user's collection or history; each row's reportId is the notice id, its id the record's. */
    private synchronized Object userPage(ServerStandIn.Call call, Map<String, List<String>> lists) {
        ServerStandIn.User user = call.user();
        List<String> ids = lists.getOrDefault(user.userId, new ArrayList<>());
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject row = row(find(id), user.userId + "-" + id);
            row.addProperty("reportId", id);
            row.addProperty("isCollection", collected(user, id) ? "01" : "00");
            rows.add(row);
        }
        return server.page(call, rows);
    }

    private synchronized Object clearHistory(ServerStandIn.Call call) {
        histories.remove(call.user().userId);
        return null;
    }

    /** Keeps the user's notice setting. */
    private synchronized Object saveSetting(ServerStandIn.Call call) {
        settings.put(call.user().userId, call.field("noticeSetting"));
        return null;
    }

    private synchronized void dropUser(String userId) {
        collections.remove(userId);
        histories.remove(userId);
        settings.remove(userId);
    }

    private boolean collected(ServerStandIn.User user, String id) {
        return collections.getOrDefault(user.userId, new ArrayList<>()).contains(id);
    }

    private JsonObject find(String id) {
        for (JsonObject notice : server.notices()) {
            if (notice.get("id").getAsString().equals(id)) return notice;
        }
        throw new ServerStandIn.Failure(ServerStandIn.FAIL, "公告不存在");
    }

    /** A copy of the notice as the app reads it: absolute downloadUrl, read count; id replaced by recordId when given. */
    private JsonObject row(JsonObject notice, String recordId) {
        JsonObject row = notice.deepCopy();
        row.addProperty("downloadUrl", server.absolute(notice.get("downloadUrl").getAsString()));
        row.addProperty("countNum", String.valueOf(readCounts.getOrDefault(notice.get("id").getAsString(), 0)));
        if (recordId != null) row.addProperty("id", recordId);
        return row;
    }
}
