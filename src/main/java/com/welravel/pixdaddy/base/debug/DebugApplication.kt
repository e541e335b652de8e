/*
 * An Application subclass whose onCreate, after the base setup, runs module initialisation in two
 * passes: the ahead pass first, then the low pass.
 */
package com.welravel.pixdaddy.base.debug

import com.welravel.pixdaddy.base.config.ModuleLifecycleConfig

import me.goldze.mvvmhabit.base.BaseApplication

class DebugApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        //初始化各业务模块
        ModuleLifecycleConfig.getInstance().initModuleAhead(this)
        ModuleLifecycleConfig.getInstance().initModuleLow(this)
    }
}
