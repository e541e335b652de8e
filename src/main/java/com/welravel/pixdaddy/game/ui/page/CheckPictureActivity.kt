/*
 * Takes the user through three checks on the photo at ParamsBean.photoPath (border, quality,
 * light), then uploads the photo and has the view model generate a work from it. The step field
 * counts from 0 to 2. It picks the icon from photoIcons, and it decides whether a next-step click
 * advances to the next check or starts the upload. Two observers set up in initData form an async
 * chain: uploadPicToOssLD feeds onUploadResult, which calls viewModel.takePhoto, and uploadResult
 * then feeds onGenerateResult. That method tracks the outcome and, on success, routes to the play
 * web page.
 */
package com.welravel.pixdaddy.game.ui.page

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.alioss.oss.UploadFileClient
import com.welravel.netutil.module.DataResult
import com.welravel.netutil.module.UploadOssBean
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.databinding.ActivityCheckPictureBinding
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel
import com.welravel.pixdaddy.base.BR
import app.media.KvStore
import app.track.EventTracker

@Route(path = "/game/gameCheckPicturePage")
class CheckPictureActivity : AppBaseActivity<ActivityCheckPictureBinding, GameViewModel>() {
    /**
     * Filled in initData by a non-null cast of the intent extra, so a missing extra throws there.
     * Later forwarded with productionId overwritten.
     */
    var paramsBean: ParamsBean? = null
    private val uploadFileClient = UploadFileClient()
    /**
     * Index of the current check, 0 to 2. It stops at 2 because the click at step 2 uploads
     * instead of incrementing.
     */
    private var step = 0

    /**
     * Only set from a successful upload and then passed straight to takePhoto.
     */
    private var uploadedUrl = ""

    /**
     * Position matters: entry i is the icon shown while step equals i.
     */
    private val photoIcons = intArrayOf(
        R.mipmap.photo_border_check,
        R.mipmap.photo_quality_check,
        R.mipmap.photo_light_check
    )

    /**
     * 选中情况
     */

    var checked: Boolean = false

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_check_picture
    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        paramsBean = intent.getSerializableExtra("key_param_bean") as ParamsBean
        val bitmap = ImageUtils.getBitmap(paramsBean?.photoPath)
        Glide.with(this).load(bitmap).into(findViewById<ImageView>(R.id.user_upload_pic))
        // Step 0 is drawn here because updateStepHints only handles steps 1 and 2.
        findViewById<android.widget.ImageView>(R.id.user_take_photo).setBackgroundResource(photoIcons[0])
        findViewById<TextView>(R.id.re_take_photo).setOnClickListener(this::onRetakeClick)
        findViewById<TextView>(R.id.next_step).setOnClickListener(this::onNextStepClick)
        findViewById<android.widget.LinearLayout>(R.id.next_not_remain_ll).setOnClickListener(this::onCheckLayoutClick)
        findViewById<android.widget.ImageView>(R.id.picture_check_back).setOnClickListener(this::onCloseClick)
        // Both observers are tied to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered here.
        uploadFileClient.uploadPicToOssLD.observe(this) { onUploadResult(it) }
        viewModel.uploadResult.observe(this) { onGenerateResult(it) }
    }

    private fun onRetakeClick(view: android.view.View) {
        finish()
    }

    private fun onNextStepClick(view: android.view.View) {
        // Example: the first click moves 0 to 1, the second moves 1 to 2 and relabels the button,
        // and the third uploads. The dialog stays up until onUploadResult fails or
        // onGenerateResult runs.
        if (step == 2) {
            if (checked) {
                KvStore.getKv().putBoolean("next_skip_guid_dialog", true)
            }
            showDialog("图片上传中...")
            uploadFileClient.getOSSTokenAndUploadPic(this, "hangzhou", paramsBean?.photoPath, "picture")
        } else {
            step += 1
            updateStepHints()
        }
    }

    private fun updateStepHints() {
        // Only called after step has been incremented, so step is 1 or 2 here and always a valid
        // photoIcons index.
        findViewById<android.widget.ImageView>(R.id.user_take_photo).setBackgroundResource(photoIcons[step])
        when (step) {
            1 -> {
                findViewById<TextView>(R.id.picture_check_remain).text = "2：你的图片清晰可见"
                findViewById<TextView>(R.id.error_picture_txt).text = "拍的模糊、不清晰"
                findViewById<TextView>(R.id.example_picture_txt).text = "拍照清晰"
            }
            2 -> {
                findViewById<TextView>(R.id.picture_check_remain).text = "3：你的图片有良好的光线"
                findViewById<TextView>(R.id.error_picture_txt).text = "拍的太暗、有阴影"
                findViewById<TextView>(R.id.example_picture_txt).text = "没有阴影的明亮图片"
                // The button label changes only at step 2, matching the branch in onNextStepClick
                // that uploads.
                findViewById<TextView>(R.id.next_step).text = "生成作品"
            }
        }
    }

    private fun onCheckLayoutClick(view: android.view.View) {
        toggleCheckState()
    }

    private fun onCloseClick(view: android.view.View) {
        finish()
    }

    private fun toggleCheckState() {
        // The check image is switched on every toggle, so the icon always mirrors the checked
        // value.
        checked = !checked
        if (checked) {
            findViewById<android.widget.ImageView>(R.id.check_on_img).setBackgroundResource(R.mipmap.icon_check_on)
        } else {
            findViewById<android.widget.ImageView>(R.id.check_on_img).setBackgroundResource(R.mipmap.icon_check_off)
        }
    }

    /**
     * On failure the dialog closes here. On success it stays open through takePhoto and is closed
     * in onGenerateResult.
     */
    private fun onUploadResult(it: DataResult<*>) {
        if (it.responseStatus.isSuccess.not()) {
            dismissDialog()
            ToastUtils.showShort("图片上传失败，请稍后重试")
            return
        }
        // The success payload is cast to String, so any other result type throws.
        uploadedUrl = it.result as String
        viewModel.takePhoto(paramsBean?.gameId, uploadedUrl)
    }

    private fun onGenerateResult(it: DataResult<UploadOssBean>) {
        dismissDialog()
        // A non-null result means the work was generated. Tracking runs before productionId is
        // replaced, so the event carries the bean's value from before this assignment.
        if (it.result != null) {
            trackUploadResult(1)
            paramsBean?.productionId = it.result.id
            ARouter.getInstance().build("/game/gamePlayWeb")
                .withSerializable("key_param_bean", paramsBean)
                .navigation()
        } else {
            trackUploadResult(0)
            ToastUtils.showShort("图片上传失败，请稍后重试")
        }
    }

    /**
     * Result 1 marks success and 0 failure, sent as a string. Device id, app version and the
     * stored user id (empty string when absent) go with it.
     */
    private fun trackUploadResult(result: Int) {
        val map = mapOf(
            "productionId" to paramsBean?.productionId!!,
            "photoUploadResult" to result.toString()
        )
        EventTracker.trackWithParams(
            "EVENTTYPE_COUNT_PHOTO_UPLOAD_RESULT",
            "AUTO",
            "PLAY",
            DeviceUtils.getUniqueDeviceId(),
            AppUtils.getAppVersionName(),
            KvStore.getKv().decodeString("mmkv_login_userid", ""),
            map
        )
    }
}
