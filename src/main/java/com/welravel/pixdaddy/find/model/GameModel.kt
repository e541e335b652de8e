package com.welravel.pixdaddy.find.model

/**
 * game model
 */
data class GameModel(
    val count: Int,
    val list: List<GameItem>?,
    val pageNo: Int,
    val pageSize: Int
)
