/*
 * Uploads the photo at paramsBean.photoPath through UploadFileClient, asks the view model to
 * segment the uploaded image, and shows the returned pieces in an ElementsView so the user can
 * pick some. The upload observer starts segmentation, and the segmentResult observer fills the
 * view and closes the progress dialog. On confirm, the selected image URLs are gathered into
 * selectedUrls and returned to the caller as a JSON array with result code 1002. When fromSource
 * is not "game", they are also saved through saveMaterials first.
 */
package com.welravel.pixdaddy.game.ui.page

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welravel.pixdaddy.base.BR
import com.blankj.utilcode.util.ToastUtils
import com.example.alioss.oss.UploadFileClient
import com.google.gson.Gson
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.databinding.ActivityPhotoComposeBinding
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel
import com.welravel.pixdaddy.game.ui.widget.ElementsView

@Route(path = "/game/gamePhotoCompose")
class PhotoComposeActivity : AppBaseActivity<ActivityPhotoComposeBinding, GameViewModel>() {

    /**
     * Exposes uploadPicToOssLD, which initData observes to learn the remote URL of the uploaded
     * photo.
     */
    private val uploadClient: UploadFileClient = UploadFileClient()
    /**
     * Set from the upload result and passed to segmentImage.
     */
    var photoUrl: String = ""
    var paramsBean: ParamsBean? = null
    /**
     * Filled on confirm with the imageUrl of each selected ElementsView item, in display order.
     */
    var selectedUrls: ArrayList<String> = arrayListOf()
    override fun initContentView(mSavedInstanceState: Bundle?): Int {
        return R.layout.activity_photo_compose
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // The same photoPath is used twice: it is uploaded here and decoded locally once the
        // upload succeeds.
        paramsBean = intent.getSerializableExtra("key_param_bean") as ParamsBean
        // This dialog stays open until the upload fails or a segmentation result arrives.
        showDialog("图片处理中")
        uploadClient.getOSSTokenAndUploadPic(
            this,
            "shanghai",
            paramsBean?.photoPath,
            "picture"
        )

        uploadClient.uploadPicToOssLD.observe(this) {
            if (!it.responseStatus.isSuccess) {
                dismissDialog()
                ToastUtils.showShort("图片上传失败，请稍后重试")
                return@observe
            }
            // Width and height come from decoding the local file rather than the upload, so a
            // 4000x3000 photo sends 4000 and 3000 along with the remote URL.
            photoUrl = it.result as String
            val bitmap = BitmapFactory.decodeFile(paramsBean?.photoPath)
            viewModel.segmentImage(photoUrl, bitmap.width, bitmap.height)
        }
        viewModel.segmentResult.observe(this) {
            it?.let { seg ->
                val list = arrayListOf<ElementsView.ImageInfo>()
                // Each art entry becomes one ImageInfo placed at its point with its size, and its
                // byse value is used as the image URL.
                for (i in 0 until seg.art!!.size) {
                    val item = seg.art?.get(i)
                    val point = item?.point!!
                    val size = item?.size!!
                    val imageUrl = item.byse!!
                    list.add(
                        ElementsView.ImageInfo(
                            point.x!!,
                            point.y!!,
                            size.witdh!!,
                            size.height!!,
                            imageUrl
                        )
                    )
                }
                // An empty result shows a toast and leaves the ElementsView unchanged.
                if (list.isNotEmpty()) {
                    findViewById<ElementsView>(R.id.elementsView).setImageInfoList(list)
                } else {
                    ToastUtils.showShort("图片解析失败")
                }

            }
            // This runs whether or not the result was null, so the dialog from initData closes
            // either way.
            dismissDialog()
        }

        binding.tvBackLast.setOnClickListener {
            finish()
        }

        binding.tvConfirm.setOnClickListener {
            val elementsView = findViewById<ElementsView>(R.id.elementsView)
            // Only items flagged selected contribute their imageUrl.
            for (i in 0 until elementsView.getImageInfoList().size) {
                val selected = elementsView.getImageInfoList()[i].selected
                if (selected) {
                    selectedUrls?.add(elementsView.getImageInfoList()[i].imageUrl)
                }
            }
            selectedUrls?.let {
                if (it.isEmpty()) {
                    ToastUtils.showShort("请选择其中图片")
                    return@setOnClickListener
                } else {
                    // Only sources other than "game" persist the selection, but every path still
                    // returns it to the caller.
                    if (!TextUtils.equals(paramsBean?.fromSource, "game")) {
                        sendElementsString()
                    }
                    val i = Intent()
                    // The result intent holds the URLs as a JSON array, for example ["a","b"],
                    // under key_elements_str.
                    i.putExtra("key_elements_str", Gson().toJson(it))
                    setResult(1002, i)
                    finish()
                }
            }
        }
    }

    /**
     * Joins selectedUrls with commas and no trailing comma, so [a, b, c] becomes "a,b,c" and an
     * empty list sends an empty string to saveMaterials.
     */
    fun sendElementsString() {
        val sb = SpannableStringBuilder()
        if (selectedUrls?.isNotEmpty() == true) {
            for ((i, value) in selectedUrls!!.withIndex()) {
                if (i == selectedUrls!!.size - 1) {//最后一个
                    sb.append(value)
                } else {
                    sb.append("$value,")
                }
            }
        }
        viewModel.saveMaterials(sb.toString())
    }
}
