/*
 * Shows one category's options as single-select chips, where an option counts as selected when its
 * enable field is 1. A tap on an unselected chip sets its enable to 1, calls selectItem to clear
 * the others and rebind, then passes the option to itemclick. Each bind also writes the category's
 * name and desc onto the option object, so the receiver of the callback gets them along with the
 * option.
 */
package com.pelmevex.app20757.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app20757.R
import com.qianfanyun.base.entity.my.MakeFriendsData
import com.wangjing.utilslibrary.BackgroundUtil
import com.wangjing.utilslibrary.DensityUtil

class MeetFilterItemAdapter(
    val context: Context,
    val names: String?,
    val des: String?,
    val itemclick: (bean: MakeFriendsData.OptionsEntity?) -> Unit
) : RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {

    private var data: List<MakeFriendsData.OptionsEntity>? = null
    /**
     * Passed to BackgroundUtil on every bind. It is the same 20dp value that the holder's init
     * uses.
     */
    var itemSpacing = DensityUtil.dp2px(context, 20f)

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    // Clears the selection of every option except the one at index
    fun selectItem(index: Int) {
        // A null list gives zero iterations. The option at index keeps whatever enable value it
        // already has.
        for (position in 0 until (data?.size ?: 0)) {
            if (position != index) {
                val bean = data?.get(position)
                bean?.enable = 0
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {

        val bean = data?.get(position)
        // This changes the option objects in the list the caller supplied, not copies of them.
        bean?.name = names
        bean?.desc = des
        holder.textView.text = bean?.text

        // Both branches set the text color and the background, so a recycled chip never keeps the
        // style of a previously selected one.
        if (bean?.enable == 1) {
            holder.textView.setTextColor(Color.parseColor("#757BF7"))
            BackgroundUtil.setStrokeBackground(holder.textView, Color.parseColor("#1a757BF7"), itemSpacing, Color.parseColor("#757BF7"), DensityUtil.dp2px(context, 0.5f))
        } else {
            holder.textView.setTextColor(Color.parseColor("#222222"))
            BackgroundUtil.setSolidBackground(holder.textView, Color.parseColor("#F2F2F2"), itemSpacing)
        }

        holder.textView.setOnClickListener {
            // Tapping the chip that is already selected does nothing, so a tap can never leave the
            // category with no selection.
            if (bean?.enable == 1) {
                return@setOnClickListener
            }
            // enable is set before selectItem runs, and selectItem skips this position, so this
            // option stays at 1 while all the others drop to 0.
            bean?.enable = 1
            selectItem(position)
            itemclick(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(
            LayoutInflater.from(context).inflate(
                R.layout.item_meetfilter,
                parent,
                false
            )
        )
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.tv_item_meet_filter)

        /**
         * Gives the chip a default background when it is created. onBindViewHolder restyles it
         * according to enable.
         */
        init {
            BackgroundUtil.setSolidBackground(textView, Color.parseColor("#F2F2F2"), DensityUtil.dp2px(context, 20f))
        }
    }

    /**
     * Keeps the reference to the given list and rebinds all chips.
     */
    fun setData(data: List<MakeFriendsData.OptionsEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }
}
