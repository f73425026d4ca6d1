/*
 * Turns typed product links into goods blocks and hands them back as one list. navToActivity keeps
 * the callback in the companion object, where init's click handler reads it, so that call must
 * come before the page starts.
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
 * Adds goods to a post: each link typed (one a line) is handed back as a goods block (type 4).
 */
class AddGoodsActivity : BaseActivity() {

    companion object Instance {
        var callBack: DataCallback<List<ForumItemEntity>>? = null

        @JvmStatic
        fun navToActivity(context: Context, item: ForumItemEntity?, callBack: DataCallback<List<ForumItemEntity>>?) {
            this.callBack = callBack
            context.startActivity(Intent(context, AddGoodsActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val links = EditText(this)
        links.hint = "商品链接，一行一个"
        val ok = Button(this)
        ok.text = "确定"
        ok.setOnClickListener {
            // Splits on line breaks, trims each line and drops blank ones, so "a\n\n b " gives two
            // blocks with contents "a" and "b". Empty input gives an empty list, not null.
            val goods = links.text.toString().lines().map { it.trim() }.filter { it.isNotEmpty() }.map {
                val entity = ForumItemEntity()
                entity.setType(4)
                entity.content = it
                entity
            }
            callBack?.getData(goods)
            finish()
        }
        page.addView(links)
        page.addView(ok)
        setContentView(page)
    }

    override fun setAppTheme() {
    }
}
