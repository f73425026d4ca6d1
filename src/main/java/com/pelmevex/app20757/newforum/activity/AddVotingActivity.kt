/*
 * Edits the options of a vote block and hands the block back. navToActivity keeps the callback and
 * the block in the companion object for init to read. init fills the field with the block's
 * current content. On confirm, the trimmed text is written back into that same block, or into a
 * new block when none was stored.
 */
package com.pelmevex.app20757.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app20757.base.BaseActivity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import lib.base.core.callback.data.DataCallback

/**
 * Adds a vote block to a post: its options, one a line, are handed back in the block.
 */
class AddVotingActivity : BaseActivity() {

    companion object Instance {
        var callBack: DataCallback<ForumItemEntity>? = null
        var item: ForumItemEntity? = null

        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, isMulti: Boolean, item: ForumItemEntity, callBack: DataCallback<ForumItemEntity>?) {
            this.callBack = callBack
            this.item = item
            context.startActivity(Intent(context, AddVotingActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val options = EditText(this)
        options.hint = "投票选项，一行一个"
        options.setText(item?.content ?: "")
        val ok = Button(this)
        ok.text = "确定"
        ok.setOnClickListener {
            // Reuses the stored block so its other fields keep their values; the caller gets back
            // the very object it passed in.
            val vote = item ?: ForumItemEntity()
            vote.content = options.text.toString().trim()
            callBack?.getData(vote)
            finish()
        }
        page.addView(options)
        page.addView(ok)
        setContentView(page)
    }

    override fun setAppTheme() {
    }
}
