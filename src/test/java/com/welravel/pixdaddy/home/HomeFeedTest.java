package com.welravel.pixdaddy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welravel.netutil.module.VideoInfoBean;
import com.welravel.pixdaddy.AppTestSupport;
import com.welravel.pixdaddy.base.contract._VideoSwitch;
import com.welravel.pixdaddy.base.dialog.BottomShareDialog;
import com.welravel.pixdaddy.home.ui.media.VideoPlayView;
import com.welravel.pixdaddy.home.ui.page.ReportActivity;
import com.welravel.pixdaddy.main.ui.MainActivity;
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
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import report.ReportDialog;
import server.StandInServer;

/** The home tab's feed against the stand-in server: seeded p1 (by 星星, 12 plays, liked by two users) comes first. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    @Before
    public void freshApp() throws Exception {
        AppTestSupport.freshApp();
    }

    private MainActivity activity;
    private VideoPlayView player;

    /** Starts the app and waits until the feed shows its first video. */
    private void startFeed() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        player = activity.findViewById(R.id.videoPlayer);
        AppTestSupport.waitFor(() -> player.getItemModel() != null && item(0) != null);
    }

    private View item(int position) {
        RecyclerView list = player.findViewById(R.id.recycler);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String text(int position, int id) {
        return ((TextView) item(position).findViewById(id)).getText().toString();
    }

    private static JsonObject feedVideo(String id) throws Exception {
        URL url = new URL(server.baseUrl() + "pix/app/ugc/v1/recommend/anon/listData?pageNo=1&pageSize=10");
        JsonObject reply = new Gson().fromJson(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : reply.getAsJsonObject("payload").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no video " + id);
    }

    private static int serverLikes(String id) throws Exception {
        return feedVideo(id).get("countLike").getAsInt();
    }

    private void touch(View v, int action, long down) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void feedShowsTheFirstSeededVideoWithItsNumbers() throws Exception {
        startFeed();
        VideoInfoBean.VideoBean video = player.getItemModel();
        assertEquals("p1", video.getId());
        assertEquals("@星星", text(0, R.id.video_author_name));
        assertEquals("星星的飞鸟冒险", text(0, R.id.video_info_desc));
        assertEquals(feedVideo("p1").get("countPlay").getAsInt() + "人使用", text(0, R.id.video_play_number));
        assertEquals(String.valueOf(serverLikes("p1")), text(0, R.id.thumb_up_number));
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_lottie).getVisibility());
    }

    @Test
    public void aLikeChangesTheCountOnTheServer() throws Exception {
        AppTestSupport.login(server, "13800000001");
        startFeed();
        item(0).findViewById(R.id.ll_thumb_up).performClick();
        AppTestSupport.waitFor(() -> {
            try {
                return serverLikes("p1") == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("3", text(0, R.id.thumb_up_number));
        assertEquals(1, (int) player.getItemModel().getHasZan());

        item(0).findViewById(R.id.ll_thumb_up).performClick();     // the second tap cancels the like
        AppTestSupport.waitFor(() -> {
            try {
                return serverLikes("p1") == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("2", text(0, R.id.thumb_up_number));
    }

    @Test
    public void aFailedLikeDoesNotRaiseTheCount() throws Exception {
        LoginManager.getInstance().saveToken("expired-token");
        startFeed();
        item(0).findViewById(R.id.ll_thumb_up).performClick();
        VideoInfoBean.VideoBean video = player.getItemModel();
        AppTestSupport.waitFor(() -> video.getHasZan() == 0);
        assertEquals(2, (int) video.getCountLike());
        assertEquals(2, serverLikes("p1"));
    }

    @Test
    public void aReportReachesTheServer() throws Exception {
        AppTestSupport.login(server, "13800000002");
        startFeed();
        View playerView = item(0).findViewById(R.id.playerView);
        long down = SystemClock.uptimeMillis();
        touch(playerView, MotionEvent.ACTION_DOWN, down);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        touch(playerView, MotionEvent.ACTION_UP, down);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReportDialog);
        dialog.findViewById(R.id.tv_report).performClick();
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("p1", intent.getStringExtra("productId"));

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView reasons = report.findViewById(R.id.grid_reason);
        AppTestSupport.waitFor(() -> reasons.getChildCount() == 5);
        TextView commit = report.findViewById(R.id.tv_commit);
        TextView content = report.findViewById(R.id.et_report_content);
        content.setText("盗用了我的作品");
        commit.performClick();                      // no reason chosen: nothing is sent
        reasons.getChildAt(3).performClick();
        content.setText("");
        commit.performClick();                      // no text: nothing is sent
        content.setText("盗用了我的作品");
        assertEquals("7/200", ((TextView) report.findViewById(R.id.tv_input_limit)).getText().toString());
        commit.performClick();
        AppTestSupport.waitFor(report::isFinishing);
        assertEquals(1, server.reports().size());
        StandInServer.Report saved = server.reports().get(0);
        assertEquals("p1", saved.contentId());
        assertEquals("r4", saved.reasonId());
        assertEquals("盗用了我的作品", saved.remarks());
    }

    @Test
    public void copyLinkFillsTheClipboard() throws Exception {
        AppTestSupport.login(server, "13800000003");
        startFeed();
        item(0).findViewById(R.id.iv_share_btn).performClick();
        AppTestSupport.waitFor(() -> true);
        BottomShareDialog share = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomShareDialog) share = (BottomShareDialog) f;
        }
        View copy = share.requireView().findViewById(com.welravel.pixdaddy.base.R.id.copy_url);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        AppTestSupport.waitFor(() -> {
            copy.performClick();                    // copies once the share info has arrived
            return clipboard.hasPrimaryClip();
        });
        assertEquals(feedVideo("p1").get("resourceUrl").getAsString() + "?productionId=p1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theCurrentVideoNamesItsAuthorForTheDrawer() {
        List<String> authors = new ArrayList<>();
        RxBus.getDefault().toObservable(_VideoSwitch.class).subscribe(e -> authors.add(e.getUserId()));
        startFeed();
        assertEquals(List.of("u1"), authors);
    }
}
