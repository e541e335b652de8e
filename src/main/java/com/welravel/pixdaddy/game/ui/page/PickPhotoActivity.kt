/*
 * Drives a media picker. initData reads the ParamsBean, builds a MediaPresenter and a
 * GalleryPresenter on the recycler, starts the media load and subscribes to the upload client.
 * Picks arrive in onItemSelected: a photo goes to the crop page for a result, which is read back
 * in onActivityResult, and a video goes to the upload client, whose answer reaches
 * onVideoUploaded. Either path ends with result 1002 and finish.
 */
package com.welravel.pixdaddy.game.ui.page

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.game.selector.GalleryPresenter
import app.game.selector.MediaPresenter
import app.game.selector.MediaScanner
import app.json.GsonDecoder
import app.media.UriUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.alioss.oss.UploadFileClient
import com.welravel.pixdaddy.base.BR
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.bean.MediaInfo
import com.welravel.pixdaddy.game.databinding.ActivityPickPhotoBinding
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel

/**
 * 选择图片: the device's photos (or videos when showVideo), with a capture tile when useCamera. A photo goes
 * on to the crop page; whatever the crop (and compose) page answers with result 1002 is handed back to this
 * page's caller. A video is uploaded as it is and answered as a cover of type 2.
 */
@Route(path = "/game/gamePickPicture")
class PickPhotoActivity : AppBaseActivity<ActivityPickPhotoBinding, GameViewModel>(), GalleryPresenter.ActionListener {
    private var paramsBean: ParamsBean? = null
    private lateinit var mediaPresenter: MediaPresenter
    private lateinit var galleryPresenter: GalleryPresenter
    private val uploadFileClient = UploadFileClient()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_pick_photo

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // The caller must put a ParamsBean under key_param_bean, because the non-null cast fails
        // without it; this same object is then edited and passed on to the next page.
        paramsBean = intent.getSerializableExtra("key_param_bean") as ParamsBean
        binding.ivGalleryBack.setOnClickListener { finish() }
        mediaPresenter = MediaPresenter(this, GsonDecoder())
        // Type 2 is the value onItemSelected treats as a video.
        mediaPresenter.setMediaType(if (paramsBean?.showVideo == true) 2 else 1)
        galleryPresenter = GalleryPresenter(binding.galleryRecycler, mediaPresenter, MediaScanner(this), null,
            paramsBean?.useCamera == true)
        galleryPresenter.setOnItemClickListener(this)
        mediaPresenter.loadMedia()
        // Observed with this activity as lifecycle owner, so upload results reach onVideoUploaded
        // only while the page is active.
        uploadFileClient.uploadPicToOssLD.observe(this) { onVideoUploaded(it) }
    }

    override fun onItemSelected(mediaInfo: MediaInfo?) {
        val media = mediaInfo ?: return
        val uri = Uri.parse(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.uri else "file://" + media.path)
        // If UriUtil yields a null or empty path, the media's own path is used instead.
        val path = UriUtil.getPath(this, uri).takeUnless { TextUtils.isEmpty(it) } ?: media.path
        if (media.mediaType == 2) {
            showDialog("视频上传中")
            // The upload runs asynchronously, and the dialog stays up until onVideoUploaded
            // dismisses it.
            uploadFileClient.getOSSTokenAndUploadPic(this, "hangzhou", path, "video")
            return
        }
        paramsBean?.photoPath = path
        paramsBean?.pictureSource = 1
        // Started for a result with REQUEST_CROP, so the crop page's answer comes back through
        // onActivityResult.
        ARouter.getInstance().build("/game/gamePhotoCrop")
            .withSerializable("key_param_bean", paramsBean)
            .navigation(this, REQUEST_CROP)
    }

    override fun onAddClick() {
        paramsBean?.openGallery = false
        paramsBean?.cameraId = 0
        // Started without a request code, so nothing from the camera page returns through
        // onActivityResult.
        ARouter.getInstance().build("/game/TakePhotoActivity")
            .withSerializable("key_param_bean", paramsBean)
            .navigation()
    }

    private fun onVideoUploaded(it: com.welravel.netutil.module.DataResult<String>) {
        dismissDialog()
        // On failure the toast is shown and the page stays open for another pick.
        if (!it.responseStatus.isSuccess) {
            ToastUtils.showShort("视频上传失败，请稍后重试")
            return
        }
        val intent = Intent()
        // Example: an uploaded url u becomes {"type":"2","url":"u"} under key_publish_cover_info.
        intent.putExtra("key_publish_cover_info", GsonUtils.toJson(mapOf("type" to "2", "url" to it.result)))
        setResult(1002, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as backing out of the crop page, leaves this page open.
        if (requestCode == REQUEST_CROP && resultCode == 1002) {
            setResult(1002, data)
            finish()
        }
    }

    companion object {
        private const val REQUEST_CROP = 1001
    }
}
