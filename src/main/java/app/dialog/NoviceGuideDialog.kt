/*
 * Builds a cancelable guide dialog that plays a looping Lottie animation. The Builder inflates the
 * layout, starts the animation, sets a tap handler that stops it and dismisses, then attaches the
 * layout. The dialog class adds nothing beyond the theme it passes on.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.welravel.pixdaddy.base.R

class NoviceGuideDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class Builder(val context: Context) {
        fun setTag(tag: String): Builder {
            return this
        }

        fun create(): NoviceGuideDialog {
            val inflater = LayoutInflater.from(context)
            // 实例化自定义的布局文件
            val layout: View = inflater.inflate(R.layout.dialog_novice_guide, null)
            val dialog = NoviceGuideDialog(context, R.style.MyDialogStyle)
            //加载动画控件
            val guideLottie = layout.findViewById<LottieAnimationView>(R.id.guide_anim)
            val loadingView = layout.findViewById<LinearLayout>(R.id.dialog_loading_view)
            // The animation is loaded from the app assets by file name and loops until it is
            // cancelled.
            guideLottie.setAnimation("skeleton.json")
            guideLottie.loop(true)
            guideLottie.playAnimation()
            // Tapping the loading view stops and clears the animation before dismissing the
            // dialog.
            loadingView.setOnClickListener { v: View? ->
                guideLottie.cancelAnimation()
                guideLottie.clearAnimation()
                dialog.dismiss()
            }
            dialog.setContentView(layout)
            dialog.setCancelable(true) // 设置窗口外点击是否可用
            // Back press and outside taps also close the dialog, but only a tap on the loading
            // view cancels the animation.
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }

    }
}
