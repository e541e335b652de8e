/*
 * Test classes call these in a fixed order. The server is obtained once per class before the app
 * starts, static app state is reset before each test, and open requests are drained after each
 * test. Replies come from other threads and run only when the main looper is pumped, so tests wait
 * by pumping that looper. Login goes straight to the server over HTTP and stores the resulting
 * token the way the app does.
 */
package com.welravel.pixdaddy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welravel.pixdaddy.sign.utils.LoginManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.media.FastClickUtil;
import app.net.RxNet;
import io.reactivex.disposables.CompositeDisposable;
import me.goldze.mvvmhabit.bus.RxSubscriptions;

import server.StandInServer;

/** The stand-in server for the tests, and waiting for the app's network replies on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {}

    private static StandInServer server;

    /**
     * The stand-in server, one for the JVM (the app's RxNet keeps the first base URL it is given), and the app
     * pointed at it; call in @BeforeClass, before the app starts.
     */
    public static synchronized StandInServer server() {
        // The synchronized method and the null check together start at most one server per JVM,
        // even when several test classes ask for it.
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("base_url", server.baseUrl());
        }
        return server;
    }

    /**
     * Call in @Before: what lives for the JVM (ARouter's first Application, the last tap of FastClickUtil) is
     * pointed at this test's start, and earlier tests' screens take no bus events and no change of the night mode.
     */
    public static void freshApp() throws Exception {
        // Looks the class up by name and points its static mContext at this test's Application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                RuntimeEnvironment.getApplication());
        // Half of Long.MIN_VALUE lies far in the past and still leaves room: the current time
        // minus it stays below Long.MAX_VALUE.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClick", Long.MIN_VALUE / 2);
        // clear() disposes every subscription collected so far and empties the container.
        ReflectionHelpers.<CompositeDisposable>getStaticField(RxSubscriptions.class, "subscriptions").clear();
        ReflectionHelpers.<Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
    }

    /** Runs the main looper until the condition holds (replies arrive from io threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything already queued on the main looper, including replies posted from io
            // threads since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked only after a pass, so a condition that is already true
            // still runs the queue once.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                // The short sleep gives io threads time to post their replies without a busy spin.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Call in @After (before closing any screens): waits until the app's requests have ended and their replies have
     * run, so that no reply reaches the main looper after the test (the next test's start would run it).
     */
    public static void finishRequests() {
        // A null client means no request has been made yet. Otherwise the wait lasts until
        // OkHttp's dispatcher reports no running calls.
        waitFor(() -> RxNet.okHttpClient == null || RxNet.okHttpClient.dispatcher().runningCallsCount() == 0);
        try {
            // Gives a reply whose call has just left the dispatcher a moment to be posted, so the
            // final idle runs it.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the user with this mobile in on the server by SMS code and keeps the token as the app does. */
    public static String login(StandInServer server, String mobile) throws Exception {
        // The first call makes the server issue a code, which sentCode reads back for the login
        // call. Area code 86 is sent in both requests.
        post(server, "/pix/app/auth/v1/anon/sendVerifyCode", "{\"areaCode\":\"86\",\"mobile\":\"" + mobile + "\"}");
        JsonObject reply = post(server, "/pix/app/auth/v1/anon/loginByCode",
                "{\"areaCode\":\"86\",\"mobile\":\"" + mobile + "\",\"code\":\"" + server.sentCode(mobile) + "\"}");
        // Expects payload.accessToken in the reply. If payload is missing, the chained call throws
        // and the test fails.
        String token = reply.getAsJsonObject("payload").get("accessToken").getAsString();
        LoginManager.getInstance().saveToken(token);
        return token;
    }

    private static JsonObject post(StandInServer server, String path, String json) throws Exception {
        // substring(1) drops the path's leading slash before the path is appended to baseUrl().
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection's getInputStream throws for an error status, so a rejected call fails
        // the test instead of returning an error body.
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }
}
