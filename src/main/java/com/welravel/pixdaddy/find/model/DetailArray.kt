/*
 * Pairs a content string with a type string as an immutable value.
 */
package com.welravel.pixdaddy.find.model

data class DetailArray(
    val content: String,
    val type: String
)
