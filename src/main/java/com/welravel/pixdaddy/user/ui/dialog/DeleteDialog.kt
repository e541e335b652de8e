/*
 * Asks the user to confirm deleting a work in a centered, 270dp-wide dialog built on the shared
 * common layout. It then runs one of two callbacks supplied by the caller. Each callback runs
 * before dismiss, and since the dialog is not cancelable, only the two buttons close it.
 */
package com.welravel.pixdaddy.user.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.welravel.pixdaddy.base.R.layout
import com.welravel.pixdaddy.base.databinding.DialogCommonBinding
import com.welravel.pixdaddy.base.dialog.BaseDialog
import com.welravel.pixdaddy.user.R

class DeleteDialog(
    private val mCancel: () -> Unit,
    private val mConfirm: () -> Unit
) : BaseDialog<DialogCommonBinding>() {
    private val views: MutableMap<Int, View> = mutableMapOf()



    override fun initViews() {
        isCancelable = false
        // The common layout's title is hidden, so only the delete prompt is shown, in black, with
        // a top margin taken from the dimension resource.
        binding.titleText.visibility = View.GONE
        binding.contentText.text = requireContext()
            .getString(R.string.usr_production_delete_prompt)
        binding.contentText.setTextColor(requireContext().resources.getColor(R.color.black))
        val lp = binding.contentText.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = requireContext().resources.getDimension(R.dimen.dp_10).toInt()
        binding.confirmText.text = requireContext().getString(R.string.usr_production_delete_sure)
        binding.cancelLayout.setOnClickListener {
            onCancelClick(it)
        }
        binding.confirmLayout.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun getWidth(): Int {
        // Converts 270dp to pixels for the current screen density.
        return SizeUtils.dp2px(270f)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun onCancelClick(v: View) {

        mCancel()
        dismiss()
    }

    /**
     * The confirm callback runs before dismissing, so the caller's delete starts even though the
     * dialog closes right after.
     */
    private fun onConfirmClick(v: View) {
        mConfirm()
        dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float = 0.5f

    override fun getLayoutId(): Int = layout.dialog_common

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        views.clear()
    }
}
