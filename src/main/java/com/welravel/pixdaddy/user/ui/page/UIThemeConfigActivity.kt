/*
 * Lets the user choose the day or night theme, reached by the ARouter path "/set/configUITheme".
 * initData reads the "app_theme_night" flag from KvStore to decide which option shows the checked
 * icon. Tapping an option writes the flag and then sets AppCompatDelegate's default night mode to
 * match. The click handlers do not change the icons themselves.
 */
package com.welravel.pixdaddy.user.ui.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.facade.annotation.Route
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.ActivityUiThemeBinding
import com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel
import app.media.KvStore
import com.welravel.pixdaddy.base.BR

@Route(path = "/set/configUITheme")
class UIThemeConfigActivity : AppBaseActivity<ActivityUiThemeBinding, SettingViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ui_theme
    }

    override fun initData() {
        super.initData()

        // The check icons follow this stored flag only when initData runs.
        val isNight=KvStore.getInstance().getBoolean("app_theme_night")

        if(isNight){
            binding.nightModeIcon.setBackgroundResource(R.mipmap.icon_check_on_circle)
            binding.dayModeIcon.setBackgroundResource(R.mipmap.photo_chooes_un_selected)
        }else{
            binding.nightModeIcon.setBackgroundResource(R.mipmap.photo_chooes_un_selected)
            binding.dayModeIcon.setBackgroundResource(R.mipmap.icon_check_on_circle)
        }

        binding.dayThemeContainer.setOnClickListener {
            // Storing the flag before the mode is applied means any later initData reads the new
            // choice.
            KvStore.getInstance().putBoolean("app_theme_night",false)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        binding.nightThemeContainer.setOnClickListener {
            KvStore.getInstance().putBoolean("app_theme_night",true)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        binding.backButton.setOnClickListener { finish() }
    }

    override fun initVariableId() = BR.viewModel

}
