/*
 * Holds one recommended game template as an immutable value: current counts beside separate
 * initial counts, image and resource strings, status fields, and a nested DefaultProductionX kept
 * alongside its own id string.
 */
package com.welravel.pixdaddy.find.model

/**
 * Every property is non-null with no default, so each must be supplied; generated equality and
 * copy cover all of them.
 */
data class RecommendGameTemplate(
    val countCollect: Int,
    val countComment: Int,
    val countLike: Int,
    val countPlay: Int,
    val coverImage: String,
    val createBy: String,
    val defaultProduction: DefaultProductionX,
    val defaultProductionId: String,
    val desc: String,
    val detail: String,
    val id: String,
    val initCountCollect: Int,
    val initCountComment: Int,
    val initCountLike: Int,
    val initCountPlay: Int,
    val isNewRecord: Boolean,
    val loadInit: String,
    val name: String,
    val previewImage: String,
    val previewUrl: String,
    val remarks: String,
    val resourceUrl: String,
    val status: String,
    val takePhotoType: Int,
    val type: String,
    val updateBy: String,
    val updateDate: String
)
