/*
 * Settings screen: it sets up the toolbar, asks SettingViewModel to refresh the cache size when
 * opened, and lets the user confirm account cancellation through a dialog. The layout binds the
 * view model under BR.viewModel, and start opens the screen from any Context.
 */
package com.welravel.pixdaddy.user.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.ActivitySettingBinding
import com.welravel.pixdaddy.user.ui.dialog.LoginOffDialog
import com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel
import com.welravel.pixdaddy.base.BR

class SettingActivity : AppBaseActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    override fun initData() {
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "设置"
        binding.toolbar.findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }


        // Runs on every initData, so the value shown in the layout reflects the cache when the
        // screen opens.
        viewModel.refreshCacheSize()

        binding.llCancellation.setOnClickListener {
            // Each tap creates a new dialog; only its confirm callback calls logoff, so dismissing
            // it does nothing.
            LoginOffDialog().apply {
                show(supportFragmentManager, "")
                setOnConfirmListener(object : LoginOffDialog.OnConfirmListener {
                    override fun onConfirm() {
                        viewModel.logoff()
                    }
                })
            }
        }
    }

    /**
     * This screen reads no intent extras.
     */
    override fun initParam() {

    }

    override fun initVariableId() = BR.viewModel

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

}
