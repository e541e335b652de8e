/*
 * Production data with per-role source lists; channelNo defaults to "0".
 */
package com.welravel.netutil.module

class ProductionBean {

    var gameConfigInfos: List<Role>? = null
    var gameId: String? = ""
    var name: String? = ""
    var desc: String? = ""
    var channelNo: String? = "0"
    var coverUrl: String? = ""
    /**
     * Nested, not inner, so Role needs no outer instance.
     */
    class Role {
        var sourceUrls: List<String>? = null
        var color: String? = ""
        var roleName: String? = ""
    }

}
