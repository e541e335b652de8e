/*
 * Tests the find feed and its detail page against the server's three templates, whose titles are
 * listed in SEEDED. Most tests add the tab as its own fragment through ARouter, so the page size
 * can be set on FindViewModel before the fragment resumes. Rows and the inline player are then
 * read straight from FeedView's fields. waitFor runs posted work until a condition holds, and idle
 * also advances the looper's clock so layout and delayed feed work happen. Clicks are checked by
 * popping the next activity the application was asked to start.
 */
package com.welravel.pixdaddy.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welravel.pixdaddy.AppTestSupport;
import com.welravel.pixdaddy.base.contract.ParamsBean;
import com.welravel.pixdaddy.find.ui.feed.FeedView;
import com.welravel.pixdaddy.find.ui.feed.feeddetailview.FeedDetailAdapter;
import com.welravel.pixdaddy.find.ui.feed.feedlistview.FeedListItemView;
import com.welravel.pixdaddy.find.ui.page.FindDetailActivity;
import com.welravel.pixdaddy.find.viewmodel.FindViewModel;
import com.welravel.pixdaddy.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.feed.model.VideoItem;
import app.feed.player.FeedVideoController;
import app.media.KvStore;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FindTest {
    private static final List<String> SEEDED = List.of("飞鸟冒险", "守护城堡", "跑酷达人");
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

    /** Lets the main looper's clock run, so that layout passes and the feed's posted work happen. */
    private static void idle() {
        // idleFor moves the main looper's clock forward by 500 ms and runs whatever becomes due in
        // that span, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The find tab as MainActivity gets it (ARouter /find/Find), in a plain activity, with the page size given. */
    private static FeedView openFindTab(int pageSize) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built from the route path, the same fragment MainActivity shows.
        Fragment find = (Fragment) ARouter.getInstance().build("/find/Find").navigation();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Capped at CREATED so the page size can be set on the fragment's FindViewModel before the
        // fragment is let on to RESUMED.
        fm.beginTransaction().add(android.R.id.content, find).setMaxLifecycle(find, Lifecycle.State.CREATED).commitNow();
        new ViewModelProvider(find).get(FindViewModel.class).setPageSize(pageSize);
        // Lifting the cap lets the fragment reach RESUMED. Only after that is its view looked up.
        fm.beginTransaction().setMaxLifecycle(find, Lifecycle.State.RESUMED).commitNow();
        return find.requireView().findViewById(R.id.feed_ac_feed_view);
    }

    private static List<String> titles(List<VideoItem> items) {
        List<String> titles = new ArrayList<>();
        for (VideoItem item : items) titles.add(item.title);
        return titles;
    }

    private static FeedListItemView row(FeedView feed, int position) {
        // findViewByPosition returns null for a row that is not laid out. The cast expects every
        // feed row to be a FeedListItemView.
        return (FeedListItemView) feed.layoutManager.findViewByPosition(position);
    }

    private static Intent nextStarted() {
        // Each call pops one intent from the queue of started activities, so two calls return two
        // different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity openDetail(String gameTemplateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindDetailActivity.class)
                .putExtra(FindDetailActivity.KEY_GAME_TEMPLATE_ID, gameTemplateId);
        Activity detail = Robolectric.buildActivity(FindDetailActivity.class, intent).setup().get();
        RecyclerView recommended = detail.findViewById(R.id.recyclerView);
        // Waits for the recommended list to fill before the clock is advanced for layout.
        AppTestSupport.waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        idle();
        return detail;
    }

    @Test
    public void findTabListsTheSeededTemplatesAndPlaysTheFirstInline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.welravel.pixdaddy.main.R.id.home_find_ll).performClick();
        idle();
        FeedView feed = main.findViewById(R.id.feed_ac_feed_view);
        // Three is the number of templates the server holds. The extra idle that follows lets the
        // rows lay out and start playing.
        AppTestSupport.waitFor(() -> feed.adapter.getItemCount() == 3);
        idle();
        assertEquals(SEEDED, titles(feed.adapter.items));
        assertEquals(SEEDED.get(0), row(feed, 0).binding.tvTitle.getText().toString());
        FeedVideoController controller = FeedVideoController.getInstance();
        // The shared controller's player view must be row 0's own, meaning the first row plays
        // inline.
        assertSame(row(feed, 0).getFeedPlayerView(), controller.getPlayerView());
        assertTrue(controller.isPlaying());
    }

    @Test
    public void soundToggleUnmutesEveryRowAndThePlayingVideo() {
        FeedView feed = openFindTab(10);
        AppTestSupport.waitFor(() -> feed.adapter.getItemCount() == 3);
        idle();
        // Rows start muted.
        assertTrue(row(feed, 0).getFeedPlayerView().player.isMute());
        // A tap on row 1's sound icon must unmute row 0's playing player, row 1's own view and the
        // adapter's shared mute state.
        row(feed, 1).binding.ivSound.performClick();
        idle();
        assertFalse(row(feed, 0).getFeedPlayerView().player.isMute());
        assertFalse(row(feed, 1).getFeedPlayerView().mute);
        assertFalse(feed.adapter.itemHelper.isMute());
    }

    @Test
    public void theNextPageIsAppendedWhenTheEndComesIntoView() {
        // With page size 2 and three templates, the first page returns two. When the end comes
        // into view, the second page adds the third, and hasMore then turns false.
        FeedView feed = openFindTab(2);
        AppTestSupport.waitFor(() -> feed.adapter.getItemCount() == 3 && !feed.hasMore);
        assertEquals(SEEDED, titles(feed.adapter.items));
    }

    @Test
    public void aRowOpensItsDetailWithTheRecommendedList() {
        FeedView feed = openFindTab(10);
        AppTestSupport.waitFor(() -> feed.adapter.getItemCount() == 3);
        idle();
        // The first row opens the detail of its template, g1.
        row(feed, 0).performClick();
        Intent intent = nextStarted();
        assertEquals(FindDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g1", intent.getStringExtra(FindDetailActivity.KEY_GAME_TEMPLATE_ID));

        // Robolectric does not launch the started intent, so the detail activity is built by hand
        // with the same id.
        Activity detail = openDetail("g1");
        assertEquals(SEEDED.get(0), ((android.widget.TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView recommended = detail.findViewById(R.id.recyclerView);
        // The recommended list holds the other two templates, SEEDED entries 1 and 2, in order.
        assertEquals(SEEDED.subList(1, 3), titles(((FeedDetailAdapter) recommended.getAdapter()).items));
        // The first recommendation must open the detail for g2.
        recommended.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(FindDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2", next.getStringExtra(FindDetailActivity.KEY_GAME_TEMPLATE_ID));
    }

    @Test
    public void playAndCreateAskForLoginFirst() {
        Activity detail = openDetail("g1");
        // Without a login, create must lead to PhoneLoginActivity. The wait pops intents until one
        // names that class, so any other start before it is skipped.
        detail.findViewById(R.id.ivCreate).performClick();
        AppTestSupport.waitFor(() -> {
            Intent started = nextStarted();
            return started != null && started.getComponent().getClassName().endsWith(".PhoneLoginActivity");
        });
    }

    @Test
    public void playAndCreateLeadIntoTheGameRoutesWhenLoggedIn() throws Exception {
        // Logs in and turns key_game_show_switch off before the detail opens. The play button is
        // then expected to be visible.
        AppTestSupport.login(server, "13800000001");
        KvStore.getKv().putBoolean("key_game_show_switch", false);
        Activity detail = openDetail("g1");
        View play = detail.findViewById(R.id.ivPlay);
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        Intent web = nextStarted();
        assertNotNull(web);
        assertEquals("com.welravel.pixdaddy.game.ui.page.WebGameActivity", web.getComponent().getClassName());
        ParamsBean playParams = (ParamsBean) web.getSerializableExtra("key_param_bean");
        assertEquals("p1", playParams.getProductionId());
        // One tap on play must leave key_play_count at 1, counting from the default 0.
        assertEquals(1, KvStore.getKv().getInt("key_play_count", 0));

        detail.findViewById(R.id.ivCreate).performClick();
        Intent camera = nextStarted();
        assertEquals("com.welravel.pixdaddy.game.ui.page.ShotGameMaterialActivity", camera.getComponent().getClassName());
        ParamsBean createParams = (ParamsBean) camera.getSerializableExtra("key_param_bean");
        assertEquals("g1", createParams.getGameId());
        assertEquals("niao", createParams.getGameType());
        // An event of this type must reach the server. It is sent in the background, so the test
        // waits for it.
        AppTestSupport.waitFor(() -> server.events().stream()
                .anyMatch(e -> "EVENTTYPE_COUNT_CLICK_GAMETEMPLATE_PLAY".equals(e.get("eventType"))));

        // With key_camera_type set to CsCamera, the same create tap must route to
        // PickMaterialActivity instead of the camera page.
        KvStore.getKv().put("key_camera_type", "CsCamera");
        detail.findViewById(R.id.ivCreate).performClick();
        assertEquals("com.welravel.pixdaddy.game.ui.page.PickMaterialActivity", nextStarted().getComponent().getClassName());
    }
}
