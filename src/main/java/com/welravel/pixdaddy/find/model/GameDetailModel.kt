/*
 * Holds one game's details as read-only values: current and initial counts of collects, comments,
 * likes and plays, image and resource URLs, text and status fields, and a nested
 * DefaultProduction.
 */
package com.welravel.pixdaddy.find.model

/**
 * Only detailArray and recommendGameTemplateList may be null, so callers must check those two; as
 * a data class, equality, hashing and copy use every listed property.
 */
data class GameDetailModel(
    val countCollect: Int,
    val countComment: Int,
    val countLike: Int,
    val countPlay: Int,
    val coverImage: String,
    val createBy: String,
    val defaultProduction: DefaultProduction,
    val defaultProductionId: String,
    val desc: String,
    val detail: String,
    val detailArray: List<DetailArray>?,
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
    val recommendGameTemplateList: List<RecommendGameTemplate>?,
    val remarks: String,
    val resourceUrl: String,
    val status: String,
    val takePhotoType: Int,
    val type: String,
    val updateBy: String,
    val updateDate: String
)
