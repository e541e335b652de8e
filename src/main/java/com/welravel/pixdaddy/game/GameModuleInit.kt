/*
 * Both init hooks only write an error-level log line through KLog and return false, doing no other
 * setup.
 */
package com.welravel.pixdaddy.game

import android.app.Application
import com.welravel.pixdaddy.base.base.IModuleInit
import me.goldze.mvvmhabit.utils.KLog

/**
 * 首页模块初始化
 */
class GameModuleInit : IModuleInit {

    override fun onInitAhead(application: Application): Boolean {
        KLog.e("首页模块初始化 -- onInitAhead")
        return false
    }

    override fun onInitLow(application: Application): Boolean {
        KLog.e("首页模块初始化 -- onInitLow")
        return false
    }
}
