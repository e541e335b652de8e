/*
 * Robolectric tests that drive MainActivity's home feed against the shared server from
 * AppTestSupport, and compare what the feed shows with what the server's feed endpoint reports.
 * Most tests call startFeed first. It stores controller, activity and player in fields, and the
 * item and text helpers read those fields, so the helpers only work after a feed has started.
 * freshApp runs before each test and finishRequests after it, while the server is fetched once for
 * the whole class. Likes, plays and reports stay on the server between tests. For that reason,
 * tests read a count before acting and compare against it instead of against a fixed number.
 */
package com.welravel.pixdaddy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welravel.netutil.module.VideoInfoBean;
import com.welravel.pixdaddy.AppTestSupport;
import com.welravel.pixdaddy.base.contract.ParamsBean;
import com.welravel.pixdaddy.base.contract._Login;
import com.welravel.pixdaddy.base.contract._OpenDrawer;
import com.welravel.pixdaddy.base.contract._StartVideo;
import com.welravel.pixdaddy.base.contract._VideoSwitch;
import com.welravel.pixdaddy.base.dialog.BottomShareDialog;
import com.welravel.pixdaddy.game.ui.page.ShotGameMaterialActivity;
import com.welravel.pixdaddy.game.ui.page.WebGameActivity;
import com.welravel.pixdaddy.home.ui.media.VideoPlayView;
import com.welravel.pixdaddy.home.ui.page.ReportActivity;
import com.welravel.pixdaddy.main.ui.MainActivity;
import com.welravel.pixdaddy.sign.utils.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.media.KvStore;
import io.reactivex.plugins.RxJavaPlugins;
import me.goldze.mvvmhabit.bus.RxBus;
import report.ReportDialog;
import server.StandInServer;

