/*
 * Drives the mine tab, the author drawer, the settings, history, theme and profile-edit screens
 * under Robolectric against StandInServer, checking both what the screens show and what the server
 * keeps. Sign-ins go through AppTestSupport.login, which also fills the static token that the raw
 * HTTP helpers (get, serverHas, plays, createWork) send, so those helpers read the server as the
 * same user the app is signed in as. Every screen opened through open or start is recorded and
 * torn down after the test, and RxJava plugins are reset so a TestScheduler installed by one test
 * never holds another test's requests. Screens load asynchronously, so tests locate fragments and
 * texts through null-tolerant finders and poll them with AppTestSupport.waitFor instead of
 * asserting at once.
 */
package com.welravel.pixdaddy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welravel.netutil.interceptor.RequestHeaderInterceptor;
import com.welravel.pixdaddy.AppTestSupport;
import com.welravel.pixdaddy.base.contract._Login;
import com.welravel.pixdaddy.base.contract._UserInfoModify;
import com.welravel.pixdaddy.base.contract._VideoSwitch;
import com.welravel.pixdaddy.base.contract.ParamsBean;
import com.welravel.pixdaddy.main.ui.MainActivity;
import com.welravel.pixdaddy.sign.ui.PhoneLoginActivity;
import com.welravel.pixdaddy.user.ui.dialog.BottomAnimDialog;
import com.welravel.pixdaddy.user.ui.dialog.DeleteDialog;
import com.welravel.pixdaddy.user.ui.dialog.LoginOffDialog;
import com.welravel.pixdaddy.user.ui.dialog.ModifyNameDialog;
import com.welravel.pixdaddy.user.ui.page.EditUserInfoActivity;
import com.welravel.pixdaddy.user.ui.page.MeFragment;
import com.welravel.pixdaddy.user.ui.page.PersonFragment;
import com.welravel.pixdaddy.user.ui.page.PlayHistoryActivity;
import com.welravel.pixdaddy.user.ui.page.SettingActivity;
import com.welravel.pixdaddy.user.ui.page.UIThemeConfigActivity;
import com.welravel.pixdaddy.base.config.ModuleLifecycleConfig;
import com.welravel.pixdaddy.user.ui.page.WorksFragment;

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

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.media.KvStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.goldze.mvvmhabit.bus.RxBus;
import server.StandInServer;

