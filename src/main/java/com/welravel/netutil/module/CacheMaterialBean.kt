/*
 * Mutable record for one cached material entry, with selection state, usage counters and source
 * address.
 */
package com.welravel.netutil.module

/**
 * #description:文件缓存
 */
class CacheMaterialBean {
    var isSelected = false
    var useCount = 0
    var useTime: Long = 0
    var id: String? = ""
    var isNewRecord: Boolean? = false
    var status: String? =  "0"
    var createData: String? =""
    var userId:String? = ""
    var sourceUrl:String?=""
}
