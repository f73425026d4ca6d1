/*
 * Shows a list of filter categories, each as a row that holds either a location picker or a nested
 * grid of option chips, and passes the user's picks to a FilterListener. setData replaces the list
 * and rebinds every row. onBindViewHolder picks the row type from the entry's name. For a grid row
 * it sets the column count and creates a new MeetFilterItemAdapter, then adds an expand/collapse
 * toggle when there are many options. The address dialog is built on the first tap of a location
 * row and then reused, so its select listener keeps the holder captured on that first tap.
 */
package com.pelmevex.app20757.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app20757.R
import com.pelmevex.app20757.wedgit.dialog.address.AddressDialog
import com.qianfanyun.base.entity.my.MakeFriendsData

class MeetFilterAdapter(val context: Context, val defultpro: String, val defultcity: String, val click: FilterListener) :
    RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {

    /**
     * A null list means the adapter reports zero rows.
     */
    private var data:List<MakeFriendsData.ListOptionsEntity>?=null
    /**
     * Stays null until the first tap on a location row and is never rebuilt after that.
     */
    var addressDialog:AddressDialog?=null
    override fun getItemCount(): Int {
        return data?.size?:0
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val bean =data?.get(position)
        // Height and income options are laid out in three columns, the rest in four
        val isSquare =  bean?.name?.contains("height") == true || bean?.name?.contains("income") == true


        // Stays null for the habitation row, so the option-count checks below read 0 for that row.
        var adapter:MeetFilterItemAdapter?=null
        if (bean?.name == "habitation"){
            holder.rootLocation.visibility=View.VISIBLE
            holder.recyclerView.visibility=View.GONE
            // Equal province and city values are shown once. Otherwise they are joined with no
            // separator, so "A" and "B" show as "AB".
            if(defultcity==defultpro){
                holder.locationText.text =defultpro
            } else {
                holder.locationText.text =defultpro+defultcity
            }
            holder.locationLayout.setOnClickListener{
                // The dialog starts with the constructor's province and city. Later taps only show
                // it again.
                if(addressDialog==null){
                    addressDialog = AddressDialog(context,defultpro,defultcity)
                    addressDialog?.setOnAddressSelectListener { address ->
                        holder.locationText.text =address
                        click.onAddressPicked(address)
                    }
                }
                addressDialog?.show()
            }
            // Passes the row's location TextView to the listener so the caller can change its
            // text.
            holder.againLocation.setOnClickListener {
                click.onMenuClicked(holder.locationText)
            }
        }else{
            // Holders are recycled, so visibility is set in both branches to clear whatever a
            // previous row left behind.
            holder.rootLocation.visibility=View.GONE
            holder.recyclerView.visibility=View.VISIBLE
            if(isSquare){
                holder.recyclerView.layoutManager = GridLayoutManager(context,3)
            } else {
                holder.recyclerView.layoutManager = GridLayoutManager(context,4)
            }
            // A new child adapter is made on every bind. Its lambda passes each picked option
            // straight to the listener.
            adapter = MeetFilterItemAdapter(context, bean?.name, bean?.desc) {

                click.onOptionPicked(it)
            }
            holder.recyclerView.adapter = adapter
            adapter.setData(bean?.options)
        }

        // Long option lists get an expand/collapse toggle
        val isMenu2 = isSquare && (adapter?.itemCount?:0) > 6
        val isMenu3 = (bean?.name != "want_height") && (adapter?.itemCount?:0)> 8
        // The habitation row is excluded by name as well, even though its null adapter already
        // counts as 0.
        if(bean?.name!="habitation" && (isMenu2 || isMenu3)){
            holder.menuText.visibility= View.VISIBLE
            holder.line.visibility = View.GONE
            // Rows start expanded, so the label offers to collapse.
            holder.menuText.text = context.getString(R.string.plate_collapse)
            holder.menuText.setOnClickListener {
                // The current state is read from the grid's visibility. The divider shows only
                // while the grid is collapsed.
                if(holder.recyclerView.visibility==View.VISIBLE){
                    holder.recyclerView.visibility=View.GONE
                    holder.line.visibility=View.VISIBLE
                    holder.menuText.text = context.getString(R.string.plate_expand)
                }else{
                    holder.recyclerView.visibility=View.VISIBLE
                    holder.line.visibility=View.GONE
                    holder.menuText.text = context.getString(R.string.plate_collapse)
                }
            }
        }else{
            // Both views are hidden explicitly so a recycled holder does not keep the toggle from
            // another row.
            holder.menuText.visibility= View.GONE
            holder.line.visibility = View.GONE
        }

        holder.nameText.text = bean?.desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(LayoutInflater.from(context).inflate(R.layout.item_meetfilters,parent,false))
    }

    /**
     * The views are looked up once per holder and reused on every rebind.
     */
    inner class ItemHold(itemView: View):RecyclerView.ViewHolder(itemView){
        var nameText:TextView = itemView.findViewById(R.id.tv_name_item_meet_filter)
        var menuText:TextView = itemView.findViewById(R.id.tv_menu_item_meet_filter)
        var line:View = itemView.findViewById(R.id.line_item_meet_filter)
        var rootLocation:LinearLayout = itemView.findViewById(R.id.root_location_item_meet_filter)
        var locationLayout:LinearLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)
        var locationText:TextView = itemView.findViewById(R.id.tv_location_item_meet_filter)
        var againLocation:LinearLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)
        var recyclerView:RecyclerView = itemView.findViewById(R.id.rv_item_meet_filter)
    }

    interface FilterListener{
        fun onAddressPicked(addr: String)
        fun onOptionPicked(bean: MakeFriendsData.OptionsEntity?)
        fun onMenuClicked(tv: TextView)
    }

    /**
     * Stores the new list and rebinds all rows. Any open address dialog is left as it is.
     */
    fun setData(data: List<MakeFriendsData.ListOptionsEntity>?) {
        this.data=data
        notifyDataSetChanged()
    }
}
