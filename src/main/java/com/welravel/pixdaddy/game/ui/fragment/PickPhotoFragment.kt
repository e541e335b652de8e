/*
 * Lists local photos or videos in a recycler driven by GalleryPresenter, keeps a single
 * highlighted item, and turns that item into a file path on request. Setup is posted 500 ms after
 * initData. setupRecycler builds the presenters and registers this class as their listener, and
 * refreshSelector then loads the media. Item taps pass through onItemSelected, which stores the
 * item and moves the highlight. The add tile opens the camera screen with the same params bean.
 */
package com.welravel.pixdaddy.game.ui.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.bean.MediaInfo
import com.welravel.pixdaddy.game.databinding.FragmentPickPhotoBinding
import com.welravel.pixdaddy.game.ui.selector.adapter.GalleryAdapter
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel
import com.welravel.pixdaddy.base.BR
import app.game.selector.GalleryPresenter
import app.game.selector.GalleryPresenter.ActionListener
import app.game.selector.MediaPresenter
import app.game.selector.MediaScanner
import app.json.GsonDecoder
import app.media.UriUtil
import me.goldze.mvvmhabit.base.BaseFragment

/**
 * @description 我的相册界面
 */
@Route(path = "/game/PickPhotoFragment")
class PickPhotoFragment : BaseFragment<FragmentPickPhotoBinding, GameViewModel>(), ActionListener {
    /**
     * Created in setupRecycler, so it must not be used before the delayed setup has run.
     */
    lateinit var mediaPresenter: MediaPresenter
    lateinit var galleryPresenter: GalleryPresenter
    lateinit var mediaScanner: MediaScanner
    /**
     * Set by onItemSelected and later read by getSelectedPaths.
     */
    var selectedMedia: MediaInfo? = null
    var paramsBean: ParamsBean? = null

    override fun initData() {
        super.initData()
        paramsBean = arguments?.getSerializable("key_param_bean") as ParamsBean
        // Setup and loading run 500 ms after initData on the UI thread; the lateinit presenter fields
        // are unset until then.
        Handler().postDelayed({
            ThreadUtils.runOnUiThread {
                setupRecycler()
                refreshSelector()
            }
        }, 500L)

    }

    fun toUri(info: MediaInfo?): Uri {
        val uriStr: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            info?.uri
        } else {
            "file://" + info?.path
        }
        return Uri.parse(uriStr)
    }

    /**
     * 获取选择的 [MediaInfo] 中的路径
     */
    fun getSelectedPaths(): ArrayList<String?> {
        // With nothing selected, the same list is returned unchanged, so it is empty or still
        // holds the previous result.
        if (selectedMedia == null) {
            return selectedPaths
        }
        // The list holds at most one path. It is also the same instance on every call, so callers
        // share it.
        if (selectedPaths.isNotEmpty()) {
            selectedPaths.clear()
        }
        val uri = toUri(selectedMedia)
        val path: String? = UriUtil.getPath(context, uri)

        // If the uri cannot be resolved to a path, the item's raw path is stored instead.
        if (TextUtils.isEmpty(path)) {
            selectedPaths.add(selectedMedia?.path)
        } else {
            selectedPaths.add(path)
        }
        return selectedPaths
    }


    /**
     * Holds the adapter position that is currently highlighted, where -1 means none. It is only
     * ever assigned an Int from getPosition.
     */
    var lastPosition: Int? = -1
    private var selectedPaths = arrayListOf<String?>()


    public fun updateSelection(info: MediaInfo?) {
        // Here -1 is taken to mean the item is not in the adapter.
        val res: Int = (binding.pickPhotoRecycler.adapter as GalleryAdapter).getPosition(info)
        // Tapping the highlighted item again returns early, so a second tap never toggles it off.
        if (lastPosition != null && res == lastPosition) {
            return
        }
        // Clears the old highlight before setting the new one; moving from position 3 to 5 toggles
        // 3 and then 5.
        if (lastPosition == null || lastPosition != -1) {
            (binding.pickPhotoRecycler.adapter as GalleryAdapter).toggleSelected(lastPosition!!)
            binding.pickPhotoRecycler.adapter?.notifyDataSetChanged()
        }
        // An item that cannot be found still clears the old highlight, and lastPosition then
        // becomes -1.
        if (res > -1) {
            (binding.pickPhotoRecycler.adapter as GalleryAdapter).toggleSelected(res)
            binding.pickPhotoRecycler.adapter?.notifyDataSetChanged()
            binding.pickPhotoRecycler.scrollToPosition(res)
        }
        lastPosition = res //保留上一次的选中项;
    }

    fun setupRecycler() {
        mediaPresenter = MediaPresenter(context, GsonDecoder())

        // A null showVideo also counts as not showing video, so photos are used (media type 1);
        // otherwise videos are used (type 2).
        if (paramsBean?.showVideo != true) { // 展示照片
            mediaPresenter.setMediaType(1)
        } else { // 展示视频
            mediaPresenter.setMediaType(2)
        }

        // The bean's useCamera must be non-null here, because it is unwrapped for the presenter.
        mediaScanner = MediaScanner(context)
        /* 初始化RecycleView控件 */ galleryPresenter =
            GalleryPresenter(
                binding.pickPhotoRecycler,
                mediaPresenter,
                mediaScanner,
                null,
                paramsBean?.useCamera!!
            )
        (binding.pickPhotoRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        (binding.pickPhotoRecycler.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Sends item taps and add-tile taps back to onItemSelected and onAddClick.
        galleryPresenter.setOnItemClickListener(this)
    }

    /**
     * Must run after setupRecycler, because mediaPresenter is lateinit.
     */
    fun refreshSelector() {
        /* 加载本地图片数据 */ mediaPresenter.loadMedia()
    }

    override fun onAddClick() {
        // These edits change the fragment's own params bean, which is then passed to the camera
        // screen. Later uses of paramsBean here will see the same values.
        paramsBean?.openGallery = false
        paramsBean?.cameraId = 0
        paramsBean?.channelNo = "0"
        ARouter.getInstance().build("/game/TakePhotoActivity").withSerializable("key_param_bean", paramsBean).navigation()
    }

    override fun onItemSelected(info: MediaInfo?) {
        // Stored before the highlight moves, so getSelectedPaths follows the latest tap even if
        // that item is not found in the adapter.
        selectedMedia = info
        updateSelection(info)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_pick_photo
    }

}