/** The home tab's feed against the stand-in server, whose seeded feed starts with p1 (by 星星) and has a second page, p11..p13. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Shared by every test in the class; counts it holds carry over from earlier tests, so
     * assertions use before-and-after values.
     */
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

    /**
     * Set by startFeed; the offline test builds its activity directly and sets only activity and
     * player, leaving this field untouched.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private VideoPlayView player;

    /** Starts the app and waits until the feed shows its first video. */
    private void startFeed() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        player = activity.findViewById(R.id.videoPlayer);
        // Waits for both the bound model and the laid-out first row, because tests read the row's
        // views through item(0) as well as the model.
        AppTestSupport.waitFor(() -> player.getItemModel() != null && item(0) != null);
    }

    /**
     * Returns null for a position that is not laid out, since findViewByPosition only sees
     * attached views; callers scroll and wait for the position before calling this.
     */
    private View item(int position) {
        RecyclerView list = player.findViewById(R.id.recycler);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Throws NullPointerException when the row is not laid out or lacks the view id.
     */
    private String text(int position, int id) {
        return ((TextView) item(position).findViewById(id)).getText().toString();
    }

    /** The video as the server's feed gives it now. */
    private static JsonObject feedVideo(String id) {
        // Fetches page 1 with ten items straight from the server over HTTP, bypassing the app, so
        // the counts are the server's current ones; an id beyond the tenth item is not found and
        // raises the AssertionError below.
        JsonObject reply;
        try {
            URL url = new URL(server.baseUrl() + "pix/app/ugc/v1/recommend/anon/listData?pageNo=1&pageSize=10");
            reply = new Gson().fromJson(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            // An I/O failure is turned into an AssertionError, so callers fail the test without
            // declaring IOException.
            throw new AssertionError(e);
        }
        for (JsonElement e : reply.getAsJsonObject("payload").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no video " + id);
    }

    private static int serverLikes(String id) {
        return feedVideo(id).get("countLike").getAsInt();
    }

    /**
     * Reads the message TextView inside the latest toast's view; it throws when no toast has been
     * shown since the last reset.
     */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Builds one event at (10, 10) with the given down and event times; the event is recycled
     * after dispatch because obtain takes it from a shared pool.
     */
    private void touch(View v, int action, long down, long at) {
        MotionEvent e = MotionEvent.obtain(down, at, action, 10, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void feedShowsTheFirstSeededVideoWithItsNumbers() {
        // Read before the app starts so that the expected numbers come from the same server state
        // that the feed loads.
        JsonObject seeded = feedVideo("p1");
        startFeed();
        VideoInfoBean.VideoBean video = player.getItemModel();
        assertEquals("p1", video.getId());
        assertEquals("@星星", text(0, R.id.video_author_name));
        assertEquals("星星的飞鸟冒险", text(0, R.id.video_info_desc));
        // The row shows the play count followed by a fixed suffix; for example, a countPlay of 42
        // is shown as "42人使用".
        assertEquals(seeded.get("countPlay").getAsInt() + "人使用", text(0, R.id.video_play_number));
        assertEquals(seeded.get("countLike").getAsString(), text(0, R.id.thumb_up_number));
        // The first video starts playing on its own, and the loading animation is hidden once the
        // feed has shown it.
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_lottie).getVisibility());
    }

    @Test
    public void aLikeChangesTheCountOnTheServer() throws Exception {
        AppTestSupport.login(server, "13800000001");
        // Taken before the feed starts, so that the only change to the count comes from the tap
        // below.
        int before = serverLikes("p1");
        startFeed();
        item(0).findViewById(R.id.ll_thumb_up).performClick();
        // Polls the server until the count has gone up by exactly one, then checks that the row's
        // number and the model's hasZan flag agree.
        AppTestSupport.waitFor(() -> serverLikes("p1") == before + 1);
        assertEquals("" + (before + 1), text(0, R.id.thumb_up_number));
        assertEquals(1, (int) player.getItemModel().getHasZan());

        item(0).findViewById(R.id.ll_thumb_up).performClick();     // the second tap cancels the like
        AppTestSupport.waitFor(() -> serverLikes("p1") == before);
        assertEquals("" + before, text(0, R.id.thumb_up_number));
    }

    @Test
    public void aDoubleTapLikes() throws Exception {
        AppTestSupport.login(server, "13800000002");
        // p6 is the sixth seeded item, at position 5; the test waits until the player reports it
        // as the current position before touching it.
        int before = serverLikes("p6");
        startFeed();
        RecyclerView list = player.findViewById(R.id.recycler);
        list.smoothScrollToPosition(5);
        AppTestSupport.waitFor(() -> player.getCurrentPosition() == 5);
        View playerView = item(5).findViewById(R.id.playerView);
        // Two down/up pairs 100 ms apart, each 10 ms long, make a double tap. The times are based
        // on uptimeMillis so the gesture handling treats them as current.
        long t = SystemClock.uptimeMillis();
        touch(playerView, MotionEvent.ACTION_DOWN, t, t);
        touch(playerView, MotionEvent.ACTION_UP, t, t + 10);
        touch(playerView, MotionEvent.ACTION_DOWN, t + 100, t + 100);
        touch(playerView, MotionEvent.ACTION_UP, t + 100, t + 110);
        AppTestSupport.waitFor(() -> serverLikes("p6") == before + 1);
        assertEquals("" + (before + 1), text(5, R.id.thumb_up_number));
    }

    @Test
    public void aFailedLikeDoesNotRaiseTheCount() throws Exception {
        // A token the server does not accept makes the like request fail, so no like can be
        // recorded.
        LoginManager.getInstance().saveToken("expired-token");
        int before = serverLikes("p1");
        startFeed();
        item(0).findViewById(R.id.ll_thumb_up).performClick();
        // The model is captured once so the waits below follow this object even if the row is
        // bound again.
        VideoInfoBean.VideoBean video = player.getItemModel();
        AppTestSupport.waitFor(() -> video.getHasZan() == 0);
        assertEquals(before, (int) video.getCountLike());
        assertEquals(before, serverLikes("p1"));

        RecyclerView list = pullUpToTheSecondPage();   // its place in the feed lies past the last page's length
        // Position 12 is the last item of the two pages: ten from page 1 plus p11..p13 at
        // positions 10 to 12.
        list.scrollToPosition(12);
        AppTestSupport.waitFor(() -> player.getCurrentPosition() == 12);
        VideoInfoBean.VideoBean later = player.getItemModel();
        int laterLikes = later.getCountLike();
        item(12).findViewById(R.id.ll_thumb_up).performClick();
        AppTestSupport.waitFor(() -> later.getHasZan() == 0);
        assertEquals(laterLikes, (int) later.getCountLike());
    }

    @Test
    public void aReportReachesTheServer() throws Exception {
        AppTestSupport.login(server, "13800000002");
        startFeed();
        View playerView = item(0).findViewById(R.id.playerView);
        // A press held for one second of main-looper time, followed by the release, opens the
        // ReportDialog.
        long down = SystemClock.uptimeMillis();
        touch(playerView, MotionEvent.ACTION_DOWN, down, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(playerView, MotionEvent.ACTION_UP, down, SystemClock.uptimeMillis());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReportDialog);
        dialog.findViewById(R.id.tv_report).performClick();
        // The report option starts an activity; the test waits for its intent, consumes it, and
        // checks that it names p1.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("p1", intent.getStringExtra("productId"));

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView reasons = report.findViewById(R.id.grid_reason);
        // Five report reasons have to load from the server before one can be picked.
        AppTestSupport.waitFor(() -> reasons.getChildCount() == 5);
        // Recorded first so the new report is the entry at index reportsBefore.
        int reportsBefore = server.reports().size();
        TextView commit = report.findViewById(R.id.tv_commit);
        TextView content = report.findViewById(R.id.et_report_content);
        content.setText("盗用了我的作品");
        commit.performClick();
        assertEquals("请选择举报理由", lastToast());
        // Child 3 is the fourth reason, which the server later stores as r4.
        reasons.getChildAt(3).performClick();
        content.setText("");
        commit.performClick();
        assertEquals("请填写举报内容", lastToast());
        content.setText("盗用了我的作品");
        // The counter shows the characters typed over the limit of 200; the seven characters of
        // the content give 7/200.
        assertEquals("7/200", ((TextView) report.findViewById(R.id.tv_input_limit)).getText().toString());
        commit.performClick();
        // A successful commit finishes the screen, and the server then holds exactly one more
        // report with the content id, reason and remarks.
        AppTestSupport.waitFor(report::isFinishing);
        assertEquals("举报成功", lastToast());
        assertEquals(reportsBefore + 1, server.reports().size());
        StandInServer.Report saved = server.reports().get(reportsBefore);
        assertEquals("p1", saved.contentId());
        assertEquals("r4", saved.reasonId());
        assertEquals("盗用了我的作品", saved.remarks());
    }

    @Test
    public void aReportWithoutTheReasonsAsksForAReason() {
        LoginManager.getInstance().saveToken("expired-token");     // the reasons never come
        // Opens the report screen by the same ARouter path and extra that the feed uses.
        ARouter.getInstance().build("/home/report").withString("productId", "p1").navigation();
        Intent intent = startedActivity(ReportActivity.class);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Waits one real second so that any reply about reasons would already have arrived before
        // the commit is tried without a reason.
        long replied = System.currentTimeMillis() + 1000;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > replied);
        ((TextView) report.findViewById(R.id.et_report_content)).setText("盗用了我的作品");
        report.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择举报理由", lastToast());
        assertFalse(report.isFinishing());
    }

    @Test
    public void copyLinkFillsTheClipboard() throws Exception {
        AppTestSupport.login(server, "13800000003");
        startFeed();
        item(0).findViewById(R.id.iv_share_btn).performClick();
        AppTestSupport.waitFor(() -> true);
        controller.recreate();                      // a rotation makes the sheet again
        activity = controller.get();
        BottomShareDialog share = null;
        // After recreation the sheet is looked up among the restored fragments; if it was not
        // restored, share stays null and requireView below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomShareDialog) share = (BottomShareDialog) f;
        }
        View copy = share.requireView().findViewById(com.welravel.pixdaddy.base.R.id.copy_url);
        // The click is repeated inside the poll until the clipboard has a clip, so a click made
        // before the share info arrives does no harm.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        AppTestSupport.waitFor(() -> {
            copy.performClick();                    // copies once the share info has arrived
            return clipboard.hasPrimaryClip();
        });
        // The copied link is the video's resourceUrl with "?productionId=p1" appended.
        assertEquals(feedVideo("p1").get("resourceUrl").getAsString() + "?productionId=p1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        share.requireView().findViewById(com.welravel.pixdaddy.base.R.id.share_wx).performClick();
        assertEquals("你还没有微信，请检查后重试", lastToast());  // the real OpenSDK finds no WeChat here
    }

    @Test
    public void theCurrentVideoNamesItsAuthorForTheDrawer() {
        List<String> authors = new ArrayList<>();
        // Subscribed before the feed starts, so the event for the first video is caught; exactly
        // one event, naming u1, is expected.
        RxBus.getDefault().toObservable(_VideoSwitch.class).subscribe(e -> authors.add(e.getUserId()));
        startFeed();
        assertEquals(List.of("u1"), authors);
    }

    @Test
    public void theFeedWithoutItsViewTakesNoBusEvents() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that Rx cannot deliver go to this list instead of crashing. The finally block
        // restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            startFeed();
            FragmentManager fragments = activity.getSupportFragmentManager();
            fragments.beginTransaction().replace(com.welravel.pixdaddy.main.R.id.frameLayout, new Fragment()).addToBackStack(null).commit();
            fragments.executePendingTransactions();          // the feed's view is gone, the feed is kept
            // Posted while the feed fragment exists but has no view.
            RxBus.getDefault().post(new _StartVideo(true));
            fragments.popBackStackImmediate();               // its view is made again
            AppTestSupport.waitFor(() -> activity.findViewById(R.id.videoPlayer) != null);
            // After the activity is destroyed, a further bus event must also cause no error.
            controller.pause().stop().destroy();
            RxBus.getDefault().post(new _OpenDrawer(false));
            assertEquals(List.of(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void offlineShowsTheNoNetworkViewAndItsRetryLoads() {
        // The active network is saved and cleared so that the app starts offline, then restored
        // before the retry tap.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Built directly instead of through startFeed, because no video can load while offline.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        player = activity.findViewById(R.id.videoPlayer);
        View noNet = activity.findViewById(R.id.no_net);
        assertEquals(View.VISIBLE, noNet.getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        activity.findViewById(R.id.tv_refresh).performClick();
        AppTestSupport.waitFor(() -> item(0) != null);
        assertEquals(View.GONE, noNet.getVisibility());
    }

    @Test
    public void playButtonLeadsToTheGameRoutes() throws Exception {
        AppTestSupport.login(server, "13800000001");
        startFeed();
        RecyclerView list = player.findViewById(R.id.recycler);
        // The play button's label and target depend on the item, which is why the test uses p6
        // rather than the first video.
        list.smoothScrollToPosition(5);                   // p6, not a template's lead video
        AppTestSupport.waitFor(() -> player.getCurrentPosition() == 5);
        assertEquals("创作", text(5, R.id.video_play_game));
        item(5).findViewById(R.id.video_play_game).performClick();
        // The game screen receives a ParamsBean under key_param_bean that carries the production,
        // the game and the source "home".
        ParamsBean params = (ParamsBean) startedActivity(ShotGameMaterialActivity.class).getSerializableExtra("key_param_bean");
        assertEquals("p6", params.getProductionId());
        assertEquals("g3", params.getGameId());
        assertEquals("home", params.getFromSource());

        // With key_game_show_switch off, the same button opens WebGameActivity instead. It raises
        // the server's countPlay by one and sets the local key_play_count to 1.
        KvStore.getInstance().putBoolean("key_game_show_switch", false);
        int plays = feedVideo("p6").get("countPlay").getAsInt();
        item(5).findViewById(R.id.video_play_game).performClick();
        startedActivity(WebGameActivity.class);
        AppTestSupport.waitFor(() -> feedVideo("p6").get("countPlay").getAsInt() == plays + 1);
        assertEquals(1, KvStore.getInstance().decodeInt("key_play_count", 0));
    }

    /** Pulls up at the end of the first page until the second page has arrived. */
    private RecyclerView pullUpToTheSecondPage() throws InterruptedException {
        // Position 9 is the last item of the ten-item first page, where a pull-up asks for page 2.
        RecyclerView list = player.findViewById(R.id.recycler);
        list.scrollToPosition(9);
        AppTestSupport.waitFor(() -> player.getCurrentPosition() == 9);
        ((SmartRefreshLayout) player.findViewById(R.id.refresh_view)).autoLoadMore();
        settle();
        // 10 items from page 1 plus the 3 from page 2.
        assertEquals(13, list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void pullUpAtTheEndFinishesAndPullDownStartsThePagingOver() throws Exception {
        startFeed();
        SmartRefreshLayout refresh = player.findViewById(R.id.refresh_view);
        RecyclerView list = pullUpToTheSecondPage();
        list.scrollToPosition(12);
        AppTestSupport.waitFor(() -> player.getCurrentPosition() == 12);
        // The empty third page must leave the layout idle and the list unchanged.
        refresh.autoLoadMore();                     // the third page is empty
        settle();
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(13, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        AppTestSupport.waitFor(() -> player.getCurrentPosition() == 0);
        // A pull-down at the top reloads page 1, leaving 10 items, position 0 current and playback
        // running.
        refresh.autoRefresh();
        settle();
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(0, player.getCurrentPosition());
        assertTrue(player.isPlaying());
        pullUpToTheSecondPage();                    // the list's end is at 10 again, and page 2 follows
    }

    @Test
    public void theSignInReloadAfterAPullUpHoldsTheFirstPageOnce() throws Exception {
        startFeed();
        RecyclerView list = pullUpToTheSecondPage();
        // A sign-in event reloads the feed; after a pull-up, the list must hold page 1's ten items
        // once, not appended to the 13 already there.
        RxBus.getDefault().post(new _Login(true));
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("p1", player.getItemModel().getId());
    }

    /** Lets the pull's request, its reply and the layout's animations run (3 s on the main looper). */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 20 ms real sleep let replies on other threads arrive, while each round
        // advances the main looper by 100 ms, giving 3 s of looper time in about 0.6 s of wall
        // time.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Intent startedActivity(Class<?> type) {
        // getNextStartedActivity consumes the intent, so the next call sees the activity started
        // after this one.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
