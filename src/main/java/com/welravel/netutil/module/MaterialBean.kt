/*
 * Page of CacheMaterialBean entries; list starts null, paging fields 0.
 */
package com.welravel.netutil.module

/**
 * #description:存放列表，列表列表
 */
class MaterialBean {
    var list: MutableList<CacheMaterialBean>? = null
    var pageNo: Int? = 0
    var pageSize:Int? = 0
    var count: Int? = 0
}
