package com.welravel.pixdaddy.game

import android.app.Application
import com.welravel.pixdaddy.base.base.IModuleInit
import h.a.a.f.a

/**
 * 首页模块初始化
 */
class GameModuleInit : IModuleInit {

    /**
     * Both init hooks only write a log line and return false.
     */
    override fun onInitAhead(application: Application): Boolean {
        a.a("首页模块初始化 -- onInitAhead")
        return false
    }

    override fun onInitLow(application: Application): Boolean {
        a.a("首页模块初始化 -- onInitLow")
        return false
    }
}
