package com.welravel.pixdaddy.base.base

import android.app.Application

/**
 * 提供给组件初始化用的接口
 */
interface IModuleInit {

    /** 优先初始化的服务 */
    fun onInitAhead(application: Application): Boolean

    /** 优先级低的初始化服务 */
    fun onInitLow(application: Application): Boolean
}
