/*
 * Captures one camera preview frame, crops it to the guide rectangle drawn over the preview and
 * saves it. It then either opens a check page or uploads the file and opens the play page.
 * initData asks for permissions and reveals the preview half a second after they are all held. The
 * shutter button registers a one-shot preview callback whose frame is stopped, cropped and saved
 * on a worker thread. An upload takes two hops: the OSS client's LiveData yields a URL,
 * viewModel.takePhoto turns it into uploadResult, and on success the page navigates with the
 * returned id. The params bean is shared by every step, and failed uploads restart the stopped
 * preview.
 */
package com.welravel.pixdaddy.game.ui.page

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.camera.CameraHolder
import com.welravel.pixdaddy.base.BR
import app.media.BitmapUtil
import app.media.FileUtil
import app.media.KvStore
import app.permission.PermissionUtils
import app.track.EventTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.alioss.oss.UploadFileClient
import com.welravel.netutil.module.DataResult
import com.welravel.netutil.module.UploadOssBean
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.databinding.ActivityShotGameMaterialBinding
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel
import com.welravel.pixdaddy.game.ui.widget.CameraPreview
import com.welravel.pixdaddy.game.ui.widget.TranslucentRectView

@Route(path = "/game/gameTakePhotoPage")
class ShotGameMaterialActivity : AppBaseActivity<ActivityShotGameMaterialBinding, GameViewModel>() {
    /**
     * Read from the launching intent in initData; later steps write photoPath and productionId
     * into it before passing it on.
     */
    private var params: ParamsBean? = null

    private val requestCode = 100
    /**
     * True while no manual-permission toast has been shown in the current permission-result pass;
     * it is reset after each pass.
     */
    private var permissionToastPending = true

    /**
     * Its uploadPicToOssLD LiveData delivers each upload outcome to onPicUploaded.
     */
    private val uploadClient = UploadFileClient()

    /**
     * Remote URL of the last uploaded picture, filled in by onPicUploaded.
     */
    private var uploadedUrl = ""

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_shot_game_material

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // The launcher must supply a ParamsBean under this key, since the non-null cast throws
        // otherwise.
        params = intent.getSerializableExtra("key_param_bean") as ParamsBean

        //动态申请权限
        val mPermissionList = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // When this returns true the preview is scheduled right away. Otherwise scheduling is left
        // to onRequestPermissionsResult, which does it only if every permission was granted.
        if (PermissionUtils.requestMissingPermissions(
                this,
                requestCode,
                mPermissionList
            )
        ) {
            scheduleCameraPreview()
        }
        val shotBackImg = findViewById<ImageView>(R.id.shot_back_img)
        shotBackImg.setOnClickListener {
            onBackClick(it)
        }
        val takePictureImg = findViewById<ImageView>(R.id.take_picture_img)
        takePictureImg.setOnClickListener {
            onTakePhotoClick(it)
        }

