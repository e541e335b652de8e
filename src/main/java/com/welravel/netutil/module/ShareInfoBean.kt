/*
 * Mutable holder for shared content; every field defaults to empty.
 */
package com.welravel.netutil.module

class ShareInfoBean{
    var content: String = ""
    var title: String = ""
    var htmlUrl: String = ""
    var coverUrl: String = ""
    var shareUserId: String = ""
}
