/*
 * Report reason record: id, status, audit fields for creator, updater and dates, and reason text.
 */
package com.welravel.netutil.module

class ReportReason {
    var id: String? = ""
    var isNewRecord: Boolean? = false
    var status: String? = ""
    var createBy: String? = ""
    var remarks:String? = ""
    var updateBy:String? = ""
    var updateDate: String? = ""
    var createDate:String? = ""
    var reasonInfo:String? = ""

}