        initViewModelObservable()
        initUploadFileObservable()
    }

    private fun onBackClick(view: View) {
        finish()
        val cameraPreview = findViewById<CameraPreview>(R.id.cameraPreview)
        cameraPreview.stop()
    }

    private fun onTakePhotoClick(it: View) {
        // The callback receives the saved file path on the capture worker thread, and an empty
        // path means saving failed.
        takeOneShotPhoto { saveFilePath ->
            if (!TextUtils.isEmpty(saveFilePath)) {
                dispatchSavedPhoto(saveFilePath)
            } else {
                ToastUtils.showShort("保存失败")
            }
        }
        val cameraPreview = findViewById<CameraPreview>(R.id.cameraPreview)
        cameraPreview.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Stays true only if no entry in grantResults is PERMISSION_DENIED, so an empty result
        // array leaves it true.
        var isAllGranded = true
        for (index in permissions.indices) {
            //权限没有通过
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                isAllGranded = false
                // also returns the flag's old value and then clears it, so at most one
                // manual-permission toast appears per result, even when several permissions are
                // denied with no rationale to show.
                val permission = permissions[index]
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission) &&
                    permissionToastPending.also { permissionToastPending = false }
                ) {
                    ToastUtils.showShort("请手动打开该应用需要的权限")
                }
            }
        }

        // Re-arms the toast for the next permission result.
        permissionToastPending = true
        if (isAllGranded) {
            LogUtils.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限")
            scheduleCameraPreview()
        } else {
            LogUtils.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许")
            // Any single denial closes the page.
            finish()
        }
    }

    /**
     * Waits 500 ms before revealing the preview; the no-argument Handler posts to the calling
     * thread's looper.
     */
    private fun scheduleCameraPreview() {
        Handler().postDelayed({ this.postShowCameraPreview() }, 500)
    }

    private fun postShowCameraPreview() {
        runOnUiThread { this.showCameraPreview() }
    }

    private fun showCameraPreview() {
        val cameraPreview = findViewById<CameraPreview>(R.id.cameraPreview)
        cameraPreview.visibility = View.VISIBLE
    }

    private fun initViewModelObservable() {
        // Observes the answer to viewModel.takePhoto, which onPicUploaded starts once the picture
        // URL is known.
        viewModel.uploadResult.observe(this, Observer {
            onPlayUploadResult(it)
        })
    }

    private fun onPlayUploadResult(it: DataResult<*>?) {
        dismissDialog()
        // A non-null result counts as success, whatever the response status says; the !! means a
        // null DataResult throws.
        if (it!!.result != null) {
            //上传成功
            reportUploadResult(1)

            val paramsBean = params!!
            // The id of the returned UploadOssBean becomes productionId, and the play page
            // receives it inside the same bean.
            paramsBean.productionId = (it.result as UploadOssBean).id
            ARouter.getInstance().build("/game/gamePlayWeb")
                .withSerializable("key_param_bean", paramsBean)
                .navigation()
        } else {
            reportUploadResult(0)
            ToastUtils.showShort("图片上传失败，请稍后重试")
            // Restarts the preview that onPreviewFrame stopped, so another shot can be taken; the
            // safe call skips the restart if CameraHolder has no camera.
            CameraHolder.getCamera()?.startPreview()
        }
    }

    private fun initUploadFileObservable() {
        uploadClient.uploadPicToOssLD.observe(this) {
            onPicUploaded(it)
        }
    }

    private fun onPicUploaded(it: DataResult<*>?) {
        // First hop of the upload: a failed status ends the flow here and closes the loading
        // dialog.
        if (!it!!.responseStatus.isSuccess) {
            dismissDialog()
            ToastUtils.showShort("图片上传失败，请稍后重试")
            // The shot stopped the preview; it runs again for the next shot.
            CameraHolder.getCamera()?.startPreview()
        } else {
            uploadedUrl = it.result as String

            // Second hop: the URL and game id go to the view model, whose answer arrives in
            // onPlayUploadResult.
            viewModel.takePhoto(params?.gameId, uploadedUrl)
        }
    }

    private fun dispatchSavedPhoto(filePath: String) {
        // Stored boolean flag, false when absent. True sends the photo straight to upload, and
        // false first opens the check page with the path.
        val nextSkipGuidDialog = KvStore.getKv().getBoolean(
            "next_skip_guid_dialog",
            false
        )
        if (nextSkipGuidDialog) {
            dispatchPhotoPath(filePath)
        } else {
            params?.photoPath = filePath
            ARouter.getInstance().build("/game/gameCheckPicturePage")
                .withSerializable("key_param_bean", params)
                .navigation()
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the preview each time the page returns to the foreground; onStop stops it again.
        findViewById<CameraPreview>(R.id.cameraPreview)?.let {
            it.start()
        }
    }

    override fun onStop() {
        super.onStop()
        findViewById<CameraPreview>(R.id.cameraPreview)?.let {
            it.stop()
        }
    }

    private fun takeOneShotPhoto(photoSavedListener: (String) -> Unit) {
        val cameraPreview: CameraPreview = findViewById(R.id.cameraPreview)
        cameraPreview.isEnabled = false
        // Only the next preview frame is delivered, so one tap yields one image.
        CameraHolder.getCamera().setOneShotPreviewCallback { bs, camera ->
            onPreviewFrame(photoSavedListener, bs, camera)
        }
    }

    private fun onPreviewFrame(
        photoSavedListener: (String) -> Unit,
        bs: ByteArray,
        camera: Camera,
    ) {
        // The preview size is needed to decode the raw frame bytes.
        val previewSize = camera.parameters.previewSize
        // Freezes the preview on the captured frame; the upload-failure paths restart it.
        camera.stopPreview()
        // Decoding, rotating, cropping and writing the file run off the main thread, and the
        // listener is called on this worker thread too.
        Thread {
            cropAndSaveFrame(
                previewSize,
                bs,
                photoSavedListener
            )
        }.start()
    }

    private fun cropAndSaveFrame(
        previewSize: Camera.Size,
        bs: ByteArray,
        photoSavedListener: (String) -> Unit,
    ) {
        // The bytes are decoded as NV21 at the preview size, then turned 90 degrees so width and
        // height swap, e.g. 1280x720 becomes 720x1280.
        val bitmap = BitmapUtil.nv21ToBitmap(bs, previewSize.width, previewSize.height)
        val rotatedBitmap: Bitmap = BitmapUtil.rotateBitmap(bitmap, 90f)

        //查看辅助线的数据
        val transViewGap: TranslucentRectView = findViewById(R.id.transViewGap)
        // Screen coordinates of the guide rectangle are scaled into bitmap pixels by the
        // bitmap-to-screen ratio. With a 1080-pixel-wide screen, startX 90 and a 720-pixel-wide
        // bitmap, cropStartX = 90*720/1080 = 60.
        val cropStartX: Int =
            (transViewGap.startX * rotatedBitmap.width / ScreenUtils.getScreenWidth()).toInt()
        val cropStartY: Int =
            (transViewGap.startY * rotatedBitmap.height / ScreenUtils.getScreenHeight()).toInt()
        // The rectangle is taken as horizontally centred, so its width is the screen width minus
        // startX on both sides: (1080-180)*720/1080 = 600 in the same example.
        val cropWidth =
            ((ScreenUtils.getScreenWidth() - transViewGap.startX * 2) * rotatedBitmap.width / ScreenUtils.getScreenWidth()).toInt()
        // Height uses the vertical ratio, e.g. cropHeight 960 on a 1920-pixel-high screen with a
        // 1280-pixel-high bitmap gives 640.
        val cropHeight =
            (transViewGap.cropHeight * rotatedBitmap.height / ScreenUtils.getScreenHeight()).toInt()

        val cropBitmap = BitmapUtil.cropBitmap(
            rotatedBitmap,
            cropStartX,
            cropStartY,
            cropWidth,
            cropHeight
        )
        // The resulting path goes to the listener, and onTakePhotoClick treats an empty path as a
        // failed save.
        val filePath = FileUtil.saveBitmap(this, cropBitmap)

        photoSavedListener(filePath)
    }

    /**
     * Starts the OSS upload, whose outcome arrives through uploadPicToOssLD. The loading dialog is
     * posted to the UI thread because this can be reached from the capture worker thread.
     */
    private fun dispatchPhotoPath(photoPath: String) {
        //上传图片获取地址
        uploadClient.getOSSTokenAndUploadPic(this, "hangzhou", photoPath, "picture")
        //显示loading
        runOnUiThread { showUploadingHint() }
    }

    private fun showUploadingHint() {
        showDialog("图片上传中...")
    }

    /**
     * Sends an upload-result tracking event, 1 for success and 0 for failure, with productionId,
     * device id, app version and the stored user id, which is empty when absent. productionId is
     * asserted non-null here.
     */
    private fun reportUploadResult(photoUploadResul: Int) {
        val extraPara = mapOf(
            "productionId" to params?.productionId!!,
            "photoUploadResult" to photoUploadResul.toString(),
        )
        val deviceId = DeviceUtils.getUniqueDeviceId()
        val appVersionName = AppUtils.getAppVersionName()
        val userId = KvStore.getKv().decodeString(
            "mmkv_login_userid",
            ""
        )
        EventTracker.trackWithParams(
            "EVENTTYPE_COUNT_PHOTO_UPLOAD_RESULT", "AUTO", "PLAY", deviceId,
            appVersionName,
            userId,
            extraPara
        )
    }
}
