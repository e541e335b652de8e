/*
 * Sends the game screens' network requests and publishes their results through LiveData fields
 * that observers react to. Each method builds a parameter map, sends it through RxNet to a fixed
 * path, and in the ResponseCallback either sets one LiveData field, shows a toast or only logs.
 * Null success bodies are mostly ignored, so observers hear nothing on that path. The exceptions
 * are the cache list, which gets an empty list, and saveMaterials, which reports false. pageNum
 * and pageSize are shared paging state that only loadMaterialList reads.
 */
package com.welravel.pixdaddy.game.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.CacheMaterialBean
import com.welravel.netutil.module.DataResult
import com.welravel.netutil.module.GameConfig
import com.welravel.netutil.module.MaterialBean
import com.welravel.netutil.module.MaterialSaveBean
import com.welravel.netutil.module.ProductionResult
import com.welravel.netutil.module.ResponseStatus
import com.welravel.netutil.module.SegmentBean
import com.welravel.netutil.module.UploadOssBean
import app.net.RxNet
import app.net.callback.ResponseCallback
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class GameViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    val segmentResult = MutableLiveData<SegmentBean>()
    val gameSegmentResult = MutableLiveData<SegmentBean>()
    val uploadResult = MutableLiveData<DataResult<UploadOssBean>>()
    val cacheMaterials = MutableLiveData<List<CacheMaterialBean>>()
    val materialData = MutableLiveData<MaterialBean>()
    /**
     * Sent with every loadMaterialList call; nothing in this class advances pageNum, so callers
     * set it before asking for the next page.
     */
    var pageSize: Int = 50
    var pageNum: Int = 1
    /**
     * Set to true on both success and failure, so it marks that the delete finished, not that it
     * worked.
     */
    val deleteFinished = MutableLiveData<Boolean?>()
    val gameConfig = MutableLiveData<GameConfig>()
    val saveSuccess = MutableLiveData<Boolean?>()
    val productionResult = MutableLiveData<ProductionResult>()

    /**
     * Sends the ids with SilentStringCallback, so the response and any error are discarded and no
     * LiveData changes.
     */
    fun fetchCachedMaterials(ids: String) {
        val params: MutableMap<String?, Any?> = HashMap()
        params["ids"] = ids
        RxNet.getInstance().postJsonMap("/pix/app/ugc/v1/game/material/cache", params,
            String::class.java, SilentStringCallback())
    }

    fun takePhoto(gameId: String?, pictureUrl: String) {
        // LinkedHashMap keeps the keys in insertion order in the request body; desc and name are
        // always sent empty.
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        params["desc"] = ""
        params["drawImage"] = pictureUrl
        params["gameId"] = gameId
        params["name"] = ""
        RxNet.getInstance().postJsonMap("/pix/app/ugc/v1/production/takePhoto", params,
            UploadOssBean::class.java, object : ResponseCallback<UploadOssBean?> {
                override fun start(d: Disposable?) {}

                override fun success(json: UploadOssBean?) {
                    LogUtils.e("ossPic_json", "success: $json")
                    // A null body sets nothing, so observers of uploadResult get no update in that
                    // case.
                    if (json == null) {
                        return
                    }
                    // Wraps the body with a status of code "200" and success true, so observers
                    // read success and failure from the same DataResult shape.
                    uploadResult.value = DataResult(json, ResponseStatus("200", true, "success"))
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    // On failure, posts null data with the server code and message, each replaced
                    // by an empty string when null.
                    uploadResult.setValue(DataResult<UploadOssBean>(null,
                        ResponseStatus(code ?: "", false, s ?: "")))
                    LogUtils.e("ossPic_json", s)
                }
            })
    }

    /**
     * The JSON string is posted as given; on failure the method shows a toast and calls
     * dismissDialog, and productionResult is left untouched.
     */
    fun createProduction(json: String) {
        RxNet.getInstance().postJson("/pix/app/ugc/v2/production/create", json,
            ProductionResult::class.java, object : ResponseCallback<ProductionResult?> {
                override fun start(d: Disposable?) {}

                override fun success(d: ProductionResult?) {
                    if (d != null) {
                        productionResult.setValue(d)
                    }
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    ToastUtils.showShort("加载失败")
                    dismissDialog()
                }
            })
    }

    fun deleteMaterials(ids: String, type: Int) {
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        params["ids"] = ids
        params["type"] = type
        RxNet.getInstance().getWithParams("/pix/app/ugc/v1/game/material/del", params,
            String::class.java, object : ResponseCallback<String?> {
                override fun start(d: Disposable?) {}

                override fun success(json: String?) {
                    // Shows the raw response string as the toast text.
                    ToastUtils.showShort(json)
                    deleteFinished.setValue(true)
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    LogUtils.e("异常情况$s")
                    deleteFinished.setValue(true)
                }
            })
    }

    /**
     * Only a non-null config reaches gameConfig; failures are just logged.
     */
    fun fetchGameConfig(gameType: String) {
        val params: MutableMap<String?, Any?> = HashMap()
        params["gameType"] = gameType
        RxNet.getInstance().getWithParams("/pix/app/ugc/v2/game/template/role/info", params,
            GameConfig::class.java, object : ResponseCallback<GameConfig?> {
                override fun start(d: Disposable?) {}

                override fun success(d: GameConfig?) {
                    if (d != null) {
                        gameConfig.setValue(d)
                    }
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    LogUtils.e("异常情况$s")
                }
            })
    }


    /**
     * Example: with the defaults pageNum 1 and pageSize 50, the request asks for the first 50
     * materials of the given type and tag.
     */
    fun loadMaterialList(materialType: Int, materialTag: Int) {
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        params["materialTag"] = materialTag
        params["materialType"] = materialType
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        RxNet.getInstance().getWithParams("/pix/app/ugc/v1/game/material/new/list", params,
            MaterialBean::class.java, object : ResponseCallback<MaterialBean?> {
                override fun start(d: Disposable?) {}

                override fun success(d: MaterialBean?) {
                    if (d != null) {
                        materialData.setValue(d)
                    }
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    LogUtils.e("异常情况$s")
                }
            })
    }

    fun loadCacheList() {
        val params: MutableMap<String?, Any?> = HashMap()
        // The type is sent as the string "0", not as a number.
        params["type"] = "0"
        RxNet.getInstance().getList("/pix/app/ugc/v1/game/material/cache/list", params,
            CacheMaterialBean::class.java, object : ResponseCallback<MutableList<CacheMaterialBean>?> {
                override fun start(d: Disposable?) {}

                override fun success(d: MutableList<CacheMaterialBean>?) {
                    if (d != null) {
                        cacheMaterials.setValue(d)
                    } else {
                        // A null list becomes an empty list, so observers always receive a list
                        // after a successful call.
                        cacheMaterials.setValue(ArrayList<CacheMaterialBean>())
                    }
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    LogUtils.e("异常情况$s")
                }
            })
    }


    /**
     * Uses the v1 segment path and publishes to segmentResult; a failure only shows a toast and
     * sets nothing.
     */
    fun segmentImage(pictureUrl: String, width: Int, height: Int) {
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        params["imgUrl"] = pictureUrl
        params["width"] = width
        params["height"] = height
        RxNet.getInstance().postJsonMap("/pix/app/ugc/v1/image/segment", params,
            SegmentBean::class.java, object : ResponseCallback<SegmentBean?> {
                override fun start(d: Disposable?) {}

                override fun success(json: SegmentBean?) {
                    if (json != null) {
                        segmentResult.setValue(json)
                    }
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    ToastUtils.showShort("图片解析异常，请稍后重试")
                }
            })
    }

    /**
     * Adds gameType, uses the v2 path and publishes to gameSegmentResult, so observers can tell
     * the two kinds of segmentation apart.
     */
    fun segmentGameImage(gameType: String, pictureUrl: String, width: Int, height: Int) {
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        params["imgUrl"] = pictureUrl
        params["width"] = width
        params["height"] = height
        params["gameType"] = gameType
        RxNet.getInstance().postJsonMap("/pix/app/ugc/v2/image/segment", params,
            SegmentBean::class.java, object : ResponseCallback<SegmentBean?> {
                override fun start(d: Disposable?) {}

                override fun success(json: SegmentBean?) {
                    if (json != null) {
                        gameSegmentResult.setValue(json)
                    }
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    ToastUtils.showShort("图片解析异常，请稍后重试")
                }
            })
    }


    /**
     * 素材保存
     */
    fun saveMaterials(urls: String) {
        val params: MutableMap<String?, Any?> = HashMap()
        params["sourceUrlStr"] = urls
        // All URLs travel as a single string under sourceUrlStr, and the reply is parsed as a list
        // of MaterialSaveBean.
        RxNet.getInstance().postJsonList("/pix/app/ugc/v2/game/material/save", params,
            MaterialSaveBean::class.java, object : ResponseCallback<MutableList<MaterialSaveBean>?> {
                override fun start(d: Disposable?) {}

                override fun success(materialSaveBeans: MutableList<MaterialSaveBean>?) {
                    // Reports true only for a non-empty list; a null or empty list reports false,
                    // the same as a failure.
                    saveSuccess.setValue(materialSaveBeans != null && !materialSaveBeans.isEmpty())
                }

                override fun complete() {}

                override fun failed(code: String?, s: String?) {
                    saveSuccess.setValue(false)
                }
            })
    }
}
