package com.welravel.pixdaddy.find.model

/**
 * game item
 */
data class GameItem(
    val countCollect: Int,
    val countComment: Int,
    val countLike: Int,
    val countPlay: Int,
    val coverImage: String?,
    val createBy: String?,
    val defaultProduction: DefaultProduction,
    val defaultProductionId: String?,
    val desc: String?,
    val id: String?,
    val initCountCollect: Int,
    val initCountComment: Int,
    val initCountLike: Int,
    val initCountPlay: Int,
    val isNewRecord: Boolean,
    val loadInit: String?,
    val name: String?,
    val previewImage: String?,
    val previewUrl: String?,
    val remarks: String?,
    val resourceUrl: String?,
    val status: String?,
    val takePhotoType: Int,
    val type: String?,
    val updateBy: String?,
    val updateDate: String?
)
