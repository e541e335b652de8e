/*
 * Hosts a web-based game in a WebView and connects it to the app. onCreate configures the WebView
 * first, then loads the game URL built from the ParamsBean passed in the intent, then records an
 * enter-game event. Configuring means registering a bridge object under the JavaScript name
 * Pixdaddy, blocking mixed content and tagging the user agent. The page drives the app through the
 * bridge's JavascriptInterface methods: it reads stored flags, the host and the token, opens
 * picture pickers, navigates, vibrates and shares. The back key is handed to the page instead of
 * closing the screen, and the bridge reaches the activity only through a weak reference.
 */
package com.welravel.pixdaddy.game.ui.page

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.VibrateUtils
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.contract._SwitchWorksTab
import com.welravel.pixdaddy.base.dialog.BottomShareDialog
import com.welravel.pixdaddy.base.ui.BaseWebActivity
import app.track.EventTracker
import app.media.KvStore
import app.core.base.common.utils.NavigationHelper
import type.PostType
import java.lang.ref.WeakReference
import me.goldze.mvvmhabit.bus.RxBus

@Route(path = "/game/gamePlayWeb")
class WebGameActivity : BaseWebActivity() {
    /**
     * 携带参数
     */
    private var params: ParamsBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before loadUrl so that the bridge object and the modified user agent are already in
        // place for the first page load.
        configureWebView()
        binding!!.headerBar.visibility = View.GONE

        params = intent.getSerializableExtra("key_param_bean") as ParamsBean
        // Example: productionId 42 with hasSource true loads
        // <webGameUrl>?productionId=42&source=1; with hasSource false the source parameter is left
        // off.
        if (params?.hasSource!!) {
            binding!!.webView.loadUrl(params?.webGameUrl + "?productionId=" + params?.productionId + "&source=1")
        } else {
            binding!!.webView.loadUrl(params?.webGameUrl + "?productionId=" + params?.productionId)
        }

