/*
 * Exercises the app's network code end to end against the shared StandInServer. It covers RxNet
 * requests and their error mapping, the token-expiry redirect, the update dialog and its download
 * fallback, OSS transfers, download saving, parcels, certificate loading and event tracking.
 * Callbacks are recorded in Result objects, and tests pump the main looper until complete() has
 * run. Tests that log in use their own mobile numbers. A test that changes the published version
 * restores it in a finally block.
 */
package com.welravel.pixdaddy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;

import com.example.alioss.oss.OssCallBack;
import com.example.alioss.oss.OssKeys;
import com.example.alioss.oss.OssService;
import com.example.alioss.oss.UploadFileClient;
import com.welravel.netutil.module.InterestLabelBean;
import com.welravel.netutil.module.UserInfoResult;
import com.welravel.netutil.response.RxResponse;
import com.welravel.pixdaddy.base.dialog.UpdateApkDialog;
import com.welravel.pixdaddy.main.ui.MainActivity;
import com.welravel.pixdaddy.sign.ui.PhoneLoginActivity;
import com.welravel.pixdaddy.sign.utils.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media.KvStore;
import app.net.RxNet;
import app.net.callback.ResponseCallback;
import app.tls.SslHelper;
import app.track.EventTracker;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import okio.Buffer;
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

    @After
    public void finishRequests() {
        AppTestSupport.finishRequests();
    }

    /** Records what a request's callback got. */
    static class Result<T> implements ResponseCallback<T> {
        /**
         * done is the flag tests wait on. data, or code and msg, show which way the request ended.
         */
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
        // The value the app stored under key_base_url must equal the server's URL, which shows
        // that base_url reached the app at start.
        assertEquals(server.baseUrl(), KvStore.getKv().getString("key_base_url"));
        Result<List<InterestLabelBean>> tags = new Result<>();
        // Logs in first because the tags list is requested with a token. The next test shows that
        // without one the server answers 401.
        AppTestSupport.login(server, "13800000001");
        RxNet.getInstance().getList("/pix/app/user/v1/tags", new HashMap<>(), InterestLabelBean.class, tags);
        AppTestSupport.waitFor(() -> tags.done);
        assertEquals("t1", tags.data.get(0).getId());
    }

    @Test
    public void listErrorKeepsTheServersMessage() {
        // An empty token sends the request without a valid login.
        LoginManager.getInstance().saveToken("");
        Result<List<InterestLabelBean>> tags = new Result<>();
        RxNet.getInstance().getList("/pix/app/user/v1/tags", new HashMap<>(), InterestLabelBean.class, tags);
        AppTestSupport.waitFor(() -> tags.done);
        // Both the code and the server's own message text must reach the callback unchanged.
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
        // The next activity the application was asked to start must be the login screen, reached
        // once the server rejects the token.
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDialogShowsOnlyWhenTheServerOffersAVersion() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // When no dialog should appear there is nothing to wait for, so the looper is pumped for
        // one second to give the version check time to answer.
        long replied = System.currentTimeMillis() + 1000;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > replied);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateApkDialog);
        startWithANewVersionOnTheServer();
    }

    /** Starts the app while the server offers a newer version, and waits for the update dialog. */
    private void startWithANewVersionOnTheServer() {
        // Publishes version 9.0.0 with code 99. The finally block puts back 1.0.0 with code 1, so
        // later tests see the earlier setting even if the wait fails.
        server.publishVersion("9.0.0", 99, "发现新版本", "修复问题", false);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog);
        } finally {
            server.publishVersion("1.0.0", 1, "", "", false);
        }
    }

    /** The platform's download service failing each download as it starts (for want of space, say). */
    @Implements(DownloadManager.class)
    public static class FailingDownloads extends ShadowDownloadManager {
        /**
         * Static so the test can read it. It holds the id of the last download that was enqueued,
         * and so failed.
         */
        static long lastId;

        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).setStatus(DownloadManager.STATUS_FAILED);
            // The assignment yields the id, so the caller receives the same value that is stored.
            return lastId = super.enqueue(request);
        }
    }

    @Test
    @Config(shadows = FailingDownloads.class)
    public void aFailedUpdateDownloadLeavesTheDialogForTheStore() {
        startWithANewVersionOnTheServer();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping update now starts the download, which the shadow fails at once.
        dialog.findViewById(com.welravel.pixdaddy.base.R.id.tv_update_now).performClick();
        AppTestSupport.waitFor(() -> !dialog.isShowing());
        Application app = RuntimeEnvironment.getApplication();
        // Other activities may be started before the store page. The loop skips intents until one
        // with a market: URI appears, and it throws NullPointerException when the queue runs out
        // first.
        Intent market = shadowOf(app).getNextStartedActivity();
        while (!String.valueOf(market.getData()).startsWith("market:")) market = shadowOf(app).getNextStartedActivity();
        // the system's completion broadcast comes for a failed download too
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, FailingDownloads.lastId));
        // Runs the app's receiver for the completion broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        // A failed download must neither start an installer nor kill the app's own process.
        assertNull(shadowOf(app).getNextStartedActivity());   // nothing to install
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void uploadsInTheSameSecondGiveUrlsThatServeTheirOwnBytes() throws Exception {
        AppTestSupport.login(server, "13800000002");
        byte[] first = "picture bytes".getBytes(StandardCharsets.UTF_8);
        byte[] second = "other picture".getBytes(StandardCharsets.UTF_8);
        UploadFileClient client = new UploadFileClient();
        UploadFileClient other = new UploadFileClient();
        client.getOSSTokenAndUploadByte(RuntimeEnvironment.getApplication(), "hangzhou", "picture", first);
        other.getOSSTokenAndUploadByte(RuntimeEnvironment.getApplication(), "hangzhou", "picture", second);
        AppTestSupport.waitFor(() -> client.uploadPicToOssLD.getValue() != null && other.uploadPicToOssLD.getValue() != null);
        // Reads the uploaded object back over HTTP from the result URL held in the LiveData.
        assertArrayEquals(first, new URL(client.uploadPicToOssLD.getValue().getResult()).openStream().readAllBytes());
        assertArrayEquals(second, new URL(other.uploadPicToOssLD.getValue().getResult()).openStream().readAllBytes());
    }

    @Test
    public void failedDownloadReachesTheCallback() throws Exception {
        AppTestSupport.login(server, "13800000002");
        Map<String, Object> params = new HashMap<>();
        params.put("area", "hangzhou");
        Result<OssKeys> keys = new Result<>();
        // Fetches keys for the area first, since OssService is built from them.
        RxNet.getInstance().getWithParams("/pix/app/cfg/v1/getStsPubWriteToken", params, OssKeys.class, keys);
        AppTestSupport.waitFor(() -> keys.done);
        String[] failure = new String[1];
        // The object is absent, so onFailure must be called. The assertion follows with no wait,
        // so the failure has to be reported before downloadObjectToFile returns.
        new OssService(keys.data, RuntimeEnvironment.getApplication()).downloadObjectToFile("no/such/picture.jpg",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg"), new OssCallBack() {
                    public void onSuccess(String url) {}
                    public void onFailure(int code, String msg) { failure[0] = msg; }
                    public void onProgress(long currentSize, long totalSize) {}
                });
        assertNotNull(failure[0]);
    }

    @Test
    public void downloadOfUnknownLengthSavesTheFile() throws Exception {
        byte[] bytes = "chunked file".getBytes(StandardCharsets.UTF_8);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download.bin");
        Object[] result = new Object[1];
        // A length of -1 marks the body's size as unknown. The file must still be written whole,
        // and its path must be emitted.
        Observable.just(ResponseBody.create(null, -1, new Buffer().write(bytes)))
                .compose(RxResponse.handleDownloadObservable(file.getPath(), 0, null))
                .subscribe(path -> result[0] = path, e -> result[0] = e);
        AppTestSupport.waitFor(() -> result[0] != null);
        assertEquals(file.getPath(), result[0]);
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void nonJsonErrorPageKeepsItsHttpStatus() {
        Result<Object> page = new Result<>();
        // No route answers /nowhere, so the reply is not JSON. The code must still carry the HTTP
        // status.
        RxNet.getInstance().get("/nowhere", Object.class, page);
        AppTestSupport.waitFor(() -> page.done);
        assertEquals("404", page.code);
    }

    @Test
    public void tagKeepsItsFieldsThroughAParcel() {
        UserInfoResult.TagBean tag = new UserInfoResult.TagBean();
        tag.setUseCount(3);
        tag.setTagName("旅行");
        Parcel parcel = Parcel.obtain();
        tag.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing started.
        parcel.setDataPosition(0);
        UserInfoResult.TagBean read = UserInfoResult.TagBean.CREATOR.createFromParcel(parcel);
        // getUseCount returns an Integer, hence the boxed expected value.
        assertEquals(Integer.valueOf(3), read.getUseCount());
        assertEquals("旅行", read.getTagName());
    }

    @Test
    public void unreadablePinnedCertificateIsRefused() {
        // Bytes that do not parse as a certificate must make create throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> SslHelper.create(null, null, null,
                new ByteArrayInputStream("not a certificate".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void trackedEventReachesTheServer() {
        // Tracking is sent in the background, so the test waits until the server has recorded an
        // event of this type.
        EventTracker.INSTANCE.track("EVENT_TEST", "BUTTON", "CLICK", "device", "1.0.0", "u1");
        AppTestSupport.waitFor(() -> server.events().stream().anyMatch(e -> "EVENT_TEST".equals(e.get("eventType"))));
        // findFirst takes the first matching event, even if the type was recorded more than once.
        Map<String, Object> event = server.events().stream().filter(e -> "EVENT_TEST".equals(e.get("eventType"))).findFirst().get();
        assertEquals("u1", event.get("userId"));
        assertEquals("1.0.0", event.get("appVersion"));
    }
}
