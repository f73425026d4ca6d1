/*
 * Opens the music choice for a post. navToActivity stores the callback, the current music, whether
 * to show it and the position in the companion object, and init reads them when it builds the
 * page. When isCheckSet is true, a row shows the current music's url behind a check mark. The
 * button opens the local songs page with the stored position.
 */
package com.pelmevex.app20757.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.pelmevex.app20757.base.BaseActivity
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData
import com.wangjing.dbhelper.model.SongEntity
import lib.base.core.callback.data.DataCallback

/**
 * Picks the post's music: shows the song set (when there is one) and opens the device's songs
 * (LocalMusicsActivity), which hands the picked one back through callBack.
 */
class ChooseMusicActivity : BaseActivity() {

    companion object Instance {
        var callBack: DataCallback<SongEntity>? = null
        var isCheckSet: Boolean = false
        var music: PublishForumPageData.Music? = null
        var position: Position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, isCheckSet: Boolean, music: PublishForumPageData.Music?, position: Position, callBack: DataCallback<SongEntity>?) {
            this.callBack = callBack
            this.isCheckSet = isCheckSet
            this.music = music
            this.position = position
            context.startActivity(Intent(context, ChooseMusicActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        // With isCheckSet true and no music stored, the row shows only the check mark.
        if (isCheckSet) {
            val current = TextView(this)
            current.setPadding(40, 30, 40, 30)
            current.text = "✓ " + (music?.url ?: "")
            page.addView(current)
        }
        val local = Button(this)
        local.text = "本地音乐"
        // Only the stored position is passed on; mContext is inherited rather than declared here.
        local.setOnClickListener { LocalMusicsActivity.navToActivity(mContext, position) }
        page.addView(local)
        setContentView(page)
    }

    override fun setAppTheme() {
    }
}
