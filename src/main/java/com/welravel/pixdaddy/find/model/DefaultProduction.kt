package com.welravel.pixdaddy.find.model

/**
 * 默认作品
 * [backgroundMusicId] 背景音乐ID
 * [countCollect] 收藏量
 * [countComment] 评论量
 * [countLike] 点赞量
 * [countPlay] 播放量
 * [coverUrl] 封面
 * [createBy] 创建者
 * [createDate] 创建日期
 * [createType] 创建方式
 * [desc] 描述
 * [drawImage] 绘制图像
 * [friendSee] 好友可见
 * [gameConfigMd5] 游戏配置Md5
 * [gameId] 游戏ID
 * [id] 唯一编号
 * [initCountCollect] 初始化收藏量
 * [initCountComment] 初始化评论量
 * [initCountLike] 初始化点赞量
 * [initCountPlay] 初始播放量
 * [isNewRecord] 是否新纪录
 * [name] 作品名称
 * [plazaSee] 是否可见
 * [previewUrl] 预览Url
 * [status] 作品状态
 * [type] 作品类型
 * [updateBy] 更新人
 * [updateDate] 更新日期
 * [userId] 所属用户
 */
data class DefaultProduction(
    val backgroundMusicId: String?,
    val countCollect: Int,
    val countComment: Int,
    val countLike: Int,
    val countPlay: Int,
    val coverUrl: String?,
    val createBy: String?,
    val createDate: String?,
    val createType: String?,
    val desc: String?,
    val drawImage: String?,
    val friendSee: Int,
    val gameConfigMd5: String?,
    val gameId: String?,
    val id: String?,
    val initCountCollect: Int,
    val initCountComment: Int,
    val initCountLike: Int,
    val initCountPlay: Int,
    val isNewRecord: Boolean,
    val name: String?,
    val plazaSee: Int,
    val previewUrl: String?,
    val status: String?,
    val type: Int,
    val updateBy: String?,
    val updateDate: String?,
    val userId: String?
)
