/*
 * Shows one row of the VIP rights layout in a RecyclerView. The adapter inflates
 * item_rv_vip_rights through an inflater cached from the constructor's context. The view holder
 * looks up four icon-and-text pairs once when it is created. onBindViewHolder sets nothing, so the
 * row displays the layout as inflated.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;

public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    // 属性的封装和构造函数的初始化
    public PrivilegesDetailAdapter(Context context) {
        this.context = context;
        // The inflater is made once here and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attach set to false lets the layout's own size parameters apply
        // while RecyclerView adds the view itself.
        return new MyViewHolder(inflater.inflate(R.layout.item_rv_vip_rights,parent,false));
    }

    @Override
    public int getItemCount() {
        // Exactly one row regardless of data; the adapter holds no list.
        return 1;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView checkIcon;
        private ImageView meetingTimesIcon;
        private ImageView giftIcon;
        private TextView  checkText;
        private TextView  meetingTimesText;
        private TextView  giftText;
        private ImageView managerMessageIcon;
        private TextView   managerMessageText;
        public MyViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_check_jiaoyou_info);
            meetingTimesIcon = itemView.findViewById(R.id.iv_meeting_times);
            giftIcon = itemView.findViewById(R.id.iv_discount_gift);

            checkText = itemView.findViewById(R.id.tv_check_jiaoyou_info);
            meetingTimesText = itemView.findViewById(R.id.tv_meeting_times);
            giftText = itemView.findViewById(R.id.tv_discount_gift);

            managerMessageIcon = itemView.findViewById(R.id.iv_manager_message);
            managerMessageText = itemView.findViewById(R.id.tv_manager_message);

        }
    }


}
