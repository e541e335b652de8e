/*
 * Shows a full-width bottom sheet with three choices and reports the tapped row to a listener. The
 * first two labels depend on the type passed in. That type is fixed at construction and read in
 * initViews. Each tap calls the listener with its row index, or does nothing if no listener has
 * been set.
 */
package com.welravel.pixdaddy.user.ui.dialog

import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.welravel.pixdaddy.base.dialog.BaseDialog
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.DilaogBottomAnimBinding

class BottomAnimDialog(initialType: Int) : BaseDialog<DilaogBottomAnimBinding>() {

    private val views: MutableMap<Int, View> = mutableMapOf()
    private var selectListener: OnSelectListener? = null
    private var initialType = 0
    var type = 0
        private set

    override fun getWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0.5f

    override fun getLayoutId(): Int = R.layout.dilaog_bottom_anim

    override fun getAnimStyle(): Int = R.style.translate_Bottom_Anim

    init {
        this.initialType = initialType
        type = initialType
    }

    override fun initViews() {
        // SEX gets the boy and girl labels; any other value, HEAD included, gets the take-photo
        // and pick-from-album labels.
        if (type == SelectType.SEX.value) {
            binding.selectFirstText.text = "男孩"
            binding.selectSecondText.text = "女孩"
        } else {
            binding.selectFirstText.text = "拍照"
            binding.selectSecondText.text = "从手机相册选择"
        }
        binding.selectFirstText.setOnClickListener {
            onFirstClick(it)
        }
        binding.selectSecondText.setOnClickListener {
            onSecondClick(it)
        }
        binding.selectThirdText.setOnClickListener {
            onThirdClick(it)
        }
    }

    /**
     * The index is the row, not the type: with type SEX, tapping the second row reports 1, just as
     * it does for HEAD.
     */
    fun onFirstClick(view: View) {
        selectListener?.onSelect(0)
    }

    private fun onSecondClick(view: View) {
        selectListener?.onSelect(1)
    }

    private fun onThirdClick(view: View) {
        selectListener?.onSelect(2)
    }

    fun setOnSelectListener(onSelectClick: OnSelectListener) {
        this.selectListener = onSelectClick
    }

    /**
     * Receives 0, 1 or 2 for the first, second and third rows.
     */
    interface OnSelectListener {
        fun onSelect(type: Int)
    }

    enum class SelectType(val value: Int) {
        HEAD(0),
        SEX(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        views.clear()
    }

}
