package com.welravel.pixdaddy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.example.alioss.oss.UploadFileClient;
import com.welravel.netutil.module.InterestLabelBean;
import com.welravel.pixdaddy.base.dialog.UpdateApkDialog;
import com.welravel.pixdaddy.main.ui.MainActivity;
import com.welravel.pixdaddy.sign.ui.PhoneLoginActivity;
import com.welravel.pixdaddy.sign.utils.LoginManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media.KvStore;
import app.net.RxNet;
import app.net.callback.ResponseCallback;
import app.track.EventTracker;
import io.reactivex.disposables.Disposable;
import server.StandInServer;

/** The app's network start: RxNet and tracking on the base URL setting, and the token-expiry path. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    @Before
    public void freshApp() throws Exception {
        AppTestSupport.freshApp();
    }

    /** Records what a request's callback got. */
    static class Result<T> implements ResponseCallback<T> {
        T data;
        String code, msg;
        boolean done;

        public void success(T data) { this.data = data; }
        public void failed(String code, String msg) { this.code = code; this.msg = msg; }
        public void complete() { done = true; }
        public void start(Disposable d) {}
    }

    @Test
    public void requestsGoToTheConfiguredServer() throws Exception {
        assertEquals(server.baseUrl(), KvStore.getKv().getString("key_base_url"));
        Result<List<InterestLabelBean>> tags = new Result<>();
        AppTestSupport.login(server, "13800000001");
        RxNet.getInstance().getList("/pix/app/user/v1/tags", new HashMap<>(), InterestLabelBean.class, tags);
        AppTestSupport.waitFor(() -> tags.done);
        assertEquals("t1", tags.data.get(0).getId());
    }

    @Test
    public void listErrorKeepsTheServersMessage() {
        LoginManager.getInstance().saveToken("");
        Result<List<InterestLabelBean>> tags = new Result<>();
        RxNet.getInstance().getList("/pix/app/user/v1/tags", new HashMap<>(), InterestLabelBean.class, tags);
        AppTestSupport.waitFor(() -> tags.done);
        assertEquals("401", tags.code);
        assertEquals("登录已失效，请重新登录", tags.msg);
    }

    @Test
    public void rejectedTokenOpensTheLoginScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginManager.getInstance().saveToken("expired");
        Result<Object> info = new Result<>();
        RxNet.getInstance().get("/pix/app/user/v1/info", Object.class, info);
        AppTestSupport.waitFor(() -> info.done);
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDialogShowsOnlyWhenTheServerOffersAVersion() {
        Robolectric.buildActivity(MainActivity.class).setup();
        long replied = System.currentTimeMillis() + 1000;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > replied);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateApkDialog);
        server.publishVersion("9.0.0", 99, "发现新版本", "修复问题", false);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog);
        } finally {
            server.publishVersion("1.0.0", 1, "", "", false);
        }
    }

    @Test
    public void uploadGivesAUrlThatServesTheSameBytes() throws Exception {
        AppTestSupport.login(server, "13800000002");
        byte[] bytes = "picture bytes".getBytes(StandardCharsets.UTF_8);
        UploadFileClient client = new UploadFileClient();
        client.getOSSTokenAndUploadByte(RuntimeEnvironment.getApplication(), "hangzhou", "picture", bytes);
        AppTestSupport.waitFor(() -> client.uploadPicToOssLD.getValue() != null);
        String url = client.uploadPicToOssLD.getValue().getResult();
        assertArrayEquals(bytes, new URL(url).openStream().readAllBytes());
    }

    @Test
    public void trackedEventReachesTheServer() {
        EventTracker.INSTANCE.track("EVENT_TEST", "BUTTON", "CLICK", "device", "1.0.0", "u1");
        AppTestSupport.waitFor(() -> server.events().stream().anyMatch(e -> "EVENT_TEST".equals(e.get("eventType"))));
        Map<String, Object> event = server.events().stream().filter(e -> "EVENT_TEST".equals(e.get("eventType"))).findFirst().get();
        assertEquals("u1", event.get("userId"));
    }
}