/** The mine tab and the user pages, through the app against the stand-in server (seed: u1 星星 owns 小鸟回家 and 城堡保卫战). */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    /**
     * Shared by every test; fetched once from AppTestSupport in startServer.
     */
    private static StandInServer server;

    /**
     * Bearer token of the most recent sign-in, written by openMine and by tests that call login
     * directly. It is static so the static HTTP helpers can send it without a test instance.
     */
    private static String token;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    /**
     * Controllers in opening order; closeScreens walks them backwards so the newest screen ends
     * first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshApp() throws Exception {
        // Runs before every test so each one starts from AppTestSupport's fresh state rather than
        // from what an earlier test left behind.
        AppTestSupport.freshApp();
    }

    /** Closes this test's screens, so their bus subscriptions and delegates don't outlive it. */
    @After
    public void closeScreens() {
        AppTestSupport.finishRequests();
        // Takes each controller through the rest of its lifecycle, so a screen's bus subscriptions
        // end with its test.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        // Removes scheduler handlers that tests set with TestScheduler; otherwise later io work
        // would queue on a scheduler nobody triggers.
        RxJavaPlugins.reset();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start and resume, so its views exist and
        // respond to clicks when the test gets it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in and opens the mine tab; waits for the user's works. */
    private MainActivity mineTab(String mobile) throws Exception {
        MainActivity main = openMine(mobile);
        // The condition stays false until the mine tab's PersonFragment and its type-0
        // WorksFragment have views, and then until the first page of works has arrived.
        AppTestSupport.waitFor(() -> works(main, 0) != null && works(main, 0).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Signs a new user in (named 用户 + the mobile's last four digits) and opens the mine tab on the profile. */
    private MainActivity newUsersMineTab(String mobile) throws Exception {
        MainActivity main = openMine(mobile);
        // For "13911110002" this gives "用户0002", the name nicknameEditShowsOnTheProfile expects in
        // the edit intent.
        String name = "用户" + mobile.substring(mobile.length() - 4);
        AppTestSupport.waitFor(() -> person(main) != null && texts(person(main).requireView()).contains(name));
        return main;
    }

    private MainActivity openMine(String mobile) throws Exception {
        // The sign-in happens before MainActivity is built, so the screen comes up as that user.
        token = AppTestSupport.login(server, mobile);
        MainActivity main = open(MainActivity.class, null);
        // Switches to the mine tab; its fragments are found afterwards by person, which returns
        // null until they are ready.
        main.findViewById(com.welravel.pixdaddy.main.R.id.home_mine_ll).performClick();
        return main;
    }

    /** The mine tab's PersonFragment. */
    private static PersonFragment person(FragmentActivity activity) {
        // Only MeFragment's children are searched, and a PersonFragment without a view is skipped,
        // so callers keep polling until the page is laid out.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof PersonFragment && child.getView() != null) return (PersonFragment) child;
                }
            }
        }
        return null;
    }

    /** The newest PersonFragment in the drawer (the home feed puts each current video's author there). */
    private static PersonFragment drawer(FragmentActivity activity) {
        // Keeps overwriting found, so the last matching entry in the manager's list is returned.
        PersonFragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment && f.getView() != null) found = (PersonFragment) f;
        }
        return found;
    }

    /** The drawer's PersonFragment of this user. */
    private static PersonFragment drawer(FragmentActivity activity, String userId) {
        // Matching on the USER_ID argument picks the right author's page even when several
        // PersonFragments exist, as after a recreate.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment && f.getView() != null && userId.equals(f.requireArguments().getString("USER_ID"))) return (PersonFragment) f;
        }
        return null;
    }

    private static RecyclerView works(FragmentActivity activity, int type) {
        // Null whenever person finds no ready mine-tab page, so it is safe inside waitFor
        // conditions.
        return works(person(activity), type);
    }

    private static RecyclerView works(PersonFragment person, int type) {
        // The null and isAdded checks let waitFor conditions call this before the page exists or
        // after it is detached.
        if (person == null || !person.isAdded()) return null;
        for (Fragment f : person.getChildFragmentManager().getFragments()) {
            // The tests use type 0 for the user's own works and type 1 for the list holding
            // collected works.
            if (f instanceof WorksFragment && f.requireArguments().getInt("WORK_TYPE") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only visible TextViews count, which is how the toolbar check tells a hidden title from a
        // shown one.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first, so texts come out in layout order; the two-deletes test relies on that
            // order to know which rows were first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static View withText(View root, String text) {
        // Visibility is not checked here, unlike texts, so a hidden view with matching text is
        // still found.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs from a matched TextView to the nearest ancestor with a click listener, such as a list
     * row's container.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static Intent nextStarted() {
        // Each call removes one intent from Robolectric's started-activity queue and returns null
        // once it is empty, so calls consume intents in start order.
        return shadowOf(app()).getNextStartedActivity();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = open(type, intent);
        // The condition is already true, so waitFor returns after a single check; any work it runs
        // before checking is done before the activity is returned.
        AppTestSupport.waitFor(() -> true);
        return activity;
    }

    /** A GET on the server as the last signed-in user. */
    private static String get(String pathAndQuery) throws Exception {
        // Paths are appended without a slash, so baseUrl must end with one. The request goes
        // straight to the server, outside the app's network stack.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestProperty("Authorization", "bearer " + token);
        // The whole body is returned as text. HttpURLConnection throws from getInputStream on an
        // HTTP error status, which the log-off test avoids because it reads a 401 code from the
        // body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static boolean serverHas(String pathAndQuery, String... parts) {
        try {
            String reply = get(pathAndQuery);
            // Plain substring checks on the raw reply; every part must be present, in any order.
            for (String part : parts) if (!reply.contains(part)) return false;
            return true;
        } catch (Exception e) {
            // Checked exceptions become AssertionError so this can run inside waitFor conditions
            // without declaring them.
            throw new AssertionError(e);
        }
    }

    /** The play count the server gives the named work in the user's works. */
    private static int plays(String userId, String name) {
        JsonObject page;
        try {
            // One page of 50 is fetched for the given userId, so a work must fall within the first
            // 50 to be found.
            page = new Gson().fromJson(get("pix/app/ugc/v1/production/anon/listData?pageSize=50&userId=" + userId), JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (JsonElement work : page.getAsJsonObject("payload").getAsJsonArray("list")) {
            // Matches the work's name exactly and reads its countPlay field.
            if (name.equals(work.getAsJsonObject().get("name").getAsString())) return work.getAsJsonObject().get("countPlay").getAsInt();
        }
        // A name that is not listed fails the test, with the name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void mineTabShowsTheSeededUsersWorksAndATapPlaysOne() throws Exception {
        MainActivity main = mineTab("13800000001");
        RecyclerView works = works(main, 0);
        List<String> shown = texts(works);
        assertTrue(shown.toString(), shown.contains("小鸟回家") && shown.contains("城堡保卫战"));
        assertTrue(texts(person(main).requireView()).contains("星星"));
        // Waits for the type-1 list, which loads separately from the own-works list.
        AppTestSupport.waitFor(() -> texts(works(main, 1)).contains("夜间守卫")); // collected by u1 in the seed

        View page = person(main).requireView();
        ViewGroup toolbar = page.findViewById(R.id.toolbar);
        // While the app bar is expanded, the toolbar holds no visible text with the user's name.
        assertFalse(texts(toolbar).contains("星星"));
        ((AppBarLayout) page.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        AppTestSupport.waitFor(() -> texts(toolbar).contains("星星")); // the collapsed title
        assertEquals(0xFFF2F2F2, ((ColorDrawable) toolbar.getBackground()).getColor());

        // Read before the tap so the later check is relative: a count of 5 here must become 6.
        int played = plays("u1", "小鸟回家");
        clickable(withText(works, "小鸟回家")).performClick();
        // The game activity is never built; only its intent and the ParamsBean extra are
        // inspected.
        Intent game = nextStarted();
        assertEquals("com.welravel.pixdaddy.game.ui.page.WebGameActivity", game.getComponent().getClassName());
        ParamsBean bean = (ParamsBean) game.getSerializableExtra("key_param_bean");
        assertEquals("productions", bean.getFromSource());
        AppTestSupport.waitFor(() -> plays("u1", "小鸟回家") == played + 1); // the server's playgame/start
    }

    @Test
    public void emptyListsShowTheirOwnEmptyView() throws Exception {
        MainActivity main = newUsersMineTab("13911110001");
        // Each empty list shows its own text, and both must be visible together on the profile.
        AppTestSupport.waitFor(() -> texts(person(main).requireView()).containsAll(List.of("还没有创建过作品哦～", "收藏的箱子空空如也")));
        View empty = works(main, 0).getRootView().findViewById(R.id.iv_empty);
        // getCreatedFromResId identifies which drawable resource the empty view's background was
        // inflated from.
        assertEquals(R.mipmap.image_empty_work, shadowOf(empty.getBackground()).getCreatedFromResId());
        PlayHistoryActivity history = start(PlayHistoryActivity.class, new Intent(app(), PlayHistoryActivity.class));
        // A new user's play history is empty too, so its page shows its own empty text.
        AppTestSupport.waitFor(() -> texts(history.getWindow().getDecorView()).contains("什么都没看过呢"));
    }

    /** Creates a work of the signed-in user on the server. */
    private static void createWork(String name) throws Exception {
        // The name is inserted into the JSON unescaped, so callers pass names without quotes or
        // backslashes.
        java.net.HttpURLConnection create = (java.net.HttpURLConnection) new URL(server.baseUrl() + "pix/app/ugc/v2/production/create").openConnection();
        create.setRequestProperty("Authorization", "bearer " + token);
        create.setRequestProperty("Content-Type", "application/json");
        create.setDoOutput(true);
        create.getOutputStream().write(("{\"gameId\":\"g1\",\"name\":\"" + name + "\",\"gameConfigInfos\":[{\"roleName\":\"主角\"}]}").getBytes(StandardCharsets.UTF_8));
        // A reply without productionId fails the test before the UI is opened.
        assertTrue(new String(create.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("productionId"));
    }

    /** Long-presses the row, taps its delete control and confirms in a new delete dialog. */
    private static void confirmDelete(MainActivity main, View item) {
        // Snapshot of the current fragments, so a DeleteDialog left by an earlier confirm is not
        // mistaken for the new one.
        List<Fragment> before = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        // Returns true only if a long-click listener consumed the press, which holds for the
        // user's own works.
        assertTrue(item.performLongClick());
        // The delete control appears only after the long press has taken effect.
        AppTestSupport.waitFor(() -> item.findViewById(R.id.ivDelete).isShown());
        item.findViewById(R.id.ivDelete).performClick();
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DeleteDialog") != null
                && !before.contains(main.getSupportFragmentManager().findFragmentByTag("DeleteDialog")));
        ((DeleteDialog) main.getSupportFragmentManager().findFragmentByTag("DeleteDialog")).getBinding().confirmLayout.performClick();
    }

    @Test
    public void longPressOnOwnWorkDeletesItOnTheServer() throws Exception {
        // The login comes before createWork so the token belongs to this user; mineTab then signs
        // in again with the same mobile.
        token = AppTestSupport.login(server, "13911110004");
        createWork("我的新作");
        MainActivity main = mineTab("13911110004");
        RecyclerView works = works(main, 0);
        assertTrue(texts(works).contains("我的新作"));
        confirmDelete(main, works.getChildAt(0));
        AppTestSupport.waitFor(() -> works.getAdapter().getItemCount() == 0);
        // Without a userId the list is read with the Authorization header alone, here the deleting
        // user's own.
        assertFalse(get("pix/app/ugc/v1/production/anon/listData").contains("我的新作"));
        // The list's empty text appears once its last row is gone.
        assertTrue(texts(works.getRootView()).contains("还没有创建过作品哦～")); // the list's onEmpty
    }

    @Test
    public void twoDeletesConfirmedBeforeTheFirstAnswersRemoveThoseTwoRows() throws Exception {
        token = AppTestSupport.login(server, "13911110005");
        for (String name : List.of("作品甲", "作品乙", "作品丙")) createWork(name);
        MainActivity main = mineTab("13911110005");
        RecyclerView works = works(main, 0);
        AppTestSupport.waitFor(() -> works.getAdapter().getItemCount() == 3);
        List<String> rows = texts(works);
        // Keeps only the three work names, in the order the rows are laid out.
        rows.retainAll(List.of("作品甲", "作品乙", "作品丙"));
        // Held requests keep the first delete unanswered while the second is confirmed, so row
        // indexes 0 and 1 still point at the first two rows.
        TestScheduler io = new TestScheduler(); // holds the delete requests until both are confirmed
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        confirmDelete(main, works.getChildAt(0));
        confirmDelete(main, works.getChildAt(1));
        // Releases both delete requests at once.
        io.triggerActions();
        AppTestSupport.waitFor(() -> works.getAdapter().getItemCount() == 1);
        // Only the third row laid out before the deletes may remain.
        assertEquals(List.of(rows.get(2)), texts(works).stream().filter(rows::contains).toList());
        assertFalse(get("pix/app/ugc/v1/production/anon/listData").contains(rows.get(1)));
    }

    @Test
    public void othersProfileInTheDrawerHasNoEditNorDelete() throws Exception {
        MainActivity main = mineTab("13800000001");
        // Posted as the home feed would post it when a video changes; it puts u3's PersonFragment
        // into the drawer.
        RxBus.getDefault().post(new _VideoSwitch("u3"));
        AppTestSupport.waitFor(() -> drawer(main) != null && texts(drawer(main).requireView()).contains("太阳")
                && works(drawer(main), 0) != null && works(drawer(main), 0).getAdapter().getItemCount() > 0);
        // INVISIBLE rather than GONE: the edit control keeps its space but is hidden on someone
        // else's page.
        assertEquals(View.INVISIBLE, drawer(main).requireView().findViewById(R.id.tv_edit).getVisibility());
        View item = works(drawer(main), 0).getChildAt(0);
        // False means no listener consumed the long press, so another user's works offer no
        // delete.
        assertFalse(item.performLongClick());
    }

    @Test
    public void drawerProfileListsItsWorksOnceAfterARotation() {
        // No sign-in is needed for the drawer; u3 has two works on the server.
        MainActivity main = open(MainActivity.class, null);
        RxBus.getDefault().post(new _VideoSwitch("u3"));
        AppTestSupport.waitFor(() -> works(drawer(main, "u3"), 0) != null && works(drawer(main, "u3"), 0).getAdapter().getItemCount() == 2);
        TestScheduler io = new TestScheduler(); // the reload of the rebuilt list answers when triggered
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // The last recorded controller is the MainActivity opened above.
        ActivityController<?> screen = opened.get(opened.size() - 1);
        screen.recreate();
        MainActivity again = (MainActivity) screen.get();
        AppTestSupport.waitFor(() -> works(drawer(again, "u3"), 0) != null);
        // Lets the rebuilt list's reload answer only after the restored page exists, so a reload
        // added on top of restored rows would show.
        io.triggerActions();
        // Waits for at least 2 and then asserts exactly 2, so a list holding the works twice fails
        // the test.
        AppTestSupport.waitFor(() -> works(drawer(again, "u3"), 0).getAdapter().getItemCount() >= 2);
        assertEquals(2, works(drawer(again, "u3"), 0).getAdapter().getItemCount());
    }

    @Test
    public void historyOpensFromTheProfileAndListsWhatWasPlayed() throws Exception {
        MainActivity main = mineTab("13800000003");
        clickable(withText(works(main, 0), "夜间守卫")).performClick();
        // Drops the game intent so the next call returns the history intent.
        nextStarted();
        clickable(withText(person(main).requireView(), "最近玩过")).performClick();
        Intent history = nextStarted();
        assertEquals(PlayHistoryActivity.class.getName(), history.getComponent().getClassName());
        // Waits until the server records the play, so the history page's load can see it.
        AppTestSupport.waitFor(() -> serverHas("pix/app/history/v1/list", "夜间守卫"));
        PlayHistoryActivity page = start(PlayHistoryActivity.class, history);
        AppTestSupport.waitFor(() -> texts(page.getWindow().getDecorView()).contains("夜间守卫"));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        MainActivity main = mineTab("13800000001");
        ViewGroup toolbar = person(main).requireView().findViewById(R.id.toolbar);
        // The toolbar's last child is the settings button.
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick(); // the settings button
        Intent settings = nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        // 4096 zero bytes in the cache dir give a non-zero cache size, so "0.0KB" appears only
        // after clearing.
        File cached = new File(app().getCacheDir(), "user-test.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity page = start(SettingActivity.class, settings);
        View root = page.getWindow().getDecorView();
        assertNull(withText(root, "0.0KB"));
        clickable(withText(root, "清除缓存")).performClick();
        AppTestSupport.waitFor(() -> withText(root, "0.0KB") != null);
        assertFalse(cached.exists());

        AtomicReference<_Login> login = new AtomicReference<>();
        // Subscribed before the logout so the _Login event posted by it is captured.
        RxBus.getDefault().toObservable(_Login.class).subscribe(login::set);
        withText(root, "退出登录").performClick();
        assertNull(KvStore.getKv().getString("mmkv_login_token"));
        // Logging out also empties the header token the network layer sends.
        assertEquals("", RequestHeaderInterceptor.authToken);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotNull(login.get());
        assertFalse(login.get().isLoginSuccess());
    }

    @Test
    public void accountLogOffRemovesTheUserOnTheServer() throws Exception {
        token = AppTestSupport.login(server, "13911110009");
        SettingActivity page = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        // The cancellation row opens the LoginOffDialog.
        page.findViewById(R.id.cancellation).performClick();
        AppTestSupport.waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginOffDialog));
        // Assumes the dialog is the only fragment on the settings screen.
        LoginOffDialog dialog = (LoginOffDialog) page.getSupportFragmentManager().getFragments().get(0);
        dialog.getBinding().confirmButton.performClick();
        // Intents started before the MainActivity one are consumed and ignored while polling.
        AppTestSupport.waitFor(() -> {
            Intent next = nextStarted();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        java.net.HttpURLConnection info = (java.net.HttpURLConnection) new URL(server.baseUrl() + "pix/app/user/v1/info").openConnection();
        info.setRequestProperty("Authorization", "bearer " + token);
        // The old token is now refused; the server reports 401 inside a readable body.
        assertTrue(new String(info.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":401"));

        assertNull(KvStore.getKv().getString("mmkv_login_token"));
        while (nextStarted() != null) ;
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(com.welravel.pixdaddy.main.R.id.home_mine_ll).performClick();
        long end = System.currentTimeMillis() + 2000;
        // Two seconds of wall-clock time let replies to every request refused for the removed user
        // arrive.
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);  // room for any refused request's reply
        int logins = 0;
        for (Intent next; (next = nextStarted()) != null; ) {
            if (PhoneLoginActivity.class.getName().equals(next.getComponent().getClassName())) logins++;
        }
        // Exactly one login screen: several refused requests must not each open their own.
        assertEquals(1, logins);
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensThePolicies() {
        SettingActivity settings = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        clickable(withText(settings.getWindow().getDecorView(), "关于我们")).performClick();
        Intent about = nextStarted();
        // The about page's class is known only from the intent, so ui resolves it.
        Activity page = start(ui(about), about);
        View root = page.getWindow().getDecorView();
        assertTrue(texts(root).contains("1.0.0"));
        withText(root, "隐私政策").performClick();
        Intent web = nextStarted();
        assertEquals("com.welravel.pixdaddy.base.ui.BaseWebActivity", web.getComponent().getClassName());
        assertEquals("https://cdn.example/live/home/privacyAgreement.html", web.getStringExtra("url"));
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> ui(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void nightThemeSticksAfterARestart() {
        SettingActivity settings = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        clickable(withText(settings.getWindow().getDecorView(), "主题设置")).performClick();
        Intent theme = nextStarted();
        assertEquals(UIThemeConfigActivity.class.getName(), theme.getComponent().getClassName());
        UIThemeConfigActivity page = start(UIThemeConfigActivity.class, theme);
        page.findViewById(R.id.view_night_theme_change).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Resetting to follow-system and then running initModuleAhead mirrors a new app start,
        // which must reapply the stored night choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ModuleLifecycleConfig.getInstance().initModuleAhead(app()); // a new start applies the stored choice
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        UIThemeConfigActivity again = start(UIThemeConfigActivity.class, theme);
        // The choice is kept in KvStore under app_theme_night, and the reopened page marks the
        // night option as checked.
        assertTrue(KvStore.getInstance().getBoolean("app_theme_night"));
        assertEquals(R.mipmap.icon_check_on_circle,
                shadowOf(again.findViewById(R.id.iv_night_mode).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.photo_chooes_un_selected,
                shadowOf(again.findViewById(R.id.iv_day_mode).getBackground()).getCreatedFromResId());
    }

    @Test
    public void sexBirthdayTagsAndAvatarAreSavedOnTheServer() throws Exception {
        MainActivity main = newUsersMineTab("13911110003");
        person(main).requireView().findViewById(R.id.tv_edit).performClick();
        EditUserInfoActivity page = start(EditUserInfoActivity.class, nextStarted());
        page.findViewById(R.id.edit_user_sex).performClick();
        AppTestSupport.waitFor(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        ((BottomAnimDialog) page.getSupportFragmentManager().getFragments().get(0)).getBinding().selectSecondText.performClick();
        assertEquals("女孩", ((TextView) page.findViewById(R.id.tv_user_sex)).getText().toString());

        page.findViewById(R.id.edit_user_birth).performClick();
        // The latest dialog is the date picker; confirming its default date sets today.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(picker, "确定").performClick();
        // Formatted the same way as the birth field, e.g. 2024-03-05 style digits.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) page.findViewById(R.id.tv_user_birth)).getText().toString());

        ViewGroup flow = page.findViewById(R.id.flow_interest);
        // More than one child means the server's tags have arrived next to the custom entry, which
        // is always the last child.
        AppTestSupport.waitFor(() -> flow.getChildCount() > 1); // the server's tags and the custom entry
        int shown = flow.getChildCount();
        flow.getChildAt(shown - 1).performClick();
        // The custom-entry dialog is added under the empty tag.
        AppTestSupport.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("") instanceof ModifyNameDialog);
        ModifyNameDialog dialog = (ModifyNameDialog) page.getSupportFragmentManager().findFragmentByTag("");
        dialog.getBinding().nameEdit.setText("滑板");
        dialog.getBinding().confirmButton.performClick();
        // Adding a tag adds exactly one child to the flow.
        AppTestSupport.waitFor(() -> flow.getChildCount() == shown + 1);
        withText(flow, "滑板").performClick();
        String avatar = server.baseUrl() + "pix-ugc/avatar/u1.png"; // as the crop screen reports an upload
        // Posted the way the crop screen reports an uploaded avatar, so no image upload is needed.
        RxBus.getDefault().post(new _UserInfoModify(avatar, ""));
        page.findViewById(R.id.edit_user_back).performClick();
        // Leaving the page saves the profile; the server then holds sex 2, today's birth date, the
        // new tag and the avatar URL.
        AppTestSupport.waitFor(() -> serverHas("pix/app/user/v1/info", "\"sex\":2", today, "滑板", avatar));
    }

    @Test
    public void nameDialogIsShownAgainAfterARotation() {
        EditUserInfoActivity page = start(EditUserInfoActivity.class, new Intent(app(), EditUserInfoActivity.class));
        page.findViewById(R.id.edit_user_nick).performClick();
        // Clicking the nickname shows the name dialog under the empty tag.
        AppTestSupport.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("") instanceof ModifyNameDialog);
        ActivityController<?> screen = opened.get(opened.size() - 1);
        screen.recreate();
        // After recreate, the restored activity must show the same dialog again.
        AppTestSupport.waitFor(() -> ((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentByTag("") instanceof ModifyNameDialog);
    }

    @Test
    public void nicknameEditShowsOnTheProfile() throws Exception {
        MainActivity main = newUsersMineTab("13911110002");
        person(main).requireView().findViewById(R.id.tv_edit).performClick();
        Intent edit = nextStarted();
        // The edit screen receives the current nickname in its intent.
        assertEquals("用户0002", edit.getStringExtra("key_user_name"));
        EditUserInfoActivity page = start(EditUserInfoActivity.class, edit);
        page.findViewById(R.id.edit_user_nick).performClick();
        AppTestSupport.waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ModifyNameDialog));
        ModifyNameDialog dialog = (ModifyNameDialog) page.getSupportFragmentManager().getFragments().get(0);
        dialog.getBinding().nameEdit.setText("新月");
        // The counter shows the entered length over the limit: the two characters of 新月 give 2/8.
        assertEquals("2/8", dialog.getBinding().countText.getText().toString());
        dialog.getBinding().confirmButton.performClick();
        // The nickname field updates at once, before the server has answered.
        assertEquals("新月", ((TextView) page.findViewById(R.id.tv_user_nick)).getText().toString());
        AppTestSupport.waitFor(() -> serverHas("pix/app/user/v1/info", "新月"));
        page.findViewById(R.id.edit_user_back).performClick();
        // The back control finishes the edit screen.
        assertTrue(page.isFinishing());
        // Back on the mine tab, the profile shows the new nickname once it has reloaded.
        AppTestSupport.waitFor(() -> person(main) != null && texts(person(main).requireView()).contains("新月"));
    }
}
