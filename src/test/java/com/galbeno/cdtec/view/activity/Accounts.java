package com.galbeno.cdtec.view.activity;

import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.app.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Test side of the account: a user registered on the server stand-in, and plain calls to it. */
public final class Accounts {

    private Accounts() {
    }

    /** Posts a form to the stand-in (fields as name, value pairs) and returns the envelope. */
    public static JsonObject post(String path, String token, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(StandIn.server().absolute(path)).post(form.build());
        if (token != null) request.header("X-AUTH-TOKEN", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String returnCode(JsonObject envelope) {
        return envelope.getAsJsonObject("header").get("returnCode").getAsString();
    }

    /** Logs the phone in on the server (SMS code, then login), as any device of the user would. */
    public static UserInfoBean logInOnServer(String phone) {
        post("common/sendPhoneCheckCode", null, "telephoneNum", phone);
        JsonObject envelope = post("user/personalRegister", null, "telephoneNum", phone,
                "checkCode", StandIn.server().lastCode(phone));
        return new Gson().fromJson(envelope.get("data"), UserInfoBean.class);
    }

    /** Logs the phone in on the server and stores the user as the app does. */
    public static UserInfoBean signIn(String phone) {
        UserInfoBean user = logInOnServer(phone);
        App.getInstance().clearUserInfo();
        App.getInstance().saveUserInfo(user);
        return user;
    }
}
