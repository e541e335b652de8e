/*
 * Outcome of a request: code, success flag, message and data source; only errorMsg is writable
 * from outside.
 */
package com.welravel.netutil.module

class ResponseStatus {
    var responseCode: String = ""
        private set
    var isSuccess: Boolean = true
        private set
    var errorMsg: String = ""
    var source: Enum<ResultSource> = ResultSource.NETWORK
        private set

     /**
      * Defaults: empty code, success true, source NETWORK.
      */
     constructor(){}
    constructor(responseCode: String, isSuccess: Boolean, errorMsg: String) {
        this.responseCode = responseCode
        this.isSuccess = isSuccess
        this.errorMsg = errorMsg
    }

    /**
     * @param source 数据来源
     */
    constructor(
        responseCode: String,
        isSuccess: Boolean,
        errorMsg: String,
        source: Enum<ResultSource>
    ) : this(responseCode, isSuccess, errorMsg) {
        // Runs after the three-argument constructor; without it, source stays NETWORK.
        this.source = source
    }
}
