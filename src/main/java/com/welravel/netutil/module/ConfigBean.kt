/*
 * Holds configuration strings, all defaulting to empty, plus a nullable flag that defaults to
 * true.
 */
package com.welravel.netutil.module

class ConfigBean {
    var cameraAbility: String = ""
    var customerServiceAddress: String = ""
    var informationCollection: String = ""
    var theThirdParty: String = ""
    var userAgreement: String = ""
    var privacyAgreement: String = ""
    var isAvoidBomb: Boolean? = true

}
