/*
 * Shows a full camera preview and, on a shutter tap, saves one rotated preview frame. It routes
 * that frame by the bean's camera type: USER photos go to the crop page and any other type goes to
 * the image scanner. Permissions are requested in onCreate, and the preview is revealed half a
 * second after they are all granted; onStart and onStop start and stop it. A gallery entry, shown
 * only when the bean asks for it, opens the material picker instead. The frame is saved whole,
 * without cropping, and nothing is uploaded here.
 */
package com.welravel.pixdaddy.game.ui.page

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.camera.CameraHolder
import app.media.BitmapUtil
import app.media.FileUtil
import app.media.KvStore
import app.media.WindowUtil
import app.permission.PermissionUtils
import app.track.EventTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvoro.library_scanner.ImageScannerActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.ui.widget.CameraPreview
import type.PostType

@Route(path = "/game/TakePhotoActivity")
class TakePhotoActivity : AppCompatActivity() {
    /**
     * Read from the intent in onCreate. The capture and gallery steps write photoPath,
     * pictureSource and useCamera into it before it is forwarded.
     */
    private var params: ParamsBean? = null

    private val requestCode = 100
    /**
     * Limits the manual-permission toast to one per permission result; it is cleared when shown
     * and reset after each pass.
     */
    private var permissionToastPending = true


    private fun postShowCameraPreview() {
        runOnUiThread { this.showCameraPreview() }
    }

    private fun showCameraPreview() {
        val cameraPreview = findViewById<CameraPreview>(R.id.cameraPreview)
        cameraPreview.visibility = View.VISIBLE
    }

    private fun onPreviewFrame(bs: ByteArray, camera: Camera) {
        val previewSize = camera.parameters.previewSize
        // The preview stays stopped after the shot. Decoding, saving and navigation all start from
        // this worker thread.
        camera.stopPreview()
        Thread { handleCapturedFrame(previewSize, bs) }.start()
    }

    private fun handleCapturedFrame(previewSize: Camera.Size, bs: ByteArray) {
        val bitmap = BitmapUtil.nv21ToBitmap(bs, previewSize.width, previewSize.height)
        val rotatedBitmap = BitmapUtil.rotateBitmap(bitmap, 90f)

        // Saved uncropped after a 90-degree rotation, so a 1280x720 preview frame is stored as
        // 720x1280.
        val filePath = FileUtil.saveBitmap(this, rotatedBitmap)

        // The path and pictureSource 0 are written into the shared bean before it is forwarded.
        params?.photoPath = filePath
        params?.pictureSource = 0

        // User photos go to the crop page, others to the scanner
        if (params?.cameraType?.code == PostType.USER.code) {
            ARouter.getInstance().build("/game/gamePhotoCrop")
                .withSerializable("key_param_bean", params)
                .navigation()
        } else {
            // Any camera type other than USER, including a null one, ends up here.
            ImageScannerActivity.start(this, params)
        }

    }

    fun back(view: View) {
        finish()
    }

    private fun scheduleCameraPreview() {
        // Delays the preview reveal by 500 ms on the calling thread's looper.
        Handler().postDelayed({ this.postShowCameraPreview() }, 500)
    }

    /**
     * Button click event carrying device id, app version and the stored user id, which defaults to
     * empty.
     */
    private  fun reportClickEvent( eventType :String) {
        val deviceId = DeviceUtils.getUniqueDeviceId()
        val appVersionName = AppUtils.getAppVersionName()
        val userId = KvStore.getKv().decodeString(
            "mmkv_login_userid",
            ""
        )
        EventTracker.track(
            eventType,
            "BUTTON",
            "CLICK", deviceId,
            appVersionName,
            userId
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_photo)
        WindowUtil.setupWindow(this)

        // Lets the layout extend into the area under the navigation bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        params = intent.getSerializableExtra("key_param_bean") as ParamsBean
        // openGallery must be non-null, because it decides whether the gallery entry is shown.
        findViewById<TextView>(R.id.tv_photo_gallery).visibility =
            if (params?.openGallery!!) View.VISIBLE else View.GONE


        // A true result schedules the preview now; otherwise onRequestPermissionsResult does so
        // only when every permission is granted.
        if (PermissionUtils.requestMissingPermissions(
                this,
                requestCode,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        ) {
            scheduleCameraPreview()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var isAllGranded = true
        for (index in permissions.indices) {
            //权限没有通过
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                isAllGranded = false
                val permission = permissions[index]
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission) &&
                    permissionToastPending.also { permissionToastPending = false }
                ) {
                    ToastUtils.showShort("请手动打开该应用需要的权限")
                }
            }
        }
        permissionToastPending = true
        // Any denied permission closes the page, while an empty result array counts as all
        // granted.
        if (isAllGranded) {
            LogUtils.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限")
            scheduleCameraPreview()
        } else {
            LogUtils.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许")
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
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


    /**
     * Tracks the click, then asks for only the next preview frame, which onPreviewFrame handles.
     */
    fun takePhoto(view: View) {
        reportClickEvent("EVENTTYPE_COUNT_PHOTO_TAKE")
        CameraHolder.getCamera().setOneShotPreviewCallback { bs, camera ->
            this.onPreviewFrame(bs, camera)
        }
    }

    /**
     * Clears useCamera and opens the material picker with the bean; this page is not finished, so
     * it stays in the back stack.
     */
    fun toGallery(view: View) {
        params?.useCamera = false
        reportClickEvent("EVENTTYPE_COUNT_PHOTO_GALLERY")
        ARouter.getInstance().build("/game/gamePickMaterial")
            .withSerializable("key_param_bean", params)
            .navigation()
    }
}
