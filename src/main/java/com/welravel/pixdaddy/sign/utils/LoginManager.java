/*
 * Drives the app's login through a process-wide singleton. It either opens a phone-number login
 * activity or configures and launches the one-key login auth page, then exchanges the carrier
 * token for an access token on the backend. The access token lives in two places: the static field
 * on RequestHeaderInterceptor for outgoing requests, and the key-value store under
 * "mmkv_login_token" so restoreLogin can reload it on a later launch. startLogin is the entry
 * point; it shows a shared loading dialog that is dismissed once the SDK reports whether the auth
 * page opened. After a successful exchange the user id is fetched and saved, and a _Login event is
 * posted.
 */
package com.welravel.pixdaddy.sign.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welravel.netutil.interceptor.RequestHeaderInterceptor;
import com.welravel.netutil.module.LoginBean;
import com.welravel.netutil.module.UserInfoResult;
import com.welravel.pixdaddy.base.contract._Login;
import com.welravel.pixdaddy.base.dialog.LoadingSunDialog;
import com.welravel.pixdaddy.sign.R;
import com.welravel.pixdaddy.sign.ui.PhoneLoginActivity;

import app.net.RxNet;
import app.net.callback.ResponseCallback;
import app.media.FastClickUtil;
import app.media.KvStore;
import app.media.NetworkUtil;
import app.core.base.common.utils.ResUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.bus.RxBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录管理类
 */
public class LoginManager {
    /**
     * Receives the outcome of loginByToken: onSuccess only with a bean whose access token is
     * non-empty, and onFailure with the server's code and message, or with "-1" when the response
     * carried no token.
     */
    public interface LoginCallback {
        void onSuccess(LoginBean loginBean);

        void onFailure(String code, String msg);
    }

    /**
     * Returns the single instance held by InstanceHolder, created when that holder class is first
     * initialised; JVM class initialisation guarantees it is built once even with concurrent
     * callers.
     */
    public static LoginManager getInstance() {
        return LoginManager.InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final LoginManager instance = new LoginManager();

        public static LoginManager get() {
            return instance;
        }
    }

    /**
     * Shared across calls; showLoading creates it lazily and it is kept afterwards, so every login
     * attempt reuses the same dialog fragment.
     */
    public LoadingSunDialog loadingDialog;

    /**
     * Turns on the SDK's init debug logging only for debug builds, then initialises it; the init
     * callback's code and result are only logged, so callers never learn whether initialisation
     * failed.
     */
    public void init(Context context) {

        OneKeyLoginManager.getInstance().setInitDebug(AppUtils.isAppDebug());

        //初始化SDK
        OneKeyLoginManager.getInstance().init(context, "YOUR_APP_ID", (code, result) -> {
            LogUtils.e("LoginManager", "初始化： code == " + code + "result== " + result);
        });
    }

    /**
     * 从本地存储恢复token并设置到请求头
     *
     * @return 是否存在已保存的token
     */
    public boolean restoreLogin() {
        // Assigns the stored value to the interceptor's static token as a side effect, even when
        // it is null, and then reports whether a value was found; only a null value counts as no
        // saved login.
        return (RequestHeaderInterceptor.authToken = KvStore.getKv().getString("mmkv_login_token")) != null;
    }

    /**
     * 通过登录获取到token时，调用此方法保存到请求头和本地存储
     */
    public void saveToken(String token) {
        // Setting the header field first makes the token usable by the very next request; the
        // store write makes it survive restarts and must use the same key that restoreLogin reads.
        RequestHeaderInterceptor.authToken = token;
        KvStore.getKv().put("mmkv_login_token", token);
    }

