/*
 * One interest label: an id, its tag name and use count.
 */
package com.welravel.netutil.module

class InterestLabelBean {
    var id: String? = ""
    var tagName: String? = ""
    var useCount: Int? = 0

}
