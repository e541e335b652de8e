/*
 * Shows a non-cancelable notice inside a NoviceGuideDialog with the same theme, where only the
 * btn_know view dismisses it.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.welravel.pixdaddy.base.R

class VideoDurationDialog(val context: Context) {

    fun create(): NoviceGuideDialog {
        val inflater = LayoutInflater.from(context)
        // 实例化自定义的布局文件
        val layout: View = inflater.inflate(R.layout.dialog_video_duration, null)
        val dialog = NoviceGuideDialog(context, R.style.MyDialogStyle)
        layout.findViewById<TextView>(R.id.btn_know).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(layout)
        // Back press and outside taps are both disabled, so the button is the only way out.
        dialog.setCancelable(false) // 设置窗口外点击是否可用
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

}
