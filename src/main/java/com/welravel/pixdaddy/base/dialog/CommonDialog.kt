/*
 * A centred confirmation dialog, 270dp wide with wrap-content height, shaped through BaseDialog's
 * getWidth, getHeight, getGravity and getLayoutId overrides. initViews fills the title, content
 * and both button labels from the constructor arguments, and each button runs its callback before
 * dismissing.
 */
package com.welravel.pixdaddy.base.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils
import com.welravel.pixdaddy.base.R
import com.welravel.pixdaddy.base.databinding.DialogCommonBinding

class CommonDialog(private val mContext: Context,
                   private val cancelable: Boolean,
                   private val title: String?,
                   private val mContent: String,
                   private val mLeft: String,
                   private val mRight: String,
                   private val mCancel: () -> Unit,
                   private val mConfirm: () -> Unit,
                   private var showButtons: Boolean
) : BaseDialog<DialogCommonBinding>() {

    /**
     * mCancel runs before dismiss, so an exception thrown by the callback leaves the dialog open.
     */
    private fun onCancelClicked(view: View) {
        mCancel()
        dismiss()
    }

    private fun onConfirmClicked(view: View){
        mConfirm()
        dismiss()
    }


    override fun getWidth(): Int {
      return  SizeUtils.dp2px(270f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_common
    }

    override fun initViews() {
        // Decides whether back press or an outside touch may close the dialog.
        isCancelable = cancelable
        binding.run {
            // A null title falls back to the common_dialog_title string resource.
            titleText.text = title ?: mContext.resources.getString(R.string.common_dialog_title)
            contentText.text = mContent
            cancelText.text = mLeft
            confirmText.text = mRight

            // Hides the cancel button and the line02 divider, leaving only confirm. The cancel
            // listener is still attached below.
            if (!showButtons) {
                cancelLayout.visibility = View.GONE
                line02.visibility = View.GONE
            }

            cancelLayout.setOnClickListener { onCancelClicked(it) }
            confirmLayout.setOnClickListener { onConfirmClicked(it) }
        }

    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
