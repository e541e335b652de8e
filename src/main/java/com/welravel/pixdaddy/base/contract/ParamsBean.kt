/*
 * Serializable holder of mutable launch parameters, so an instance can travel whole between
 * components; most fields are nullable and default to empty strings or false, except isSingle
 * (true) and channelNo ("0").
 */
package com.welravel.pixdaddy.base.contract

import type.PostType

import java.io.Serializable

class ParamsBean : Serializable {
    var cameraId: Int = 0
    var cameraType: PostType? = null
    var hasSource: Boolean = false
    var pictureSource: Int = 0

    var gameName: String? = ""
    var gameId: String? = ""
    var webGameUrl: String? = ""

    var productionId: String? = ""
    var openGallery: Boolean? = false
    var useCamera: Boolean? = false
    /**
     * Unlike the other strings, photoPath is non-null, so callers must assign an actual string.
     */
    var photoPath: String = ""
    //进入camera的界面是否显示视频
    var showVideo: Boolean? = false
    var fromSource: String? = ""
    var gameType: String? = ""
    var isSingle: Boolean? = true
    var channelNo: String? = "0"
}
