/*
 * Shows a full-width confirmation with cancel and confirm buttons. Cancel dismisses the dialog,
 * while confirm only calls the listener set through setOnConfirmListener.
 */
package com.welravel.pixdaddy.user.ui.dialog

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.welravel.pixdaddy.base.dialog.BaseDialog
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.DialogLoginOffBinding

class LoginOffDialog : BaseDialog<DialogLoginOffBinding>() {
    private var confirmListener: OnConfirmListener? = null


    private val views: MutableMap<Int, View> = mutableMapOf()


    override fun initViews() {
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun getWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getDimAmount(): Float = 0.5f

    override fun getLayoutId(): Int = R.layout.dialog_login_off

    override fun getAnimStyle(): Int = R.style.edit_Alpha_Dialog

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Does not dismiss: the dialog stays shown unless the listener closes it, and a tap with no
     * listener set does nothing.
     */
    private fun onConfirmClick(v: View) {

        confirmListener?.onConfirm()
    }


    /**
     * Must be called before the user taps confirm for that tap to have an effect; a later call
     * replaces the listener.
     */
    fun setOnConfirmListener(onConfirmCallBack: OnConfirmListener) {
        this.confirmListener = onConfirmCallBack

    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        views.clear()
    }
}
