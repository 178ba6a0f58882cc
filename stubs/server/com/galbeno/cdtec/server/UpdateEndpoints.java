/*
 * The update check of the server stand-in (app/selectVersion): the newest release (seed.json's "version",
 * or what {@link #release} publishes since) and its install file, served for download.
 */
package com.galbeno.cdtec.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class UpdateEndpoints {

    private final ServerStandIn server;
    private String version;
    private boolean mandatory;
    private String contents;
    private String file;

    UpdateEndpoints(ServerStandIn server) {
        this.server = server;
        JsonObject seed = server.seed().getAsJsonObject("version");
        release(seed.get("version").getAsString(), seed.get("isMandatory").getAsBoolean(),
                seed.get("contents").getAsString());
        server.on("app/selectVersion", this::selectVersion);
    }

    /**
     * Publishes a version as the newest, as a release does: its notes, whether older versions must update,
     * and its install file (made-up bytes of an install file's size, served at files/cdtec-version.apk),
     * which replaces the previous release's file (no longer served).
     */
    public synchronized void release(String version, boolean mandatory, String contents) {
        if (file != null) {
            server.serveFile(file, null);
        }
        this.version = version;
        this.mandatory = mandatory;
        this.contents = contents;
        file = "files/cdtec-" + version + ".apk";
        byte[] apk = new byte[300 * 1024];
        new Random(version.hashCode()).nextBytes(apk);
        server.serveFile(file, apk);
    }

    /**
     * The newest release for the version the app says it runs: mandatory only for an older version.
     */
    private synchronized Object selectVersion(ServerStandIn.Call call) {
        String running = call.field("version");
        if (!running.matches("\\d+(\\.\\d+)*")) {
            throw new ServerStandIn.Failure(ServerStandIn.FAIL, "版本号格式不正确");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", version);
        data.put("isMandatory", mandatory && compare(version, running) > 0);
        data.put("contents", contents);
        data.put("url", server.absolute(file));
        return data;
    }

    /** Compares dotted version numbers part by part (missing parts count as 0). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }
}