    /**
     * 登录：没有SIM卡时进入手机号登录，否则拉起一键登录
     */
    public void startLogin(Context context) {

        // Debounces repeated taps, so a second call inside FastClickUtil's window returns without
        // doing anything.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        // Without a SIM the one-key flow is skipped entirely and no loading dialog is shown.
        if (!NetworkUtil.hasSim(context)) {
            //进行验证码登录
            openPhoneLogin(context, PhoneLoginActivity.class);
            return;
        }

        // The dialog needs a FragmentManager, so it is shown only when the caller passed an
        // activity; a plain Context gets no dialog.
        if (context instanceof AppCompatActivity) {
            showLoading((AppCompatActivity) context);
        }

        // This callback is reached only through loginByToken after the SDK hands back a carrier
        // token; success re-saves the access token, and failure toasts the message.
        startOneKeyLogin(context, PhoneLoginActivity.class, new LoginCallback() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                if (loginBean != null && !TextUtils.isEmpty(loginBean.getAccessToken())) {
                    LoginManager.this.saveToken(loginBean.getAccessToken());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Builds the auth page's look, registers two custom views, then opens the page with two
     * callbacks: the first reports whether the page opened, the second delivers the carrier token
     * result. clazz is the activity used whenever the flow falls back to phone login, and
     * loginCallback is passed through to loginByToken.
     */
    public final <A extends AppCompatActivity> void startOneKeyLogin(Context context, Class<A> clazz, LoginCallback loginCallback) {

        OneKeyLoginManager.getInstance().setDebug(true);

        // Every setter below and both custom views feed this one builder, which is built only
        // once, at setAuthThemeConfig.
        ShanYanUIConfig.Builder loginUiConfig = new ShanYanUIConfig.Builder();
        loginUiConfig.setFitsSystemWindows(true);
        loginUiConfig.setLightColor(false);
        loginUiConfig.setFullScreen(false);

        loginUiConfig.setAuthNavHidden(true);

        //背景
        loginUiConfig.setAuthBGImgPath(ResUtils.getDrawable(context, R.mipmap.icon_app_bg));

        //logo
        loginUiConfig.setLogoImgPath(ResUtils.getDrawable(context, R.mipmap.icon_login_logo));
        // Vertical placement from the top: logo at offset 130 with height 130, number field at
        // 260, slogan at 300, button at 380, and the code-login view at a 445 dp top margin. Since
        // 130 + 130 = 260, the number field starts where the logo ends.
        loginUiConfig.setLogoHeight(130);
        loginUiConfig.setLogoWidth(130);
        loginUiConfig.setLogoOffsetY(130);
        loginUiConfig.setNumFieldOffsetY(260);

        loginUiConfig.setNumberColor(context.getResources().getColor(R.color.c_000000));
        loginUiConfig.setNumberSize(24);
        loginUiConfig.setNumberBold(true);

        loginUiConfig.setSloganHidden(false);
        loginUiConfig.setSloganTextColor(context.getResources().getColor(R.color.c_a2a5af));
        loginUiConfig.setSloganTextSize(15);
        loginUiConfig.setSloganOffsetY(300);
        loginUiConfig.setShanYanSloganHidden(true);

        //一键登录按钮
        loginUiConfig.setLogBtnText("");
        // The button label is set blank, so this image supplies the button's whole appearance.
        loginUiConfig.setLogBtnImgPath(context.getResources().getDrawable(R.mipmap.icon_onkey_login));
        loginUiConfig.setLogBtnHeight(44);
        loginUiConfig.setLogBtnWidth(345);
        loginUiConfig.setLogBtnOffsetY(380);

        //checkbox
        loginUiConfig.setcheckBoxOffsetXY(20, 7);
        loginUiConfig.setCheckBoxWH(14, 14);
        loginUiConfig.setCheckedImgPath(context.getResources().getDrawable(R.mipmap.icon_check_on));
        loginUiConfig.setUncheckedImgPath(context.getResources().getDrawable(R.mipmap.icon_check_off));
        loginUiConfig.setPrivacyState(false);

        //隐私栏
        loginUiConfig.setPrivacyOffsetBottomY(46);
        loginUiConfig.setPrivacyOffsetX(10);
        loginUiConfig.setPrivacyNavTextColor(Color.BLACK);
        loginUiConfig.setPrivacyNavTextSize(19);
        loginUiConfig.setPrivacyText(ResUtils.getString(context, R.string.text_privacy_text), "和", "", "", "");
        loginUiConfig.setPrivacyTextSize(12);
        loginUiConfig.setAppPrivacyColor(Color.BLACK, Color.parseColor("#1071AE"));
        loginUiConfig.setAppPrivacyOne(ResUtils.getString(context, R.string.privacy_web_title1), "https://static.app.example/live/home/userAgreement.html");
        loginUiConfig.setAppPrivacyTwo(ResUtils.getString(context, R.string.privacy_web_title), "https://static.app.example/live/home/privacyAgreement.html");
        loginUiConfig.setAppPrivacyThree(ResUtils.getString(context, R.string.privacy_web_title2), "https://www.app.example/home/underage.html");

        //关闭按钮
        ImageView ivClose = new ImageView(context);
        ivClose.setImageResource(R.mipmap.icon_close);
        // dp2px converts the 34 dp square and the 15 dp margins into pixels for the current screen
        // density, because LayoutParams take pixel sizes.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResUtils.dp2px(context, 34.0F), ResUtils.dp2px(context, 34.0F));
        params.leftMargin = ResUtils.dp2px(context, 15.0F);
        params.topMargin = ResUtils.dp2px(context, 15.0F);
        ivClose.setLayoutParams(params);

        //切换验证码登录
        ImageView ivCodeLogin = new ImageView(context);
        ivCodeLogin.setImageResource(R.mipmap.icon_code_login);
        // A new LayoutParams object is assigned here, so the close view keeps its own earlier
        // params; this one centres the code-login view horizontally, 445 dp from the top.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ResUtils.dp2px(context, 445);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivCodeLogin.setLayoutParams(params);

        // The close view only calls finishAuthActivity(). The second view opens phone login, and
        // openPhoneLogin also calls finishAuthActivity().
        loginUiConfig.addCustomView(ivClose, false, false, (context1, view) -> {
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        loginUiConfig.addCustomView(ivCodeLogin, false, false, (context2, view) -> {
            LogUtils.e("startupKeyLogin: 通过一键登录中的<切换手机号登录>进入手机号登录界面");
            openPhoneLogin(context, clazz);
        });

        // 进行一键登录配置
        OneKeyLoginManager.getInstance().setAuthThemeConfig(loginUiConfig.build());

        // 唤起一键登录授权页
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {

            // 关闭加载框
            if (context instanceof AppCompatActivity) {
                // Runs once the SDK reports the open result, so the dialog from startLogin is
                // removed whether or not the page opened; the instanceof check mirrors the one
                // guarding showLoading.
                dismissLoading();
            }

            // Any code other than 1000 means the page was not opened, so the user is sent to phone
            // login instead.
            if (code != 1000) {

                LogUtils.e("startupKeyLogin: 通过一键登录中的<拉起一键登录页面失败>进入手机号登录界面");

                openPhoneLogin(context, clazz);
            }
        }, (code, result) -> {

            // 获取一键登录token的结果
            switch (code) {
                case 1000: //获取一键登录token成功

                    try {
                        // The SDK result is a JSON string, and only its "token" field is read.
                        // Malformed JSON or a missing field throws JSONException, which lands in
                        // the fallback below.
                        String token = (String) new JSONObject(result).get("token");

                        loginByToken(context, token, loginCallback);

                    } catch (JSONException e) {
                        e.printStackTrace();

                        // Fallback: hide the SDK's loading indicator, open phone login, then close
                        // the auth page.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                        LogUtils.e("startupKeyLogin: 通过一键登录中的<获取一键登录的token后解析失败>进入手机号登录界面");

                        openPhoneLogin(context, clazz);

                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }

                    break;

                // Code 1011 only closes the auth page; unlike the default branch, it does not open
                // phone login.
                case 1011:

                    OneKeyLoginManager.getInstance().finishAuthActivity();

                    break;

                default: //其他的错误都切换到手机号登录

                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                    LogUtils.e("startupKeyLogin: 通过一键登录中的<获取一键登录的token失败>进入手机号登录界面");

                    openPhoneLogin(context, clazz);

                    OneKeyLoginManager.getInstance().finishAuthActivity();

                    break;
            }

        });
    }

    /**
     * 隐藏登录Loading
     */
    public void dismissLoading() {
        // The null check covers calls made before showLoading has ever created the dialog; the
        // instance is kept for reuse.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(AppCompatActivity appCompatActivity) {
        if (loadingDialog == null) {
            loadingDialog = LoadingSunDialog.newInstance();
        }

        // isAdded stops the same fragment from being shown twice, which a FragmentManager rejects,
        // for example when a new login starts while the dialog is still attached.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(appCompatActivity.getSupportFragmentManager(), "loading");
        }
    }

    /**
     * 打开手机号登录界面
     */
    public final <A extends AppCompatActivity> void openPhoneLogin(Context context, Class<A> clazz) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity Context, such as the
        // application context.
        Intent phoneLogin = new Intent(context, clazz);
        phoneLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(phoneLogin);

        // This also runs on the no-SIM path in startLogin, where this class never opened an auth
        // page.
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * Posts the carrier token as JSON to the login endpoint. start and complete drive the SDK's
     * loading indicator, success stores the access token and notifies listeners, and failed toasts
     * the error and forwards the server's code.
     */
    public void loginByToken(Context context, String token, LoginCallback loginCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);//第一步获取到的token

        RxNet.getInstance().postJsonMap("/pix/app/auth/v1/anon/loginByToken", map, LoginBean.class, new ResponseCallback<LoginBean>() {
            @Override
            public void start(Disposable disposable) {
                // start and complete bracket the request with setLoadingVisibility(true) and (false). complete then
                // also calls finishAuthActivity().
                OneKeyLoginManager.getInstance().setLoadingVisibility(true);
            }

            @Override
            public void complete() {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                OneKeyLoginManager.getInstance().finishAuthActivity();
            }

            @Override
            public void success(LoginBean data) {

                // A response with no data or an empty access token is treated as failure with code
                // "-1", even though the request itself succeeded.
                if (null != data && !TextUtils.isEmpty(data.getAccessToken())) {
                    // Saved before the user info is requested, the _Login event is posted and
                    // onSuccess runs, so each of them finds the header token already set.
                    LoginManager.getInstance().saveToken(data.getAccessToken());

                    // Fires a separate request whose result only stores the user id; it does not
                    // delay the event or the callback below.
                    refreshUserInfo(LoginManager.this);

                    // 登录后发送事件
                    RxBus.getDefault().post(new _Login(true));

                    // loginCallback may be null, so both branches check it before calling.
                    if (loginCallback != null) {
                        loginCallback.onSuccess(data);
                    }
                } else {
                    if (loginCallback != null) {
                        loginCallback.onFailure("-1", "登录失败");
                    }

                    ToastUtils.showShort("登录失败");
                }
            }

            @Override
            public void failed(String code, String msg) {
                // Server failures are toasted and also passed to the callback with the server's
                // own code.
                ToastUtils.showShort(msg);
                if (loginCallback != null) {
                    loginCallback.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * Static wrapper that only calls requestUserInfo on the given manager.
     */
    public static void refreshUserInfo(LoginManager loginManager) {
        loginManager.requestUserInfo();
    }

    /**
     * Fetches the current user, relying on the token already set in the request header, and stores
     * the user id under "mmkv_login_userid". start, complete and failed do nothing, so a failed
     * fetch leaves any earlier stored id in place.
     */
    public final void requestUserInfo() {
        RxNet.getInstance().get("/pix/app/user/v1/info", UserInfoResult.class, new ResponseCallback<UserInfoResult>() {
            @Override
            public void start(Disposable disposable) {
            }

            @Override
            public void complete() {
            }

            @Override
            public void success(UserInfoResult data) {
                KvStore.getKv().put("mmkv_login_userid", data.getUser().getId());
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

}
