/*
 * Sets up app-wide services in order. KvStore comes first, because the night-mode choice is read
 * from it and the base URL is written to it. ARouter follows, then RxNet and ApiClient with that
 * same base URL, and LoginManager last.
 */
package com.welravel.pixdaddy.base.base

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.media.KvStore
import app.net.RxNet
import app.track.ApiClient
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.welravel.netutil.interceptor.RequestHeaderInterceptor
import com.welravel.pixdaddy.base.R
import com.welravel.pixdaddy.base.interceptor.TokenInvalidInterceptor
import com.welravel.pixdaddy.sign.utils.LoginManager

/**
 * 基础模块初始化: 路由、键值存储、网络请求、埋点与一键登录
 */
class BaseModuleInit : IModuleInit {

    /**
     * ModuleLifecycleConfig ignores the returned Boolean.
     */
    override fun onInitAhead(application: Application): Boolean {
        KvStore.init(application)
        // 主题: 夜间模式的选择在重启后仍然生效
        AppCompatDelegate.setDefaultNightMode(if (KvStore.getKv().getBoolean("app_theme_night"))
            AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        ARouter.init(application)
        // The server's address is a setting: the resource base_url, or the system property of the same name.
        val baseUrl = System.getProperty("base_url") ?: application.getString(R.string.base_url)
        KvStore.getKv().put("key_base_url", baseUrl)
        // Values handed to RxNet on every init: package name, version name and code, the Android
        // ID as device id, and official as both market and channel.
        val headers = RequestHeaderInterceptor.Builder()
            .setAppId(application.packageName)
            .setAppVersion(AppUtils.getAppVersionName())
            .setAppVersionCode(AppUtils.getAppVersionCode().toString())
            .setDeviceId(DeviceUtils.getAndroidID())
            .setDeviceType("android")
            .setMarket("official")
            .setChannel("official")
            .build()
        RxNet.getInstance().init(application, baseUrl, headers, TokenInvalidInterceptor())
        ApiClient.initRequestApi(baseUrl)
        LoginManager.getInstance().init(application)
        return false
    }

    override fun onInitLow(application: Application): Boolean {
        return false
    }
}
