/*
 * Holds one production record as an immutable value. Every property is a non-null val, so each
 * instance must be built with every field supplied.
 */
package com.welravel.pixdaddy.find.model

/**
 * Being a data class, equals, hashCode and copy use every listed property, including the date
 * fields, which are plain strings.
 */
data class DefaultProductionX(
    val backgroundMusicId: String,
    val countCollect: Int,
    val countComment: Int,
    val countLike: Int,
    val countPlay: Int,
    val coverUrl: String,
    val createBy: String,
    val createDate: String,
    val createType: String,
    val desc: String,
    val drawImage: String,
    val friendSee: Int,
    val gameConfigMd5: String,
    val gameId: String,
    val id: String,
    val initCountCollect: Int,
    val initCountComment: Int,
    val initCountLike: Int,
    val initCountPlay: Int,
    val isNewRecord: Boolean,
    val name: String,
    val plazaSee: Int,
    val previewUrl: String,
    val status: String,
    val type: Int,
    val updateBy: String,
    val updateDate: String,
    val userId: String
)
