package com.pelmevex.app20757.entity.live

/**
 * A user in a live's or a post's leaderboard. A bean with every field null stands for the
 * leaderboard's "more" entry.
 */
data class userBean(
    val uid: Int?,
    val username: String?,
    val avatar: String?,
    val gender: Int?,
    val level: Int?,
    val medal: String?,
    val gift_num: Int?,
    val contribution: Int?,
    val is_followed: Int?,
    val sign: String?,
    val direct: String?
)
