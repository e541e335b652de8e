/*
 * Turns the three server template models into the feed's VideoItem through one private builder.
 * The feed, the detail page and its recommendations therefore fill the same fields in the same
 * way.
 */
package com.welravel.pixdaddy.find.model

import app.feed.model.VideoItem

/**
 * A game template as the feed shows it: its preview video plays inline, and play and create act on the
 * template (gameId), its default production and its game page (resourceUrl).
 */
fun GameItem.toVideoItem(): VideoItem = videoItem(id, name, desc, coverImage, previewUrl, type, resourceUrl,
    defaultProductionId, countPlay, countCollect)

/**
 * The detail page uses this for its own video and for its play and create view.
 */
fun GameDetailModel.toVideoItem(): VideoItem = videoItem(id, name, desc, coverImage, previewUrl, type, resourceUrl,
    defaultProductionId, countPlay, countCollect)

fun RecommendGameTemplate.toVideoItem(): VideoItem = videoItem(id, name, desc, coverImage, previewUrl, type,
    resourceUrl, defaultProductionId, countPlay, countCollect)

/**
 * The template id fills both id and gameId, so opening a detail and acting on the game use the
 * same value. Nullable strings are copied as they are, and a null stays null.
 */
private fun videoItem(id: String?, name: String?, desc: String?, cover: String?, video: String?, type: String?,
                      gameUrl: String?, productionId: String?, plays: Int, favorites: Int) = VideoItem().apply {
    this.id = id
    this.gameId = id
    title = name
    description = desc
    coverUrl = cover
    videoUrl = video
    gameType = type
    webGameUrl = gameUrl
    this.productionId = productionId
    playCount = plays
    favoriteCount = favorites
}
