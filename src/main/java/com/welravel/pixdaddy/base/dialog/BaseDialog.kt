/*
 * Lets a subclass supply a layout and its view set-up, inflates that layout through data binding,
 * and styles the dialog window on each start from overridable size, gravity, dim and animation
 * values.
 */
package com.welravel.pixdaddy.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * 数据绑定弹窗基类: 子类给出布局和视图初始化, 可改窗口大小、位置、遮罩和动画
 */
abstract class BaseDialog<B : ViewDataBinding> : DialogFragment() {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDimAmount(): Float = 0.5f

    open fun getAnimStyle(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned before initViews runs, so subclasses may use it there; reading it
        // before onCreateView throws.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initViews()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog; when there is no dialog window,
        // nothing is styled.
        val window = dialog?.window ?: return
        window.setLayout(getWidth(), getHeight())
        window.setGravity(getGravity())
        window.setDimAmount(getDimAmount())
        // A transparent window background lets the layout's own background and shape show through.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (getAnimStyle() != 0) {
            window.setWindowAnimations(getAnimStyle())
        }
    }
}
