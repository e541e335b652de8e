/*
 * Shows a static about page reached by route path, using the shared setting view model as its
 * binding variable. During data setup it pads the root below the status bar, sets the toolbar
 * title and makes the toolbar back button close the activity.
 */
package com.welravel.pixdaddy.user.ui.page

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.welravel.pixdaddy.base.BR
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.ActivityAboutUsBinding
import com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel

@Route(path = "/set/aboutUs")
class AboutUsActivity : AppBaseActivity<ActivityAboutUsBinding, SettingViewModel>() {
    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_about_us
    }

    override fun initVariableId(): Int {
        return BR.settingViewModel
    }

    override fun initData() {
        // Top padding equal to the status bar height keeps the toolbar out from under the status
        // bar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "关于我们"
        binding.toolbar.findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackClick()
        }
    }

    private fun onBackClick() {
        finish()
    }
}
