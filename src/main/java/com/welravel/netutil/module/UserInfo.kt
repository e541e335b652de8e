/*
 * Mutable user profile; birthday starts empty, sex 0, others null.
 */
package com.welravel.netutil.module

class UserInfo {
    var userName: String? = null
    var sex = 0
    var avatar: String? = null
    var birthday: String = ""
    var mobile: String? = null
    var id: String? = null
    var userType: String? = null
}
