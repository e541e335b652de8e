/*
 * Checks MainActivity's start under Robolectric against the shared server. The tab index is read
 * from the activity's own MainViewModel. Each tab's state is read from the mipmap its icon
 * drawable was created from. Each test begins after freshApp and ends by draining requests, so one
 * test's replies cannot run inside the next.
 */
package com.welravel.pixdaddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.welravel.pixdaddy.base.debug.DebugApplication;
import com.welravel.pixdaddy.main.R;
import com.welravel.pixdaddy.main.ui.MainActivity;
import com.welravel.pixdaddy.main.viewmodel.MainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.NoviceGuideDialog;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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

    private static int tab(MainActivity activity) {
        // Scoped to the activity, so this returns the same MainViewModel instance the activity
        // uses.
        return new ViewModelProvider(activity).get(MainViewModel.class).getTabIndex().get();
    }

    private static int icon(MainActivity activity, int id) {
        // Robolectric's shadow records the resource id a drawable was loaded from, which tells the
        // selected and unselected icons apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is already true, so the main looper runs exactly once and flushes the work
        // posted during setup.
        AppTestSupport.waitFor(() -> true);
        return activity;
    }

    @Test
    public void startsFromTheManifestOnTheSquareTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DebugApplication);
        MainActivity activity = start();
        assertEquals(0, tab(activity));
        assertEquals(R.mipmap.icon_square_selected, icon(activity, R.id.iv_square));
    }

    @Test
    public void noviceGuideShowsOnTheFirstStartOnly() {
        start();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof NoviceGuideDialog);
        assertTrue(guide.isShowing());
        // Forgets the dialogs shown so far, so the count below covers only the second start.
        ShadowDialog.reset();
        start();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void findTabTapSelectsIt() {
        MainActivity activity = start();
        // Find is tab 1. Square, tab 0, must switch to its unselected black icon.
        activity.findViewById(R.id.home_find_ll).performClick();
        assertEquals(1, tab(activity));
        assertEquals(R.mipmap.icon_find_selected, icon(activity, R.id.iv_find));
        assertEquals(R.mipmap.icon_square_unselected_black, icon(activity, R.id.iv_square));
    }
}
