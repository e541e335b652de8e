/*
 * Game setup with a nullable role list, game type and nullable single flag.
 */
package com.welravel.netutil.module

class GameConfig {
    var roleList: List<RoleInfo>? = null
    var gameType: String? = ""
    var isSingle: Boolean? = false

    class RoleInfo {
        var color: String? = ""
        var roleName: String? = ""
        var colorStr: String? = ""
    }
}
