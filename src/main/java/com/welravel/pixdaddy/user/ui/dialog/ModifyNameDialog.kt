/*
 * Edits one short text value in a full-width dialog and hands the entered text to a listener on
 * confirm. The constructor values are copied into fields that initViews reads to set the hint, the
 * heading, the starting text and a character counter. A watcher keeps the counter in step with
 * each edit.
 */
package com.welravel.pixdaddy.user.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.welravel.pixdaddy.base.dialog.BaseDialog
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.DialogModifyNameBinding

/**
 * Single-field edit dialog. The title picks the hint and is shown as the heading, and text
 * pre-fills the field. The defaults give the no-argument constructor that the system re-creates
 * a shown dialog with.
 */
class ModifyNameDialog(title: String = "", text: String = "") :
    BaseDialog<DialogModifyNameBinding>() {
    private var confirmListener: OnTextConfirmListener? = null
    private var title: String
    private var text: String
    private var content: String? = null
    private var dialogTitle: String? = null
    private val views: MutableMap<Int, View> = mutableMapOf()


    override fun getWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getDimAmount(): Float = 0.5f

    override fun getLayoutId(): Int = R.layout.dialog_modify_name

    override fun getAnimStyle(): Int = R.style.edit_Alpha_Dialog

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Without a listener the confirm button does nothing and the dialog stays open; with one, the
     * current text is passed on before dismissing.
     */
    private fun onConfirmClick(v: View) {
        if (confirmListener != null) {
            confirmListener!!.onConfirm(binding.nameEdit.text.toString())
            dismiss()
        }
    }

    init {
        this.title = title
        this.text = text
        content = text
        dialogTitle = title
    }

    override fun initViews() {
        // Two exact titles get their own hints, one for the nickname and one for the custom tag;
        // any other title falls back to the eight-character hint.
        if (TextUtils.equals(title, "昵称")) {
            binding.nameEdit.hint = "输入昵称"
        } else if (TextUtils.equals(title, "添加自定义标签")) {
            binding.nameEdit.hint = "输入标签"
        } else {
            binding.nameEdit.hint = "最多八个字符"
        }
        binding.nameEdit.setText(content)
        // The counter shows the length over 8, so a pre-filled "abc" reads 3/8; it only reports
        // the count.
        binding.countText.text = content!!.length.toString() + "/" + "8"
        binding.titleText.text = dialogTitle
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Counts the whole current text after each edit, so pasting five characters into "abc"
            // shows 8/8.
            override fun afterTextChanged(editable: Editable?) {
                val size = editable?.length
                binding.countText.text = size.toString() + "/" + "8"
            }
        })
    }



    fun setOnConfirmListener(onConfirmCallBack: OnTextConfirmListener) {
        confirmListener = onConfirmCallBack
    }

    interface OnTextConfirmListener {
        fun onConfirm(text: String)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        views.clear()
    }
}
