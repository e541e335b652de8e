/*
 * Shows the photo at ParamsBean.photoPath in a crop view and saves the crop as a new PNG in the
 * cache directory. After a successful save, navigateNext branches on cameraType. USER, PUBLISH and
 * PHOTO upload the crop, and onCropUploaded handles the returned URL. COMPOSE opens the compose
 * page for a result, and any other type opens the material set page with the local path. Results
 * handed back to the caller always use result code 1002.
 */
package com.welravel.pixdaddy.game.ui.page

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.alioss.oss.UploadFileClient
import com.welravel.netutil.module.DataResult
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.contract._UserInfoModify
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.databinding.ActivityCropBinding
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel
import com.welravel.pixdaddy.base.BR
import type.PostType
import app.media.FileUtil
import com.blankj.utilcode.util.LogUtils
import app.media.ThreadUtils2
import me.goldze.mvvmhabit.bus.RxBus
import java.io.File

@Route(path = "/game/gamePhotoCrop")
class CropActivity : AppBaseActivity<ActivityCropBinding, GameViewModel>() {
    var paramsBean: ParamsBean? = null
    /**
     * Set by cropImage before saving. navigateNext and onCropUploaded read it, so it refers to the
     * most recent crop.
     */
    private var cropPath: String? = null
    private val uploadFileClient = UploadFileClient()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_crop
    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        paramsBean = intent.getSerializableExtra("key_param_bean") as ParamsBean
        // pictureSource 1 selects the first label, and any other value, including null, selects
        // the second.
        binding.tvBackLast.setText(if (paramsBean?.pictureSource == 1) "重新选择" else "重新拍")
        loadImagePath()
        bindClickListeners()
        uploadFileClient.uploadPicToOssLD?.observe(this) { onCropUploaded(it) }
    }

    private fun cropImage(): Any? {
        val dir = FileUtil.getCacheFilePath(this)
        // The millisecond timestamp keeps each crop distinct, giving names like
        // _clip_<millis>_.png under the cache directory.
        cropPath = dir + File.separator + "_clip_" + System.currentTimeMillis() + "_.png"
        // The return value of saveCrop is handed to onCropComplete, which ignores it.
        return binding.cropView.saveCrop(cropPath)
    }

    private fun onCropComplete(
        result: Any?,
        error: Throwable?
    ) {
        // Only a thrown error stops navigation. Any result value, including null, proceeds.
        if (error != null) {
            ToastUtils.showShort("保存失败")
            return
        }
        navigateNext()
    }

    /**
     * The dialog is dismissed first so it closes on both failure and success.
     */
    private fun onCropUploaded(it: DataResult<*>) {
        dismissDialog()
        if (it.responseStatus.isSuccess.not()) {
            ToastUtils.showShort("图片上传失败，请稍后重试")
            return
        }

        // PHOTO hands the uploaded crop's URL back to the caller (the game's getOriginCutImage).
        if (paramsBean?.cameraType?.code == PostType.PHOTO.code) {
            setResult(1002, Intent().putExtra("key_origin_cut_image", it.result as String))
            finish()
            return
        }
        if (paramsBean?.cameraType?.code == PostType.PUBLISH.code) {
            val intent = Intent()
            // The caller receives JSON with type "1" and the uploaded url under
            // key_publish_cover_info.
            val jsonData = GsonUtils.toJson(
                mapOf(
                    "type" to "1",
                    "url" to it.result
                )
            )
            intent.putExtra("key_publish_cover_info", jsonData)
            setResult(1002, intent)
            finish()
            return
        }
        // Only USER uploads and reaches this point. The activity finishes, then posts
        // _UserInfoModify with the URL and the local crop path, or an empty string if the path is
        // null.
        finish()
        LogUtils.i("EditUserInfoActivity")
        RxBus.getDefault().post(_UserInfoModify(it.result as String, cropPath ?: ""))
    }

    private fun onCancelClick(view: android.view.View) {
        finish()
    }

    private fun onNextClick(view: android.view.View) {
        startCrop()
    }

    private fun bindClickListeners() {
        binding.tvBackLast.setOnClickListener(this::onCancelClick)
        binding.tvNext.setOnClickListener(this::onNextClick)
    }

    private fun navigateNext() {
        // USER, PUBLISH and PHOTO upload the crop; COMPOSE and all other types pass the local crop path
        // on instead.
        val isUserOrPublish = paramsBean?.cameraType?.code == PostType.USER.code ||
                paramsBean?.cameraType?.code == PostType.PUBLISH.code ||
                paramsBean?.cameraType?.code == PostType.PHOTO.code
        // The dialog stays open until onCropUploaded dismisses it.
        if (isUserOrPublish) {
            showDialog("图片上传中")
            uploadFileClient.getOSSTokenAndUploadPic(this, "hangzhou", cropPath, "picture")
            return
        }

        if (paramsBean?.cameraType?.code == PostType.COMPOSE.code) {
            // cropPath was set by cropImage before the save succeeded, so the non-null assertion
            // holds on this path.
            paramsBean?.photoPath = cropPath!!
            ARouter.getInstance().build("/game/gamePhotoCompose")
                .withSerializable("key_param_bean", paramsBean)
                .navigation(this, 1001)
            return
        }

        paramsBean?.photoPath = cropPath!!
        ARouter.getInstance().build("/game/gameMaterialSet")
            .withSerializable("key_param_bean", paramsBean)
            .navigation(this)
    }

    private fun loadImagePath() {
        binding.cropView.setImgPath(paramsBean?.photoPath)
    }

    private fun startCrop() {
        // cropImage runs as the task, and either its result or its thrown error reaches
        // onCropComplete.
        ThreadUtils2.executeAsync(
            {
                cropImage()
            },
            { result: Any?, error: Throwable? ->
                onCropComplete(
                    result,
                    error
                )
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a 1002 answer from the compose page is relayed. Its key_elements_str value passes
        // to this activity's caller unchanged, then this activity finishes.
        if (requestCode == 1001 && resultCode == 1002) {
            val elements = data?.getStringExtra("key_elements_str")
            val intent = Intent()
            intent.putExtra("key_elements_str", elements)
            setResult(1002, intent)
            finish()
        }
    }
}
