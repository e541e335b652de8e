/*
 * Lets the user edit their avatar, nickname, sex, birthday and interest tags. Every change except
 * tags is sent at once through the view model's editProfile as a one-key map. Starting values
 * arrive as intent extras. Interest labels load through loadTags and fill a flow layout whose last
 * entry opens a custom-tag dialog. A new avatar comes back as a _UserInfoModify event after the
 * photo screens opened from the bottom dialog. Tags are sent only on leaving, by saveTags, from
 * either the back key or the save view, and both also post _WorkRefresh so listeners reload.
 */
package com.welravel.pixdaddy.user.ui.page

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.media.ImageLoader
import type.PostType
import app.common.library.base.widget.picker.builder.DatePickerBuilder
import app.common.library.base.widget.picker.view.DatePickerView
import com.welravel.pixdaddy.base.BR
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welravel.netutil.module.InterestLabelBean
import com.welravel.netutil.module.UserInfoResult
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.contract._UserInfoModify
import com.welravel.pixdaddy.base.contract._WorkRefresh
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.base.widget.FlowLayout
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.ActivityEditUserInfoBinding
import com.welravel.pixdaddy.user.ui.dialog.BottomAnimDialog
import com.welravel.pixdaddy.user.ui.dialog.ModifyNameDialog
import com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Route(path = "/set/editUserInfo")
class EditUserInfoActivity : AppBaseActivity<ActivityEditUserInfoBinding, PersonViewModel>() {
    /**
     * Shared by the avatar and sex choices; handleBottomDialogChoice reads its type to tell which
     * choice a selected index belongs to.
     */
    private var bottomDialog: BottomAnimDialog? = null
    private var nameDialog: ModifyNameDialog? = null
    private var datePicker: DatePickerView? = null
    /**
     * Last non-empty label list from the view model; saveTags maps flow-layout positions into it,
     * so it must keep the same order as tagNames.
     */
    private var interestLabels: List<InterestLabelBean>? = null
    /**
     * Names given to the flow layout: one per label, plus a trailing custom-tag entry when any
     * label exists.
     */
    private val tagNames = mutableListOf<String>()
    private val selectedTags: MutableList<InterestLabelBean> = mutableListOf()
    /**
     * Names of the tags the user already had, read from the intent; the flow layout receives them
     * as the preselected set.
     */
    private val selectedTagNames: MutableList<String> = mutableListOf<String>()
    /**
     * Set to true on any tag click, including the custom-tag entry; saveTags sends tags only when
     * this is true.
     */
    private var tagsChanged: Boolean? = false
    private var avatarSubscription: Disposable? = null

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_edit_user_info
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        initDatePicker()
        // Any of these extras may be null; a null tag JSON makes Gson return null, which the
        // isNullOrEmpty check below handles.
        val headImg = intent.getStringExtra("key_user_head")
        val nick = intent.getStringExtra("key_user_name")
        val sex = intent.getStringExtra("key_user_sex")
        val birth = intent.getStringExtra("key_user_birth")
        val tagJson = intent.getStringExtra("key_user_tag")
        val tags: List<UserInfoResult.TagBean>? =
            Gson().fromJson(tagJson, object : TypeToken<List<UserInfoResult.TagBean>>() {}.type)
        if (!tags.isNullOrEmpty()){
            tags.forEach {
                // A tag with a null name is kept as an empty string rather than dropped.
                selectedTagNames.add(it.tagName ?: "")
            }
        }
        Glide.with(this).load(headImg).into(binding.userHeadImage)
        binding.tvUserNick.text = nick
        // Sex codes 1, 2 and 3 map to their labels; any other value, including null, shows blank.
        binding.tvUserSex.text = when (sex) {
            "1" -> "男孩"
            "2" -> "女孩"
            "3" -> "保密"
            else -> ""
        }
        binding.tvUserBirth.text = birth
        // The result arrives through interestTags, observed below, and only then is the flow
        // layout filled.
        viewModel.loadTags()
        binding.editUserBack.setOnClickListener { onSaveClick(it) }
        binding.editUserHeadImg.setOnClickListener { onAvatarClick(it) }
        binding.editUserSex.setOnClickListener { onSexClick(it) }
        binding.editUserNick.setOnClickListener { onNicknameClick(it) }
        binding.editUserBirth.setOnClickListener { onBirthdayClick(it) }
        viewModel.interestTags.observe(this) {
            onInterestLabelsChanged(it)
        }
        binding.flowInterest.setOnClickListener(object : FlowLayout.OnTagClickListener{
            override fun onTagTextClick(view: TextView?, position: Int) {

            }

            override fun onTagClick(
                parent: List<View>?,
                positionList: List<Int>?,
                labels: List<String>?,
                index: Int
            ) {
                tagsChanged = true
                // The last tag is the entry for adding a custom tag
                if (index == (tagNames.size - 1)){
                    nameDialog = ModifyNameDialog("添加自定义标签", "")
                    nameDialog?.setOnConfirmListener(object : ModifyNameDialog.OnTextConfirmListener{
                        override fun onConfirm(content: String) {

                            // The callback reloads the labels so the new tag appears through
                            // onInterestLabelsChanged.
                            viewModel.addTag(mapOf("tagName" to content)) {
                                viewModel.loadTags()
                            }
                        }
                    })
                    nameDialog?.show(supportFragmentManager, "")
                    return
                }
                val sb = StringBuffer()
                for (i in parent!!.indices){
                    val position = positionList?.get(i)
                    sb.append("${labels?.get(i)!!},$position\n")
                }
            }
        })

