package com.welravel.netutil.module

/**
 * Mutable like record; nullable Int and Boolean fields start as 0 and false.
 */
class ThumbUpBean {
    var userId: String = ""
    var status: String = ""
    var targetType:Int? = 0
    var type:Int? = 0
    var content: String = ""
    var productionId: String = ""
    var isNewRecord: Boolean? = false
}
