/*
 * Hosts a WebView whose URL and title arrive as intent extras, usually via start. It enables
 * JavaScript and DOM storage and sends every navigation through the overridable shouldOverrideUrl
 * hook. A file picker opened by the page is answered from the system gallery: the page's callback
 * is held until onActivityResult delivers the chosen URI. Results from other screens under request
 * codes 1001, 1003 and 1004 are passed back into the page as JavaScript calls.
 */
package com.welravel.pixdaddy.base.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.LogUtils
import com.welravel.pixdaddy.base.BR
import com.welravel.pixdaddy.base.R
import com.welravel.pixdaddy.base.databinding.ActivityBaseWebBinding

import java.io.File

open class BaseWebActivity : AppBaseActivity<ActivityBaseWebBinding, WebViewViewModel>() {
    //适配安卓5.0后版本的回调
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept apart from the 1001/1003/1004 codes that onActivityResult also dispatches on.
     */
    val chooserRequestCode = 2001
    /**
     * Replaced by openImageChooser and handed to the page when the picker returns OK without a
     * result intent.
     */
    var imageUri = Uri.parse("")

    companion object {
        // FLAG_ACTIVITY_NEW_TASK lets this be called from a non-activity context; onCreate reads
        // the "url" and "title" extras.
        fun start(context: Context, url: String?, title: String?) {
            val i = Intent(context, BaseWebActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("url", url)
            i.putExtra("title", title)

            context.startActivity(i)
        }
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_base_web
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Open so subclasses can swap it. Apart from onShowFileChooser, each override only delegates
     * to the default behaviour.
     */
    open val webChromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // 保存回调，结果在 onActivityResult 中返回
                setFilePathCallback(filePathCallback)
                openImageChooser()
                // Returning true tells the WebView that this code will answer filePathCallback,
                // which handleChooserResult later does, passing null on cancel.
                return true
            }
        }

    fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
    }

    /**
     * 打开系统的图库选择图片
     */
    fun openImageChooser() {
        // Stores a timestamp-named file URI in imageUri as a fallback result, then opens a gallery
        // pick wrapped in a chooser.
        val storageState = Environment.getExternalStorageState()
        val path = storageState + File.separator + Environment.DIRECTORY_ALARMS + File.separator
        val name = "IMG_" + System.currentTimeMillis()
        val file = File(path + name)
        imageUri = Uri.fromFile(file)
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val intentChooser = Intent.createChooser(intent, "选择")
        //开启系统图库代码
        startActivityForResult(intentChooser, chooserRequestCode)
    }

    /**
     * 扫描图片，将图片添加到系统图库
     */
    fun scanImageFile() {
        // Called on every successful picker result, before the result is handed back to the page.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = imageUri
        sendBroadcast(intent)
    }

    /**
     * Both overloads consume every URL. The hook may claim the URL; otherwise it is loaded
     * explicitly in this same WebView, so links never leave the activity.
     */
    open val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (shouldOverrideUrl(url)) {
                    return true
                }
                view.loadUrl(url)
                return true
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (shouldOverrideUrl(request.url.toString())) {
                    return true
                }
                view.loadUrl(request.url.toString())
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                onPageLoaded()
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }

            //重写WebViewClient的onReceivedSslError方法：
            public override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 父类实现会取消加载证书有误的页面
                super.onReceivedSslError(view, handler, error)
                LogUtils.e("stu_error", error.toString() + "")

            }
        }

    // 本地应用拦截功能
    open fun shouldOverrideUrl(url: String): Boolean {
       return false

    }

    /**
     * Runs after every page finishes loading; empty by default.
     */
    open fun onPageLoaded() {}

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 1001, 1003 and 1004 forward a string extra to a matching page function, but only
        // when the result code is 1002. The picker code answers the pending file callback, or only
        // logs if none is waiting.
        when (requestCode) {
            1001 -> {
                if (resultCode == 1002) {
                    val resultStr = data?.getStringExtra("key_elements_str")
                    callJavaScript("getImageResponse", resultStr)
                }

            }
            1003 -> {
                if (resultCode == 1002) {
                    val resultStr = data?.getStringExtra("key_publish_cover_info")
                    callJavaScript("setCoverSource", resultStr)
                }

            }
            1004 -> {
                if (resultCode == 1002) {
                    val resultStr = data?.getStringExtra("key_origin_cut_image")
                    callJavaScript("setOriginCutImage", resultStr)
                }

            }
            chooserRequestCode -> {
                if (null != filePathCallback) {
                    handleChooserResult(resultCode, data)
                    return
                }
                LogUtils.d("BaseWEB", "error")
                return
            }
        }
    }

    /**
     * call JavaScript
     */
    fun callJavaScript(method: String, param: String?) {
        // 转义参数，避免破坏单引号包裹的 JS 字符串
        val escaped = param?.replace("\\", "\\\\")?.replace("'", "\\'")
            ?.replace("\n", "\\n")?.replace("\r", "\\r")
        val str = "window:Pixdaddy.$method('$escaped')"
        // The JavaScript return value is ignored.
        binding!!.webView.evaluateJavascript(str) { }


    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The clients are attached before loadUrl, so the first navigation already goes through
        // shouldOverrideUrl.
        binding.webView.setWebChromeClient(webChromeClient)
        binding.webView.webViewClient = webViewClient

        val webSettings = binding.webView.settings
        // 设置必要的制度属性
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true            //设置可以访问文件
        webSettings.mediaPlaybackRequiresUserGesture = false  //设置允许自动加载媒体
        webSettings.setUseWideViewPort(true)          //将图片调整到合适webView 的大小
        webSettings.setLoadWithOverviewMode(true)     // 缩放至屏幕的大小
        webSettings.setSupportZoom(true)              //设置支持缩放
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        // Without a url extra nothing loads; a null title leaves the title text empty.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
        binding.titleText.text = title
        binding.ivBack.setOnClickListener { v: View -> onBackClick(v) }

    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * 处理文件选择器的回调
     *
     * @param intent
     */
    fun handleChooserResult(resultCode: Int, intent: Intent?) {
        // An OK result with a data URI sends that URI. OK with an intent but no URI sends null. OK
        // with no intent sends imageUri, and any other result sends null. The callback is cleared
        // afterwards so it is answered once.
        val result: Array<Uri>? = null
        if (RESULT_OK == resultCode) {
            scanImageFile()
            if (intent != null) {
                val uri = intent.data
                LogUtils.d("BaseWEB", "uri=$uri")
                if (uri != null) {
                    filePathCallback?.onReceiveValue(arrayOf(uri))
                } else {
                    filePathCallback?.onReceiveValue(result)
                }
            } else {
                LogUtils.d("BaseWEB", "data=null")
                LogUtils.d("BaseWEB", "imageUri=$imageUri")
                filePathCallback?.onReceiveValue(arrayOf(imageUri))
            }
        } else {
            filePathCallback?.onReceiveValue(result)
        }
        filePathCallback = null
    }


}
