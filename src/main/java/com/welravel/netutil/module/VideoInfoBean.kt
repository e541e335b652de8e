/*
 * Holds one page of video entries. Count, page size and page number describe the page, and list
 * holds the entries. Every VideoBean field is nullable, though each starts non-null (an empty
 * string, zero or false).
 */
package com.welravel.netutil.module

class VideoInfoBean {
    var count: Int? = 0
    var pageSize: Int? = 0
    var pageNo: Int? = 0
    var list: List<VideoBean>? = null

    class VideoBean {
        var id:String?=""                    //视频id
        var gameId:String?=""
        var gameConfig:String?=""
        var previewUrl:String?=""
        var drawImage:String?=""
        var name:String?=""
        var desc:String?=""
        var userId:String?=""
        var gameTemplateId:String?=""
        var resourceUrl:String?=""
        var type:String?=""
        var previewImage:String?=""
        var loadInit:String?=""
        var gameName:String?=""
        var countPlay: Int? = 0
        var countPlayBackColor: String? = ""
        /**
         * Each count such as countPlay has a separate init counterpart. Nothing here links the two
         * values.
         */
        var initCountPlay: Int? = 0
        var countLike: Int? = 0
        var initCountLike: Int? = 0
        var countComment: Int? = 0
        var initCountComment: Int? = 0
        var countCollect: Int? = 0
        var initCountCollect: Int? = 0
        var userName:String?=""
        var sex: Int? = 0
        var avatar:String?=""
        /**
         * Stored as an Int, not a Boolean.
         */
        var hasZan: Int? = 0
        var productionPreviewImage:String?=""
        var isLeadVideo:Boolean?=false
    }
}
