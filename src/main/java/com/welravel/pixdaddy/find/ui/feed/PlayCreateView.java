/*
 * Shows a play button and a create button over one feed video, and turns each tap into a
 * navigation to a game page that carries a ParamsBean built from the VideoItem given to
 * setVideoModel. Both paths first need a restored login, starting the login flow and stopping
 * otherwise, and then do nothing while no video model is set. The stored boolean
 * key_game_show_switch, defaulting to true, is read twice: when the view is built, to hide the
 * play button, and when play is tapped, to choose between the take-photo page and the web game
 * page. The optional ItemClickListener is told which button was tapped once the matching open
 * method returns.
 */
package com.welravel.pixdaddy.find.ui.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welravel.pixdaddy.base.contract.ParamsBean;
import com.welravel.pixdaddy.find.R;
import com.welravel.pixdaddy.sign.utils.LoginManager;

import app.track.EventTracker;
import app.media.KvStore;
import type.PostType;
import app.feed.model.VideoItem;
import app.net.RxNet;
import app.net.callback.ResponseCallback;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PlayCreateView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Kept from initView so openCreate and openPlay can start the login flow with it.
     */
    public Context context;

    /**
     * Null until setVideoModel is called; openPlay and openCreate return without any action while
     * it is null.
     */
    public VideoItem videoModel;

    /**
     * Optional; onClick calls it only when it is non-null.
     */
    public ItemClickListener itemClickListener;

    public PlayCreateView(@NonNull Context context) {
        this(context, null);
    }

    public PlayCreateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initView runs once for each instance however the
     * view is created.
     */
    public PlayCreateView(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this view, sends both buttons' taps to onClick and sets the play
     * button's visibility once; a later change to key_game_show_switch shows only in a newly built
     * view.
     */
    public final void initView(Context context, AttributeSet attrs) {
        this.context = context;
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.feedview_play_create_view,
                this, true);
        ImageView playImg = view.findViewById(R.id.ivPlay);
        playImg.setOnClickListener(this);
        View createImg = view.findViewById(R.id.ivCreate);
        createImg.setOnClickListener(this);

        // The switch is on when it is stored as true or not stored at all, and that hides play;
        // only a stored false shows the button.
        if(KvStore.getKv().getBoolean("key_game_show_switch", true)){
            playImg.setVisibility(GONE);
        }else{
            playImg.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is called after openPlay or openCreate returns, even when they stopped
        // early for a missing login or a missing video.
        if (v.getId() == R.id.ivPlay) {
            openPlay();
            if (null != itemClickListener) {
                itemClickListener.onPlayClick();
            }
        } else if (v.getId() == R.id.ivCreate) {
            openCreate();
            if (null != itemClickListener) {
                itemClickListener.onCreateClick();
            }
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setVideoModel(VideoItem videoModel) {
        this.videoModel = videoModel;
    }

    /**
     * Builds a camera-mode ParamsBean from the current video's title, game id, web URL and game
     * type, with gallery and camera turned on and source takephoto, then records the click event
     * and routes by the stored camera type.
     */
    public final void openCreate() {
        if (!LoginManager.getInstance().restoreLogin()) {
            //未登录先登录
            LoginManager.getInstance().startLogin(context);
            return;
        }

        if (null == videoModel) {
            return;
        }

        // Tracking comes after the login and model checks, so taps that stop early are not
        // recorded.
        trackPlayClick();
        ParamsBean params = new ParamsBean();
        params.setGameName(videoModel.title);
        params.setGameId(videoModel.gameId);
        params.setWebGameUrl(videoModel.webGameUrl);
        params.setHasSource(true);
        params.setOpenGallery(true);
        params.setCameraType(PostType.NORMAL);
        params.setFromSource("takephoto");
        params.setGameType(videoModel.gameType);
        params.setUseCamera(true);
        String cameraType = KvStore.getKv().getString("key_camera_type");
        // Only the exact value "CsCamera" opens the material picker; any other stored value opens
        // the take-photo page, and so does no stored value.
        if ("CsCamera".equals(cameraType)) {
            ARouter.getInstance().build("/game/gamePickMaterial")
                    .withSerializable("key_param_bean", params).navigation();
        } else {
            ARouter.getInstance().build("/game/gameTakePhotoPage")
                    .withSerializable("key_param_bean", params).navigation();
        }
    }

    /**
     * Unlike openCreate, needs a non-empty productionId, webGameUrl and gameId, and shows a short
     * toast and stops if any of them is empty; the bean carries only the URL, the production id
     * and source home.
     */
    public final void openPlay() {
        if (!LoginManager.getInstance().restoreLogin()) {
            //未登录先登录
            LoginManager.getInstance().startLogin(context);
            return;
        }

        if (null == videoModel) {
            return;
        }
        String gameId = videoModel.gameId;
        String productionId = videoModel.productionId;
        String webGameUrl = videoModel.webGameUrl;
        if (TextUtils.isEmpty(productionId) || TextUtils.isEmpty(webGameUrl) || TextUtils.isEmpty(gameId)) {
            ToastUtils.showShort("作品链接错误");
            return;
        }
        ParamsBean params = new ParamsBean();
        params.setWebGameUrl(webGameUrl);
        params.setProductionId(productionId);
        params.setFromSource("home");

        // With the switch on (the default) it opens the take-photo page without counting a play or
        // calling the server; with it off it adds one to the local play count, reports the start
        // to the server, then opens the web game page.
        if(KvStore.getKv().getBoolean("key_game_show_switch", true)){
            //跳转相机页
            ARouter.getInstance().build("/game/gameTakePhotoPage").
                    withSerializable("key_param_bean", params).
                    navigation();
        }else{
            increasePlayCount();

            // The request is asynchronous, so the navigation below does not wait for it.
            startPlayGame(gameId, productionId);

            ARouter.getInstance().build("/game/gamePlayWeb")
                    .withSerializable("key_param_bean", params).navigation();
        }

    }

    //玩游戏接口
    public final void startPlayGame(String gameId, String productionId) {
        // Posts gameId and productionId as a JSON body to the play-start endpoint; success and
        // failure are only logged and start and complete do nothing, so the result never changes
        // what the user sees.
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("productionId", productionId);
        RxNet.getInstance().postJsonMap("/pix/app/ugc/v1/game/template/playgame/start", map, Object.class, new ResponseCallback<Object>() {
            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void failed(String code, String msg) {
                LogUtils.e("pixdaddy_play", "上传" + msg);
            }

            @Override
            public void complete() {

            }

            @Override
            public void success(Object obj) {
                LogUtils.e("pixdaddy_play", "上传");
            }
        });
    }

    //玩过游戏数量+1
    public final void increasePlayCount() {
        // Read, add one, write back: an absent key reads as 0 and stores 1, and a stored 4 becomes
        // 5.
        int playCount = KvStore.getKv().getInt("key_play_count", 0);
        playCount++;
        KvStore.getKv().putInt("key_play_count", playCount);
    }

    /**
     * 核心埋点 
     * eventId -->  EVENTTYPE_COUNT_CLICK_GAMETEMPLATE_PLAY
     */
    public final void trackPlayClick() {
        // Sends the event as a BUTTON CLICK with the device id, the app version name and the
        // stored user id, which is empty when no user id is stored.
        EventTracker.INSTANCE.track("EVENTTYPE_COUNT_CLICK_GAMETEMPLATE_PLAY",
                "BUTTON", "CLICK",
                DeviceUtils.getUniqueDeviceId(), AppUtils.getAppVersionName(),
                KvStore.getKv().getString("mmkv_login_userid", ""));

    }

    /**
     * Callbacks that onClick fires after the matching open method has run.
     */
    public interface ItemClickListener {

        void onPlayClick();

        void onCreateClick();
    }
}
