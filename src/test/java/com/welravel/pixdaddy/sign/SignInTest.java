/*
 * Robolectric tests for the login flow by SMS code: sending a code, the resend countdown, input
 * checks, agreement links, the WeChat callback entry, and the Mine tab's redirect to login. setUp
 * routes every Rx io scheduler to the io TestScheduler, so io work and timers only move when run()
 * triggers them or advanceTimeBy moves the clock. tearDown resets every RxJavaPlugins hook. Tests
 * open the screen through ARouter, reach its views through the data binding, and go through
 * sendCode and then login, reading the code the server issued with sentCode.
 */
package com.welravel.pixdaddy.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welravel.pixdaddy.android.wxapi.WXEntryActivity;
import com.welravel.netutil.interceptor.RequestHeaderInterceptor;
import com.welravel.pixdaddy.AppTestSupport;
import com.welravel.pixdaddy.base.contract._Login;
import com.welravel.pixdaddy.base.ui.BaseWebActivity;
import com.welravel.pixdaddy.main.ui.MainActivity;
import com.welravel.pixdaddy.main.viewmodel.MainViewModel;
import com.welravel.pixdaddy.sign.databinding.ActivityPhoneLoginBinding;
import com.welravel.pixdaddy.sign.ui.LoginViewModel;
import com.welravel.pixdaddy.sign.ui.PhoneLoginActivity;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.media.KvStore;
import app.net.RxNet;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import me.goldze.mvvmhabit.bus.RxBus;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;

