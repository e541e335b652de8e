/*
 * One page of game type entries: the list starts null and the paging fields pageNo, pageSize and
 * count default to 0.
 */
package com.welravel.netutil.module

class GameTypeResult {
    var list: List<GameTypeBean>? = null
    var pageNo: Int? = 0
    var pageSize: Int? = 0
    var count: Int? = 0

    /**
     * Declared inner, so each GameTypeBean needs an enclosing GameTypeResult instance to be
     * created and keeps a reference to it.
     */
    inner class GameTypeBean {
        var id: String? = ""
        var status: String = ""
        var updateBy: String = ""
        var updateData: String = ""
        var previewUrl: String = ""
        var resourceUrl: String = ""
        var type: String = ""
        var name: String = ""
        var desc: String = ""
        var previewImage: String = ""
        var loadInit: String = ""
        var countCollect: Int = 0
        var countLike: Int = 0
        var countPlay: Int = 0
        //后台交互所需要的一个标识
        var takePhotoType: Int = 0
        var isNewRecord: Boolean = false
        var initCountCollect: Int = 0
        var initCountLike: Int = 0
        var initCountPlay: Int = 0
    }
}
