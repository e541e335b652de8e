/*
 * Payload with user id, source address and integer material tag.
 */
package com.welravel.netutil.module

class MaterialSaveBean {
    var userId: String? = ""
    var sourceUrl: String? = ""
    var materialTag: Int? = 0

}
