package com.welravel.pixdaddy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welravel.pixdaddy.sign.utils.LoginManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** The stand-in server for a test class, and waiting for the app's network replies on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** Starts a fresh server and points the app at it; call in @BeforeClass, before the app starts. */
    public static StandInServer startServer() {
        StandInServer server = StandInServer.start(0);
        System.setProperty("base_url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive from io threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the user with this mobile in on the server by SMS code and keeps the token as the app does. */
    public static String login(StandInServer server, String mobile) throws Exception {
        post(server, "/pix/app/auth/v1/anon/sendVerifyCode", "{\"areaCode\":\"86\",\"mobile\":\"" + mobile + "\"}");
        JsonObject reply = post(server, "/pix/app/auth/v1/anon/loginByCode",
                "{\"areaCode\":\"86\",\"mobile\":\"" + mobile + "\",\"code\":\"" + server.sentCode(mobile) + "\"}");
        String token = reply.getAsJsonObject("payload").get("accessToken").getAsString();
        LoginManager.getInstance().saveToken(token);
        return token;
    }

    private static JsonObject post(StandInServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }
}
