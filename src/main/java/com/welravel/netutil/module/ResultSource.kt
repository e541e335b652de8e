/*
 * Where a result came from: network, database or local file.
 */
package com.welravel.netutil.module

/**
 * 请求结果来源
 */
enum class ResultSource {
    NETWORK, DATABASE, LOCAL_FILE
}
