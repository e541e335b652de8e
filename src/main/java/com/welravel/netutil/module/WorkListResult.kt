/*
 * Groups a list of WorkBean items with a count, page number and page size.
 */
package com.welravel.netutil.module

data class WorkListResult(
    val count: Int,
    val list: List<WorkBean>,
    val pageNo: Int,
    val pageSize: Int
)
