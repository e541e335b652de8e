/*
 * Segment size plus elements, each holding a point, size, role name and colors.
 */
package com.welravel.netutil.module

class SegmentBean {
    var size: ImageSizeBean? = null
    var art: List<ElementBean>? = null

    /**
     * Inner: needs a SegmentBean instance.
     */
    inner class ElementBean {
        var point: PointBean? = null
        var size: ImageSizeBean? = null
        var byse: String? = ""
        var roleName: String? = ""
        var color: String? = ""
        var colorStr: String? = ""
    }
}