/** The SMS-code login screen against the stand-in server. Rx io work runs on a TestScheduler, so each step is explicit. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static StandInServer server;
    /**
     * A new instance for each test, so its virtual clock starts at zero every time.
     */
    private final TestScheduler io = new TestScheduler();
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        // Takes effect for every io scheduler requested after this point; one test later swaps it
        // for a trampoline.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Five rounds of running io actions and then idling the main looper, so chains that hop
     * between io and main several times can finish; a chain that needs more hops is left pending.
     */
    private void run() {
        for (int i = 0; i < 5; i++) {
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private PhoneLoginActivity openLogin() {
        return loginScreen().get();
    }

    private ActivityController<PhoneLoginActivity> loginScreen() {
        // ARouter starts the activity through the application, so the intent is taken from the
        // application's shadow and checked to name PhoneLoginActivity.
        ARouter.getInstance().build("/sign/Login").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneLoginActivity.class, started).setup();
    }

    private static ActivityPhoneLoginBinding binding(PhoneLoginActivity activity) {
        // The first child of the content view is the layout's root, which the generated binding
        // attaches to.
        return DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private String sendCode(ActivityPhoneLoginBinding b, String phone) {
        b.phoneInput.setText(phone);
        b.sendCodeText.performClick();
        run();
        // Null when the server issued no code for that number.
        return server.sentCode(phone);
    }

    /** Types the code, ticks the agreement and taps login, as a user does. */
    private void login(ActivityPhoneLoginBinding b, String code) {
        b.codeInput.setText(code);
        // Ticking the agreement and running lets the login button's clickable state update before
        // it is asserted.
        b.agreeIcon.performClick();
        run();
        assertTrue(b.loginButton.isClickable());
        b.loginButton.performClick();
        run();
    }

    @Test
    public void smsCodeLoginStoresTokenThatTheNextRequestCarries() throws Exception {
        List<_Login> events = new ArrayList<>();
        Disposable listening = RxBus.getDefault().toObservable(_Login.class).subscribe(events::add);
        PhoneLoginActivity activity = openLogin();
        ActivityPhoneLoginBinding b = binding(activity);
        String phone = "13912345678";
        String code = sendCode(b, phone);
        assertNotNull(code);
        // the 60 s countdown, then "resend"
        assertFalse(b.sendCodeText.isClickable());
        // One second in, the label shows the count at 60. After 61 more seconds, 62 in all, the
        // countdown is over and the button offers a resend.
        io.advanceTimeBy(1, TimeUnit.SECONDS);
        run();
        assertEquals(app.getString(R.string.text_get_verify_code) + "(60)秒", b.sendCodeText.getText().toString());
        io.advanceTimeBy(61, TimeUnit.SECONDS);
        run();
        assertEquals(app.getString(R.string.text_resend_verify_code), b.sendCodeText.getText().toString());
        assertTrue(b.sendCodeText.isClickable());

        // from here io work runs at once, as an io thread that gets ahead of the main thread
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        login(b, code);
        String token = KvStore.getKv().getString("mmkv_login_token");
        assertNotNull(token);
        // Login both stores the token in KvStore and sets it on the request header interceptor.
        assertEquals(token, RequestHeaderInterceptor.authToken);
        // Exactly one successful _Login event is posted, and the screen finishes.
        assertEquals(1, events.size());
        assertTrue(events.get(0).isLoginSuccess());
        assertTrue(activity.isFinishing());
        listening.dispose();

        // the next request through the app's client carries the token
        String[] sent = new String[1];
        String info;
        try (Response r = RxNet.okHttpClient.newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent[0] = chain.request().header("Authorization");
                    return chain.proceed(chain.request());
                }).build()
                .newCall(new Request.Builder().url(server.baseUrl() + "pix/app/user/v1/info").build()).execute()) {
            info = r.body().string();
            assertTrue(info.startsWith("{\"code\":200"));
        }
        // The header carries the stored token after the "bearer " prefix.
        assertEquals("bearer " + token, sent[0]);
        // the login's own user info request went out with the new token, so the stored id is this user's
        assertTrue(info, info.contains("\"id\":\"" + KvStore.getKv().getString("mmkv_login_userid") + "\""));
    }

    @Test
    public void countdownStopsAtResendAndWhenTheScreenCloses() {
        ActivityController<PhoneLoginActivity> screen = loginScreen();
        ActivityPhoneLoginBinding b = binding(screen.get());
        sendCode(b, "13912345671");
        // 62 seconds runs the whole 60-second countdown to its end.
        io.advanceTimeBy(62, TimeUnit.SECONDS);
        run();
        assertTrue(b.sendCodeText.isClickable());
        // once at resend, the button is left as before the first send while the number is edited
        b.phoneInput.setText("139");
        // Five more seconds while the number is edited must leave the button clickable.
        io.advanceTimeBy(5, TimeUnit.SECONDS);
        run();
        assertTrue(b.sendCodeText.isClickable());

        // a second countdown ends with the screen
        sendCode(b, "13912345671");
        assertFalse(b.sendCodeText.isClickable());
        // The view model is taken before the screen is destroyed, so its label can still be read
        // afterwards; an unchanged label after 5 more seconds shows the timer stopped.
        LoginViewModel model = new ViewModelProvider(screen.get()).get(LoginViewModel.class);
        screen.pause().stop().destroy();
        String shown = model.verifyButtonText.get();
        io.advanceTimeBy(5, TimeUnit.SECONDS);
        run();
        assertEquals(shown, model.verifyButtonText.get());
    }

    @Test
    public void eachCheckGivesItsToastAndSendsNothing() {
        PhoneLoginActivity activity = openLogin();
        ActivityPhoneLoginBinding b = binding(activity);
        // send code: empty phone, then a number that is not 1 and ten digits
        b.sendCodeText.performClick();
        // Each failed check must show its own toast, open no dialog and leave the app client's
        // pool without connections.
        assertToastWithoutRequest(R.string.hint_input_phone_number);
        b.phoneInput.setText("23912345678");
        b.sendCodeText.performClick();
        assertToastWithoutRequest(R.string.text_login_verify2);
        assertNull(server.sentCode("23912345678"));
        // login: agreement not ticked, then no code
        b.phoneInput.setText("13912345670");
        b.codeInput.setText("123456");
        b.loginButton.performClick();
        assertToastWithoutRequest(R.string.toast_check_service_agreement);
        b.agreeIcon.performClick();
        b.codeInput.setText("");
        b.loginButton.performClick();
        assertToastWithoutRequest(R.string.hint_input_verify_code);
        assertFalse(activity.isFinishing());
    }

    /**
     * Runs pending work first so that any request would have started. It then resets the toasts,
     * so the next check cannot pass on a toast left from this one.
     */
    private void assertToastWithoutRequest(int text) {
        run();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(app.getString(text), ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, RxNet.okHttpClient.connectionPool().connectionCount());
        ShadowToast.reset();
    }

    @Test
    public void agreementLinksOpenTheWebPages() {
        PhoneLoginActivity activity = openLogin();
        ActivityPhoneLoginBinding b = binding(activity);
        // The agreement text has three clickable spans, in the same order as the titles array
        // below.
        ClickableSpan[] links = ((Spanned) b.agreeText.getText()).getSpans(0, b.agreeText.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        int[] titles = {R.string.privacy_web_title1, R.string.privacy_web_title, R.string.privacy_web_title2};
        for (int i = 0; i < 3; i++) {
            links[i].onClick(b.agreeText);
            // Each link starts BaseWebActivity with a title extra and an https URL extra.
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(app.getString(titles[i]), web.getStringExtra("title"));
            assertTrue(web.getStringExtra("url").startsWith("https://"));
        }
    }

    @Test
    @SuppressWarnings("deprecation") // the URL callback that a WebView before Android 7 calls
    public void anAgreementPageFollowsItsLinks() {
        PhoneLoginActivity activity = openLogin();
        ActivityPhoneLoginBinding b = binding(activity);
        ((Spanned) b.agreeText.getText()).getSpans(0, b.agreeText.length(), ClickableSpan.class)[0].onClick(b.agreeText);
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(com.welravel.pixdaddy.base.R.id.webView);
        String link = "https://agreements.example/live/home/privacyAgreement.html";
        // A link followed inside the agreement page must load in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void weChatCallbackIsDeclaredWhereWeChatLooksAndFinishesOnAResponse() throws Exception {
        // The callback activity has to be declared under the package's wxapi path and be exported,
        // and it finishes once it gets a response.
        ComponentName entry = new ComponentName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity");
        assertTrue(app.getPackageManager().getActivityInfo(entry, 0).exported);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent().setComponent(entry)).setup().get();
        activity.onResp(new SendMessageToWX.Resp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mineTabWithoutLoginOpensTheLoginScreenAndShowsAfterLogin() {
        // a SIM, so the one-key path runs: the stand-in answers that it is unavailable
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run();
        // The tab index stays at 0 while the user is signed out. After login it becomes 2, and the
        // Mine icon switches to its selected image.
        MainViewModel tabs = new ViewModelProvider(main).get(MainViewModel.class);
        main.findViewById(com.welravel.pixdaddy.main.R.id.home_mine_ll).performClick();
        run();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, tabs.getTabIndex().get());

        ActivityPhoneLoginBinding b = binding(Robolectric.buildActivity(PhoneLoginActivity.class, started).setup().get());
        login(b, sendCode(b, "13912345679"));
        assertEquals(2, tabs.getTabIndex().get());
        ImageView mine = main.findViewById(com.welravel.pixdaddy.main.R.id.iv_mine);
        assertEquals(com.welravel.pixdaddy.main.R.mipmap.home_mine_selected, shadowOf(mine.getDrawable()).getCreatedFromResId());
    }
}
