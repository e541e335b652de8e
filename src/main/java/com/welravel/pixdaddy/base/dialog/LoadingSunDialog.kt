/*
 * A loading dialog that shows the dialog_loading layout on a transparent window background and is
 * created through newInstance with no arguments.
 */
package com.welravel.pixdaddy.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welravel.pixdaddy.base.R

/**
 * 加载中弹窗
 */
class LoadingSunDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog exists by the time onCreateView runs, so its window can be styled here; the
        // ?. calls skip this when there is none.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoadingSunDialog = LoadingSunDialog()
    }
}
