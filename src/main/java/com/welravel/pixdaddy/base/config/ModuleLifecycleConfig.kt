/*
 * Initialises the app's modules by class name in two passes, ahead and low, creating each listed
 * module reflectively through its no-argument constructor.
 */
package com.welravel.pixdaddy.base.config

import android.app.Application
import com.welravel.pixdaddy.base.base.IModuleInit
import me.goldze.mvvmhabit.utils.KLog

/**
 * 作为组件生命周期初始化的配置类，通过反射机制，动态调用每个组件初始化逻辑
 */
class ModuleLifecycleConfig private constructor() {

    /** 初始化组件-靠前 */
    fun initModuleAhead(application: Application) {
        modules().forEach { it.onInitAhead(application) }
    }

    /** 初始化组件-靠后 */
    fun initModuleLow(application: Application) {
        modules().forEach { it.onInitLow(application) }
    }

    /**
     * Builds fresh instances on every call, so the two passes never share a module object. A class
     * that can't be found or built is logged and skipped, and the rest keep MODULES order.
     */
    private fun modules(): List<IModuleInit> = MODULES.mapNotNull { name ->
        try {
            Class.forName(name).getDeclaredConstructor().newInstance() as IModuleInit
        } catch (e: ReflectiveOperationException) {
            KLog.e("module init not found: $name")
            null
        }
    }

    companion object {
        /** 基础模块在前，业务模块在后 */
        private val MODULES = listOf(
            "com.welravel.pixdaddy.base.base.BaseModuleInit",
            "com.welravel.pixdaddy.game.GameModuleInit"
        )
        private val instance = ModuleLifecycleConfig()

        @JvmStatic
        fun getInstance(): ModuleLifecycleConfig = instance
    }
}
