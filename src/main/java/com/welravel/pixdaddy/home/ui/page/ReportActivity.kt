/*
 * Lets the user report a product: it reads productId from the launching intent, loads report
 * reasons through HomeViewModel into a grid, and sends the chosen reason together with the typed
 * text. The reasons list and its adapter are set together when a non-empty list arrives.
 * submitReport reads the adapter's selected position and uses it as an index into that same list,
 * so the two must always come from the same load.
 */
package com.welravel.pixdaddy.home.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.ReportReason
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.home.R
import com.welravel.pixdaddy.home.databinding.ActivityReportBinding
import com.welravel.pixdaddy.home.ui.adapter.ReportReasonAdapter
import com.welravel.pixdaddy.home.ui.viewmodel.HomeViewModel

@Route(path = "/home/report")
class ReportActivity : AppBaseActivity<ActivityReportBinding, HomeViewModel>() {

    private var reasons: List<ReportReason> = emptyList()
    private var reasonAdapter: ReportReasonAdapter? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report
    }

    // <editor-fold desc="initView">
    override fun initData() {
        // A missing extra leaves productId null, and this value is captured once for every later
        // tap on the commit button.
        val productId = intent.getStringExtra("productId")

        binding.tvReportDesc.text = "举报内容"
        binding.btnBack.setOnClickListener { view -> onCloseClick(view)  }
        viewModel.loadReportReasons()
        viewModel.reasons.observe(this){ list -> onReasonsLoaded(list) }
        binding.tvCommit.setOnClickListener(View.OnClickListener{view -> submitReport(productId,view) })
        binding.etReportContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Past 200 characters the method returns early, so the counter and the button's
                // alpha keep the values they had at the last length of 200 or less.
                if (s!!.length > 200) {
                    return
                }
                // The alpha only dims or brightens the commit button; submitReport still checks
                // for empty text on its own.
                if (s.toString().isNotEmpty()) {
                    binding.tvCommit.alpha = 1.0f
                } else {
                    binding.tvCommit.alpha = 0.5f
                }
                binding.tvInputLimit.text = "${s.length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }


    override fun initVariableId(): Int {
        return com.welravel.pixdaddy.base.BR.viewModel
    }

    private fun onReasonsLoaded(list: List<ReportReason>) {
        // An empty result is ignored, so any list and adapter from an earlier load stay in place.
        if (list.isNotEmpty()) {
            reasons = list
            reasonAdapter = ReportReasonAdapter(reasons, this@ReportActivity)
            binding.gridReason.adapter = reasonAdapter
        }
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    private fun submitReport(productId: String?, view: View?) {
        // No adapter yet (the reasons have not loaded, or came back empty) counts as no reason chosen.
        val reasonPos = if (reasonAdapter == null) -1 else reasonAdapter!!.selectedPosition
        // A null selection is read as 0, the first reason. Only a negative position, such as the
        // -1 used when there is no adapter, stops the submit.
        if ((reasonPos ?: 0) < 0) {
            ToastUtils.showShort("请选择举报理由")
            return
        }
        if (binding.etReportContent.text.toString().isEmpty()) {
            ToastUtils.showShort("请填写举报内容")
            return
        }
        val checkedProductId = productId!!
        // The same null-to-0 rule picks the reason here, so the id sent belongs to the position
        // that passed the check above.
        val reasonId = reasons[reasonAdapter!!.selectedPosition ?: 0].id!!
        // The outcome arrives in the callback. Only success closes the screen; after a failure the
        // text and the selection stay for another try.
        viewModel.submitReport(
            "2",
            checkedProductId,
            reasonId,
            "",
            binding.etReportContent.text.toString()
        ) { success ->
            if (success) {
                ToastUtils.showShort("举报成功")
                finish()
            } else {
                ToastUtils.showShort("举报失败")
            }
        }
    }

    // </editor-fold>

}
