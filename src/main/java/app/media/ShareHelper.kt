/*
 * Shares a web page to a WeChat chat and copies text to the clipboard. shareWebpage checks that
 * WeChat is installed, stores the bean's content and cover URL in the companion's shared fields
 * and builds the message. It then runs sendToWeChat on a new thread, which reads those fields back
 * to set the description and a thumbnail from BitmapUtil before sending.
 */
package app.media

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.ShareInfoBean
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 分享
 */
class ShareHelper {
    companion object {
        /**
         * Written by shareWebpage and read later by sendToWeChat on its worker thread; null when
         * the bean or the matching field is null.
         */
        var cover: String? = null
        var content: String? = null

        /**
         * 分享到微信
         *
         * @param context
         * @param msg
         */
        fun sendToWeChat(context: Context?, msg: WXMediaMessage, iwxapi: IWXAPI) {

            // 设置描述
            // 设置缩略图
            val bitmap: Bitmap = loadCover(context)
            msg.description = content
            msg.thumbData = ConvertUtils.bitmap2Bytes(bitmap)
            val req = SendMessageToWX.Req()
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            // WXSceneSession sends to a chat conversation rather than to moments or favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession
            iwxapi.sendReq(req)
        }

        // 复制文本
        fun copyText(context: Context?, text: String) {
            // Empty text returns at once, without touching the clipboard or showing the toast.
            if (TextUtils.isEmpty(text)) return
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", text)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShort("复制成功")
        }

        private fun loadCover(context: Context?): Bitmap {
            return BitmapUtil.loadBitmap(context, cover, 200, 250)
        }

        /**
         * 分享网页
         *
         * @param context
         * @param bean
         */
        fun shareWebpage(context: Context?, bean: ShareInfoBean?) {

            // IWXAPI 是第三方app和微信通信（openApi）的接口
            val iwxapi =
                WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            // 将该app注册到微信
            iwxapi.registerApp("YOUR_WECHAT_APP_ID")

            // 判断是否安装微信
            if (!iwxapi.isWXAppInstalled) {
                // When WeChat is missing, nothing is stored or sent.
                ToastUtils.showShort("你还没有微信，请检查后重试")
                return
            }
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            content = bean?.content
            cover = bean?.coverUrl
            val webPage = WXWebpageObject()
            val msg = WXMediaMessage(webPage)
            // 这里替换一个链接地址
            webPage.webpageUrl = bean?.htmlUrl
            msg.title = bean?.title

            // Loading the thumbnail and sending happen on a new thread, so this method returns
            // before the request goes out.
            Thread { this.sendToWeChat(context, msg, iwxapi) }.start()
        }
    }
}
