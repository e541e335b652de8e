/*
 * Backs the settings screen. It shows the cache size, opens web pages and routed screens, clears
 * the cache in the background, and logs out or removes the account. The cache size is read from
 * CacheManager into cacheSize, and clearCache pairs a loading dialog with a CacheClearTask on an
 * IO thread. logout and a successful logoff run the same steps in order: empty the auth token,
 * clear user data, open the main route, then post _Login(false) on RxBus for its subscribers.
 */
package com.welravel.pixdaddy.user.ui.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import app.core.base.common.utils.CacheManager
import app.media.KvStore
import app.net.RxNet
import app.net.callback.ResponseCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.interceptor.RequestHeaderInterceptor
import com.welravel.pixdaddy.base.contract._Login
import com.welravel.pixdaddy.base.ui.BaseWebActivity
import com.welravel.pixdaddy.user.R
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.base.BaseViewModel

class SettingViewModel(private var application: Application) : BaseViewModel<BaseModel>(application) {
    // 缓存大小
    val cacheSize = ObservableField<String>("")

    // 刷新缓存大小
    fun refreshCacheSize() {
        // CacheManager returns the size as a ready-made string, which is bound to the view as is.
        val size = CacheManager.getInstance().getCacheSize(application)
        cacheSize.set(size)
    }

    // 打开关于我们页面
    fun openAboutUs(view: View) {
        // Screens opened by ARouter path need a matching route registered elsewhere in the app, or
        // navigation does nothing useful.
        ARouter.getInstance().build("/set/aboutUs").navigation()
    }

    // 打开未成年人隐私政策页面
    fun openMinorsPolicy(view: View) {
        BaseWebActivity.start(view.context, "https://site.example/home/underage.html", application.getString(R.string.privacy_web_title2))
    }

    // 打开客服页面
    fun openServiceWeb(view: View) {
        // The customer service page address is whatever string is stored in KvStore under
        // service_web_url.
        BaseWebActivity.start(view.context, KvStore.getKv().getString("service_web_url",""), "客服")
    }

    // 打开个人信息收集清单页面
    fun openInfoCollectionList(view: View) {
        BaseWebActivity.start(view.context, "http://site.example/home/informationCollection.html", "个人信息收集清单")
    }

    // 打开隐私政策页面
    fun openPrivacyPolicy(view: View) {
        BaseWebActivity.start(view.context, "https://cdn.example/live/home/privacyAgreement.html", application.getString(R.string.privacy_web_title))
    }

    // 打开用户协议页面
    fun openUserAgreement(view: View) {
        BaseWebActivity.start(view.context, "https://cdn.example/live/home/userAgreement.html", application.getString(R.string.privacy_web_title1))
    }

    // 打开第三方收集清单页面
    fun openThirdPartyList(view: View) {
        BaseWebActivity.start(view.context, "http://site.example/home/theThirdParty.html", "第三方服务收集清单")
    }

    // 打开主题设置页面
    fun openThemeConfig(view: View) {
        ARouter.getInstance().build("/set/configUITheme").navigation()
    }

    // 清理缓存
    fun clearCache(view: View) {
        // showDialog() runs before the IO task, and every outcome of CacheClearTask calls
        // model.dismissDialog(), so the
        // two stay paired.
        showDialog()
        // The task holds the view and this view model so it can read the context in the background
        // and update the dialog and cacheSize afterwards.
        ThreadUtils.executeByIo(CacheClearTask(view, this))
    }

    // 退出登录
    fun logout(view: View) {
        // These four steps are repeated in LogoffCallback.success, so a change to the logout order
        // must be made in both places.
        RequestHeaderInterceptor.authToken = ""
        CacheManager.getInstance().clearUserData()
        ARouter.getInstance().build("/main/Main")
            .navigation()
        RxBus.getDefault().post(_Login(false))
    }

    fun logoff() {
        // The request has an empty body. Success clears the token and user data, then runs the
        // same navigation and _Login(false) event as logout.
        RxNet.getInstance().postForm("/pix/app/user/v1/logoff", emptyMap<String, String>(), String::class.java, LogoffCallback())
    }

    class LogoffCallback : ResponseCallback<String>{
        override fun success(data: String?) {
            // The string returned by the server is shown directly as the toast.
            ToastUtils.showShort(data)
            RequestHeaderInterceptor.authToken = ""
            CacheManager.getInstance().clearUserData()
            ARouter.getInstance().build("/main/Main")
                    .navigation()
            RxBus.getDefault().post(_Login(false))
        }

        override fun failed(code: String?, msg: String?) {
            // On failure the message is only logged; the token and user data stay, so the user
            // remains signed in.
            LogUtils.e(msg)
        }

        override fun complete() {
        }

        override fun start(disposable: Disposable?) {
        }

    }

    class CacheClearTask(val view: View, val model: SettingViewModel) : ThreadUtils.Task<Any>(){
        /**
         * Runs on the IO thread through ThreadUtils; the null result is not used by onSuccess.
         */
        override fun doInBackground(): Any? {
            CacheManager.getInstance().clearCache(view.context)
            return null
        }

        override fun onFail(t: Throwable) {
            model.dismissDialog()
            ToastUtils.showShort("缓存清除失败")
        }

        override fun onSuccess(result: Any?) {
            model.dismissDialog()
            ToastUtils.showShort("缓存清除成功")
            // The shown size is set to a fixed "0.0KB" rather than re-read from CacheManager.
            model.cacheSize.set("0.0KB")
        }

        override fun onCancel() {
            // Cancelling also dismisses the dialog, but shows no toast.
            model.dismissDialog()
        }

    }
}