        reportEnterGame()
    }

    /**
     * 埋点游戏进入数据
     */
    private fun reportEnterGame() {
        // productionId and fromSource go out as event parameters, fromSource under the key
        // outside; the user id falls back to an empty string when none is stored.
        val map = mapOf(
            "productionId" to params?.productionId!!,
            "outside" to params?.fromSource!!
        )
        EventTracker.trackWithParams(
                "EVENTTYPE_COUNT_ENTER_GAME",
                "AUTO",
                "PLAY",
            DeviceUtils.getUniqueDeviceId(), AppUtils.getAppVersionName(),
            KvStore.getInstance().decodeString("mmkv_login_userid", ""),
                map)
    }

    private fun configureWebView() {
        // The page calls the bridge methods as Pixdaddy.<method>() from JavaScript.
        binding!!.webView.addJavascriptInterface(JavaScriptInteractive(this), "Pixdaddy")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, a page loaded over HTTPS cannot pull resources over plain HTTP.
            binding!!.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Appends " pixdaddy/<versionName>/android" to the default user agent so the page can tell
        // it runs inside this app.
        val mUserAgent = binding!!.webView.settings.userAgentString + " pixdaddy" + "/" + AppUtils.getAppVersionName() + "/android"
        binding!!.webView.settings.userAgentString = mUserAgent

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes every back press and passes it to the page's getBackCallback; the page
            // decides what happens, for example calling gameBack to leave.
            callJavaScript("getBackCallback", "")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * js 交互
     */
    internal class JavaScriptInteractive(activity: WebGameActivity) {

        /**
         * Held weakly so the WebView's bridge object does not keep a finished activity in memory;
         * callers use activityRef.get(), which may return null.
         */
        private val activityRef: WeakReference<WebGameActivity?>
        init {
            activityRef = WeakReference(activity)
        }

        /**
         * 返回
         */
        @JavascriptInterface
        fun gameBack() {
            // Opens the main page by route; this activity is not finished here.
            NavigationHelper.openByPath("/main/Main")
        }

        /**
         * 获取当前游戏状态
         */
        @JavascriptInterface
        fun getAppExamineStatus(): String {
            // Returns "1" when the stored key_game_show_switch flag is set, otherwise "0".
            return if (KvStore.getInstance().decodeBool("key_game_show_switch")) "1" else "0"
        }

        /**
         * 获取服务地址及环境
         */
        @JavascriptInterface
        fun getHost(): String {
            val baseUrl = KvStore.getInstance().decodeString("key_base_url")
            if (TextUtils.isEmpty(baseUrl)) {
                return ""
            }
            // Drops the final character of the stored base URL, so a value ending in "/" is sent
            // without the slash.
            var url = baseUrl.substring(0, baseUrl.length - 1)
            var hostString = "dev"
            // The checks run in this order and the first match wins, so a URL containing both
            // "dev" and "prod" reports "dev"; a URL matching none reports "default".
            if (baseUrl.contains("dev")) {
                hostString = "dev"
            } else if (baseUrl.contains("default")) {
                hostString = "default"
            } else if (baseUrl.contains("test")) {
                hostString = "test"
            } else if (baseUrl.contains("prod")) {
                hostString = "prod"
            } else if (baseUrl.contains("live")) {
                hostString = "live"
            } else {
                hostString = "default"
            }

            val map = mapOf(
                "host" to url,
                "hostString" to hostString)
            // The page receives a JSON object with the keys host and hostString.
            return GsonUtils.toJson(map)
        }

        /**
         * 获取登陆token
         */
        @JavascriptInterface
        fun getToken(): String {
            // Returns an empty string when no token is stored.
            return KvStore.getInstance().decodeString("mmkv_login_token") ?: ""
        }

        /**
         * 获取背景
         */
        @JavascriptInterface
        fun getTheme(): String {
            return if (KvStore.getInstance().decodeBool("app_theme_night")) "black" else "white"
        }

        /**
         * 选择图片
         */
        @JavascriptInterface
        fun getImage(): String {
            val params = ParamsBean()
            params.useCamera = true
            params.cameraType = PostType.COMPOSE
            params.fromSource = "game"
            // Opens the picker for a result with request code 1001; the picture comes back through
            // the activity result, not through this return value.
            ARouter.getInstance().build("/game/gamePickPicture")
                    .withSerializable("key_param_bean", params)
                    .navigation(activityRef.get(), 1001)
            // Always returns an empty string at once, before the user has picked anything.
            return ""
        }

        /**
         * 获取原图
         */
        @JavascriptInterface
        fun getCoverSource(): String {
            val params = ParamsBean()
            params.useCamera = true
            // Differs from getImage in using PUBLISH, allowing video and using request code 1003,
            // so the results can be told apart.
            params.cameraType = PostType.PUBLISH
            params.showVideo = true
            ARouter.getInstance().build("/game/gamePickPicture")
                    .withSerializable("key_param_bean", params)
                    .navigation(activityRef.get(), 1003)
            return ""
        }

        /**
         * 获取原图只裁剪
         */
        @JavascriptInterface
        fun getOriginCutImage(): String {
            val params = ParamsBean()
            params.useCamera = true
            // Uses PHOTO and request code 1004.
            params.cameraType = PostType.PHOTO
            ARouter.getInstance().build("/game/gamePickPicture")
                    .withSerializable("key_param_bean", params)
                    .navigation(activityRef.get(), 1004)
            return ""
        }

        /**
         * 发布
         */
        @JavascriptInterface
        fun publishWorks(type: String) {
            // Only "home" and "work" act; an empty or any other type does nothing.
            if (!TextUtils.isEmpty(type)) {
                if (type == "home") {
                    NavigationHelper.openByPath("/main/Main")
                } else if (type == "work") {
                    NavigationHelper.openByPath("/main/Main")
                    // After opening the main page, posts _SwitchWorksTab on RxBus so that
                    // subscribers can switch to the works tab.
                    RxBus.getDefault().post(_SwitchWorksTab())
                }
            }
        }

        /**
         * 重新拍摄
         */
        @JavascriptInterface
        fun remakeTakePhoto() {
            val activity = activityRef.get()
            // Finishes this screen first; params is still read from the same object afterwards to
            // reopen the photo page with the same settings.
            activity?.finish()
            ARouter.getInstance().build("/game/gameTakePhotoPage")
                .withSerializable("key_param_bean", activity?.params)
                .navigation()
        }


        /**
         * 震动
         */
        @JavascriptInterface
        fun playSound() {
            // Vibrates the device for 500 milliseconds.
            VibrateUtils.vibrate(500L)
        }

        /**
         * 分享游戏
         */
        @JavascriptInterface
        fun gameShare(productionId: String) {
            // Builds the share dialog from the activity's baseContext and shows it on the
            // activity's support fragment manager.
            BottomShareDialog(activityRef.get()?.baseContext, productionId)
                .show(activityRef.get()?.supportFragmentManager!!, "")
        }
    }
}
