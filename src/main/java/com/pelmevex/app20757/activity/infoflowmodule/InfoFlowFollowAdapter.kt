/*
 * Adapts one InfoFollowEntity into a single-row vlayout module. It reports one item with a linear
 * layout helper and inflates item_info_flow_follow. In bindData it passes the entity, fragment
 * manager, shared view pool, this adapter and the outer DelegateAdapter to the view holder's bind.
 * setFollowEntity replaces the entity, and updateLikeCount edits its like flag and count in place.
 * Neither method calls a notify method, so the row is not re-bound by them.
 */
package com.pelmevex.app20757.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.qianfan.module.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.module.base.QfModuleAdapter
import com.base.core.adapter.DelegateAdapter
import com.base.core.widget.follow.FollowItemHelper
import com.common.util.StringUtils

class InfoFlowFollowAdapter(
    private val mContext: Context, private var followEntity: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: DelegateAdapter
) :
    QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same type, so all rows use one kind of view holder.
        return 120
    }

    override fun getItemCount(): Int {
        // The count stays one even when followEntity is null, in which case bind receives a null
        // entity.
        return 1
    }

    override fun getModuleData(): InfoFollowEntity? {
        return followEntity
    }

    fun getFollowEntity(): InfoFollowEntity? {
        return followEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        return InfoFlowFollowViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_info_flow_follow,
                parent, false
            )
        )
    }

    override fun bindData(
        holder: InfoFlowFollowViewHolder,
        position: Int,
        offset: Int
    ) {
        holder.bind(
            mContext,
            followEntity,
            mFragmentManager,
            this,
            mDelegateAdapter,
            recycledViewPool,
            object : FollowItemHelper.Listener {
                // A selection inside the follow item is forwarded to the outer DelegateAdapter. A
                // cancel is ignored here.
                override fun onSelected(position: Int) {
                    mDelegateAdapter.selectItem(position)
                }

                override fun onCanceled(position: Int) {

                }

            })

    }

    fun setFollowEntity(followEntity: InfoFollowEntity?) {
        this.followEntity = followEntity
    }

    fun updateLikeCount(isThumbsUp: Int) {
        followEntity?.set_like(isThumbsUp)
        // A missing or non-numeric like_num counts as 0, so toInt below runs only on text that
        // StringUtils.isNumeric accepts.
        var count = if (followEntity?.like_num.isNullOrEmpty() || !StringUtils.isNumeric(followEntity?.like_num)){
            0
        }else{
            followEntity!!.like_num!!.toInt()
        }
        // Only 1 counts as a like. Any other value is handled as an unlike.
        if (isThumbsUp == 1) {
            followEntity?.like_num =
                (count + 1).toString()
        } else {
            // An unlike never drops the count below zero: "0" stays "0" and "5" becomes "4". A
            // like turns "5" into "6", and turns a non-numeric value into "1".
            if (count > 0) {
                followEntity?.like_num =
                    (count - 1).toString()
            }
        }
    }
}
