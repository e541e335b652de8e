/*
 * Mutable record for an uploaded work. It holds bookkeeping fields (ids, creators, dates, status)
 * plus game, preview and image fields. Every field starts as an empty string or false, never null.
 */
package com.welravel.netutil.module

class UploadOssBean {


    var isNewRecord = false
    var id = ""
    var status = ""
    var createBy = ""
    var createByName = ""
    var updateByName = ""
    var updateBy = ""
    var updateDate = ""
    var createDate = ""
    var userId = ""
    var gameId: String = ""
    var gameConfig: String = ""//游戏配置信息
    var gameConfigMd5: String = ""
    var previewUrl: String = ""
    var drawImage: String = ""
    var name: String = ""
    var desc: String = ""
}
