/*
 * One role entry with selection state, colors, an address and id.
 */
package com.welravel.netutil.module

class MaterialRoleBean {
    var roleName: String? = ""
    var isSelected: Boolean? = false
    var roleColor: String? = ""
    var color: String? = ""
    var url: String? = ""
    var id: String? = ""

}
