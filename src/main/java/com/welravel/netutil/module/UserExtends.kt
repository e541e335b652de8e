/*
 * Mutable holder for per-user counters and audit fields. Every property except the Boolean flag is
 * a nullable String starting at null.
 */
package com.welravel.netutil.module

class UserExtends {
    var isIsNewRecord = false
    var id: String? = null
    /**
     * The counts are text, not numbers, so parse and null-check them before doing arithmetic.
     */
    var countComment: String? = null
    var countHistory: String? = null
    var countWatch: String? = null
    var countPlay: String? = null
    var countLike: String? = null
    var countFollows: String? = null
    var countCollect: String? = null
    var countFans: String? = null
    var remarks: String? = null
    var createBy: String? = null
    var createDate: String? = null
    var updateBy: String? = null
    var updateDate: String? = null
    var status: String? = null

}
