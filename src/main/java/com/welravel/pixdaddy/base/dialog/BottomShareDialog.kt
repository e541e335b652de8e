/*
 * A bottom sheet that fetches share data for one product and lets the user share it as a web page
 * or copy its link. onCreate restores the product id from the arguments and starts a network
 * request, and that request's success callback fills shareInfo. Both action buttons read shareInfo
 * later. onCreateView inflates the layout and wires the three buttons. onStart then fixes the
 * sheet at 185dp and expands it. Until the request succeeds, sharing does nothing and copying
 * copies an empty string.
 */
package com.welravel.pixdaddy.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welravel.netutil.module.ShareInfoBean
import com.welravel.pixdaddy.base.R

import app.net.RxNet
import app.net.callback.ResponseCallback
import com.welravel.pixdaddy.base.util.DensityUtils
import app.media.ShareHelper

import io.reactivex.disposables.Disposable

// The defaults give the no-argument constructor with which the system makes the sheet again.
class BottomShareDialog(context: Context? = null, productId: String = "")
    : BottomSheetDialogFragment() {

    private var closeButton: ImageView? = null
    private var shareWxButton: LinearLayout? = null
    private var copyUrlButton: LinearLayout? = null
    /**
     * This is the context given at construction. After the system recreates the sheet it is null
     * until onCreate falls back to the host context.
     */
    private var mContext: Context?
    private var shareInfo: ShareInfoBean? = null
    /**
     * This is also written into the arguments so it survives recreation. onCreate reads it back
     * and keeps the current value when the key is absent.
     */
    private var productId: String = productId

    init {
        this.mContext = context
        arguments = Bundle().apply { putString("productId", productId) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onShareWxClicked(view: View) {
        // Returns silently while the request is pending or has failed, because shareInfo is still
        // null.
        val info = shareInfo ?: return
        ShareHelper.shareWebpage(mContext, info)
    }

    /**
     * 复制分享链接
     */
    private fun onCopyUrlClicked(view: View) {
        // Uses the fragment's own context rather than mContext. With no share info, or a null
        // htmlUrl, an empty string is copied.
        ShareHelper.copyText(context, shareInfo?.htmlUrl ?: "")
    }

    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.dialog_close_btn)
        shareWxButton = view.findViewById(R.id.share_wx);
        copyUrlButton = view.findViewById(R.id.copy_url);
        closeButton?.setOnClickListener { onCloseClicked(it) }
        shareWxButton?.setOnClickListener { onShareWxClicked(it) }
        copyUrlButton?.setOnClickListener { onCopyUrlClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Made again by the system (rotation, restore), the sheet takes its product from its
        // arguments and its host as context.
        productId = requireArguments().getString("productId", productId)
        mContext = mContext ?: context
        // Runs on every onCreate, so a recreated sheet fetches again. A null body in the success
        // callback leaves shareInfo unchanged.
        RxNet.getInstance().getWithParams("/pix/app/ugc/v1/share/getProduction",
                mapOf("productionId" to productId), ShareInfoBean::class.java, object : ResponseCallback<ShareInfoBean> {
            override fun success(data: ShareInfoBean?) {
                data?.let { bean ->
                    shareInfo = bean
                }

            }

            override fun failed(code: String?, msg: String?) {
                // Only shows a toast. shareInfo stays null, so the share button then does nothing.
                ToastUtils.showShort("作品信息错误，请稍后重试");
            }

            override fun complete() {
            }

            override fun start(d: Disposable?) {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_share_container, container, false)
        bindViews(view)
        return view;
    }

    override fun onStart() {
        super.onStart()

        // The sheet's container height is forced to 185dp, converted to pixels, for example 555px
        // at density 3.0.
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val params = bottomSheet?.layoutParams;
        if (params != null) {
            params.height = DensityUtils.dp2px(mContext, 185f);
        }
        bottomSheet?.layoutParams = params;

        // The !! throws if the dialog or its window lacks this container. The peek height matches
        // the fixed height, and the state is set to expanded so the sheet opens fully at once.
        val behavior = BottomSheetBehavior.from(bottomSheet!!);
        behavior.peekHeight = DensityUtils.dp2px(mContext, 185f);
        behavior.state = BottomSheetBehavior.STATE_EXPANDED;
    }
}
