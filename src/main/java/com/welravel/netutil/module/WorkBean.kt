package com.welravel.netutil.module

/**
 * isShowDelete is the only mutable field and, being in the primary constructor, takes part in
 * equals, hashCode and copy, so toggling it makes otherwise identical items compare unequal.
 */
data class WorkBean(
    val avatar: String,//用户头像，
    val countCollect: Int,//收藏数，
    val countComment: Int,//评论数，
    val countLike: Int,//点赞数，
    val countPlay: Int,//播放数，
    val countPlayBackColor: String,//作品播放量字体颜色，
    val desc: String,//作品描述，
    val drawImage: String,//帖子最终的画布缩略图，
    val gameConfig: String,//游戏配置，
    val gameId: String,//游戏项目id，
    val gameName: String,//游戏名称，
    val gameTemplateId: String,//模板游戏项目id，
    val hasZan: Int,//是否已给作品点赞，
    val id: String,//ID
    val initCountCollect: Int,//初始显示收藏数量，
    val initCountComment: Int,//初始显示评论数量，
    val initCountLike: Int,//初始显示点赞数量，
    val initCountPlay: Int,//初始显示播放数量，
    val initDrawImage: String,//帖子初始的画布底图，
    val loadInit: String,//页面初始化
    val name: String,//作品名字，
    val previewImage: String,//预览图片地址，
    val previewUrl: String,//预览地址，
    val resourceUrl: String,//结果资源地址
    val sex: Int,//用户性别
    val type: String,//类型
    val userId: String,//用户ID
    val userName: String,//用户昵称，
    var isShowDelete: Boolean = false
)
