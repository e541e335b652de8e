/*
 * Version information: display texts, download address, numeric codes and nullable flags, all
 * defaulted.
 */
package com.welravel.netutil.module

class NewVersionBean {
    /**
     * Ordinary mutable instance property set to 1, not a static constant.
     */
    var serialVersionUID: Long = 1L
    var buttonContent: String? = ""
    var content: String? = ""
    var downloadUrl: String? = ""
    var grayReleaseCount: Long? = 0
    var ostype: Long? = 0
    var title: String? = ""
    var type: Long? = 0
    var version: String? = ""
    var applyCode: String? = ""
    var applyName: String? = ""
    var versionCode: Long? = 0
    var showDialog: Boolean? = false
    var isNewVersion: Boolean? = false
    var isNewRecord: Boolean? = false

}
