/*
 * Shows the recently played works list. initData adds status-bar padding, sets the toolbar title
 * and back button, and places one WorksFragment built with no user id and workType 2 into the
 * container. start launches the screen from any Context.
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
import com.welravel.pixdaddy.user.databinding.ActivityPlayHistoryBinding
import com.welravel.pixdaddy.user.ui.viewmodel.HistoryViewModel
import com.welravel.pixdaddy.base.BR

class PlayHistoryActivity : AppBaseActivity<ActivityPlayHistoryBinding, HistoryViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_play_history

    override fun initData() {
        // Top padding equal to the status bar height keeps the toolbar from sitting under it.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "最近玩过"
        binding.toolbar.findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }

        // Replace leaves only one fragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                WorksFragment.newInstance(
                    userId = null,
                    workType = 2
                )
            ).commit()
    }

    override fun initVariableId() = BR.viewModel


    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, PlayHistoryActivity::class.java))
        }
    }

}