        // Each avatar picked on the photo screens arrives here, is sent to the server at once and
        // is shown in the header image.
        avatarSubscription = RxBus.getDefault().toObservable(_UserInfoModify::class.java).subscribe {
            val newHead = it?.headImage
            viewModel.editProfile(mapOf("avatar" to newHead!!))
            // While the activity is finishing, the image is loaded through ImageLoader rather than
            // through Glide bound to this activity.
            if (this.isFinishing){
                ImageLoader.loadBitmap(newHead){bitmap ->
                    binding.userHeadImage.setImageBitmap(bitmap)
                }
            }else{
                Glide.with(this).load(newHead).into(binding.userHeadImage)
            }
        }
        // Removed in onDestroy, so an avatar chosen later is not sent again by screens already closed.
        RxSubscriptions.add(avatarSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the add in initData so the subscription does not outlive this activity.
        RxSubscriptions.remove(avatarSubscription)
    }


    private fun initDatePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Months are zero-based, so the range runs from 1 January 1930 to today, and today is also
        // the initial selection.
        startDate[1930, 0] = 1
        val builder = DatePickerBuilder(this) { date, v -> onDateSelected(date, v) }
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
        builder.setContentTextSize(16)
        builder.setCyclic(true)
        builder.setDate(endDate)
        builder.setRangeDate(startDate, endDate)
        builder.setCenterLabel(true)
        builder.setTextColorOut(resources.getColor(R.color.c_999999))
        builder.setTextColorCenter(resources.getColor(R.color.c_279CFF))
        datePicker = builder.build()
    }

    private fun onDateSelected(date: Date?, v: View?) {
        // The text is formatted as yyyy-MM-dd, so 5 March 1990 becomes 1990-03-05, and that same
        // text is sent as the birthday.
        binding.tvUserBirth.text = formatDate(date!!)
        viewModel.editProfile(mapOf("birthday" to binding.tvUserBirth.text.toString()))
    }

    private fun formatDate(date: Date): String {
        // With no locale given, SimpleDateFormat uses the default locale and time zone.
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    private fun onAvatarClick(view: View?) {
        bottomDialog = BottomAnimDialog(BottomAnimDialog.SelectType.HEAD.value)
        bottomDialog?.show(supportFragmentManager, "")
        // The listener is attached after show, and it reads bottomDialog's type to route the
        // chosen index.
        handleBottomDialogChoice()
    }

    private fun onSexClick(view: View?) {
        bottomDialog = BottomAnimDialog(BottomAnimDialog.SelectType.SEX.value)
        bottomDialog?.show(supportFragmentManager, "")
        handleBottomDialogChoice()
    }

    private fun onNicknameClick(view: View?) {
        // The dialog opens with the current nickname; confirming shows the new text and sends it.
        nameDialog = ModifyNameDialog("昵称", binding.tvUserNick.text.toString())
        nameDialog?.setOnConfirmListener(object : ModifyNameDialog.OnTextConfirmListener{
            override fun onConfirm(content: String) {
                binding.tvUserNick.text = content
                viewModel.editProfile(mapOf("userName" to content))
            }
        })
        nameDialog?.show(supportFragmentManager, "")
    }

    private fun onBirthdayClick(view: View?) {
        datePicker?.show()
    }

    /**
     * saveTags runs first, so the tag request is issued before the refresh event is posted and the
     * screen closes.
     */
    private fun onSaveClick(v: View) {
        saveTags()
        RxBus.getDefault().post(_WorkRefresh())
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key saves tags and posts the refresh just like the save view, then leaves it to
        // the default handling to close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            RxBus.getDefault().post(_WorkRefresh())
            saveTags()
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun handleBottomDialogChoice() {
        bottomDialog?.setOnSelectListener(object : BottomAnimDialog.OnSelectListener {
            override fun onSelect(index: Int) {
                val paramsBean = ParamsBean()
                paramsBean.cameraType = PostType.USER
                // The dialog's type decides whether the index means a photo source or a sex
                // choice.
                if ((bottomDialog?.type ?: 0) == BottomAnimDialog.SelectType.HEAD.value) {
                    when(index){
                        // Index 0 opens the camera screen with the gallery off and camera 0. Index
                        // 1 opens the picture picker with the camera off. The new avatar is then
                        // handled by the _UserInfoModify subscription in initData.
                        0 ->{
                            paramsBean.openGallery = false
                            paramsBean.cameraId = 0
                            ARouter.getInstance().build("/game/TakePhotoActivity")
                                .withSerializable("key_param_bean", paramsBean)
                                .navigation()
                        }
                        1 -> {
                            paramsBean.useCamera = false
                            ARouter.getInstance()
                                .build("/game/gamePickPicture")
                                .withSerializable("key_param_bean", paramsBean)
                                .navigation()
                        }
                    }

                } else {
                    // Only indexes 0 and 1 map to sex codes 1 and 2; any other index changes
                    // nothing but still dismisses the dialog.
                    when(index){
                        0 ->{
                            binding.tvUserSex.text = "男孩"
                            viewModel.editProfile(mapOf("sex" to 1))
                        }
                        1 -> {
                            binding.tvUserSex.text = "女孩"
                            viewModel.editProfile(mapOf("sex" to 2))
                        }
                    }
                }
                bottomDialog?.dismiss()
            }
        })
    }

    private fun onInterestLabelsChanged(labels: List<InterestLabelBean>){
        tagNames.clear()
        // An empty list keeps the previous interestLabels, yet tagNames is still cleared, so the
        // layout shows no tags.
        if (labels.isNotEmpty()){
            interestLabels = labels
        }
        labels.forEach {
            tagNames.add(it.tagName ?: "")
        }
        if (tagNames.isNotEmpty())
            // Added only when labels exist, which makes it the last index, the one onTagClick
            // treats as the custom entry.
            tagNames.add("自定义标签 + ")
        binding.flowInterest.visibility = View.VISIBLE
        binding.flowInterest.setTags(selectedTagNames, tagNames,  10)

    }

    private fun saveTags(){
        // Selected positions index into `interestLabels`, since `tagNames` was built in the same
        // order. Nothing is added if labels never loaded, nor for the custom-tag entry after them.
        binding.flowInterest.posList.forEach {
            if (!interestLabels.isNullOrEmpty() && it < interestLabels!!.size) {
                val bean = interestLabels?.get(it)
                selectedTags.add(bean!!)
            }
        }
        // Example: positions 0 and 2 over labels A, B and C send [A, C], serialised by GsonUtils
        // under the key tags.
        if (tagsChanged == true){
            viewModel.editProfile(mapOf("tags" to GsonUtils.toJson(selectedTags))
            )
        }
    }

}
