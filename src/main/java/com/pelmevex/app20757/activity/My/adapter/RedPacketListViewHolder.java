/*
 * Binds one red packet row and carries the request that receives a prize. bindEnvelope fills the
 * optional detail rows and wires two click targets. It then sets icons, buttons and the active
 * time text from the entity's status. Through ConfirmClickListener, the confirm button's
 * ReceiveClickListener calls receiveEnvelope, which shows this holder's progress dialog and calls
 * RedPacketService.receiveRedPacket. On a zero ret it posts a RedPacketStateEvent with state 5 on
 * the application bus, and onAfter closes the dialog.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.qianfanyun.base.entity.my.RedPacketListEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.wangjing.utilslibrary.SpanUtils;

import shared.base.core.api.RedPacketService;
import shared.base.core.callback.RequestCallback;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import shared.base.core.widget.dialog.RedPacketReceiveDialog;
import shared.common.utils.AccountUtils;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import lib.common.http.HttpClient;

import retrofit2.Call;

public class RedPacketListViewHolder extends BaseViewHolder {

    /**
     * Created once per holder and reused for every request made through it.
     */
    private ProgressDialog progressDialog;

    public RedPacketListViewHolder(View itemView, Context context) {
        super(itemView);
        // Built from the context passed in here, the same one the adapter uses for inflating.
        progressDialog = ProgressDialogFactory.create(context);
        progressDialog.setMessage("加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public static void receiveEnvelope(RedPacketListViewHolder holder, int id) {
        // Static entry that lets the click listeners in this package reach the private request
        // method of a given holder.
        holder.requestReceive(id);
    }

    public static ProgressDialog getProgressDialog(RedPacketListViewHolder holder) {
        return holder.progressDialog;
    }

    private void requestReceive(final int id) {
        // Shown before enqueueing so it covers the whole round trip.
        progressDialog.show();
        RedPacketService apiService = HttpClient.getInstance().create(RedPacketService.class);
        apiService.receiveRedPacket(id, "").enqueue(new RequestCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> result) {
                // A null result or any nonzero ret posts nothing, so the row keeps its current
                // state.
                if (result != null && result.getRet() == 0) {
                    RedPacketStateEvent event = new RedPacketStateEvent();
                    // The event carries the envelope id so a listener can find the row; state 5 is
                    // the status that bindEnvelope draws with the received icon.
                    event.setId(id);
                    // 领取后，状态应该变为已兑
                    event.setState(5);
                    MyApplication.getBus().post(event);

                }
            }

            @Override
            public void onAfter() {
                // The dialog shown by requestReceive is closed here; onSuc does not close it.
                RedPacketListViewHolder.getProgressDialog(RedPacketListViewHolder.this).dismiss();

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int errorType) {

            }
        });
    }

    private void bindOptionalRow(String value, LinearLayout row, TextView label) {
        // An empty value hides the whole row and a non-empty one shows it, so a recycled row is
        // reset either way.
        if (StringUtil.isEmpty(value))
            row.setVisibility(View.GONE);
        else {
            row.setVisibility(View.VISIBLE);
            label.setText(value);
        }
    }

    public void bindEnvelope(final Context context, final RedPacketListEntity.RedPacketEntity entity) {
        ImageView stateIcon = (ImageView) getView(R.id.imv_state);
        TextView activeTimeLabel = (TextView) getView(R.id.tv_active_label);
        // An item id of 0 picks the receiving label; any other id picks the redeeming label.
        if (entity.getItem_id() == 0){
            activeTimeLabel.setText("领取有效时间:");
        }else {
            activeTimeLabel.setText("兑奖有效时间:");
        }

        // 点击领取
        final LinearLayout llReceive = (LinearLayout) getView(R.id.ll_receive);

        RelativeLayout cReachAccount = (RRelativeLayout) getView(R.id.reach_account);
        TextView tvConfirmReceive = (TextView) getView(R.id.tv_confirm_receive);

        // 获取活动名称
        LinearLayout llName = (LinearLayout) getView(R.id.ll_name);
        TextView tvName = (TextView) getView(R.id.tv_name);
        // 活动来源
        LinearLayout llSource = (LinearLayout) getView(R.id.ll_source);
        TextView tvSource = (TextView) getView(R.id.tv_source);
        // 获取时间
        LinearLayout llTime = (LinearLayout) getView(R.id.ll_time);
        TextView tvTime = (TextView) getView(R.id.tv_time);
        // 拆开时间
        LinearLayout llOpenTime = (LinearLayout) getView(R.id.ll_open_time);
        TextView tvOpenTime = (TextView) getView(R.id.tv_open_time);
        // 获取内容
        LinearLayout llReward = (LinearLayout) getView(R.id.ll_reward);
        TextView tvReward = (TextView) getView(R.id.tv_reward);
        // 有效时间
        LinearLayout llActiveTime = (LinearLayout) getView(R.id.ll_active_time);
        TextView tvActiveTime = (TextView) getView(R.id.tv_active_time);
        // 联系人
        LinearLayout llContacts = (LinearLayout) getView(R.id.ll_contacts);
        TextView tvContacts = (TextView) getView(R.id.tv_contacts);
        // 联系电话
        LinearLayout llPhone = (LinearLayout) getView(R.id.ll_phone);
        TextView tvPhone = (TextView) getView(R.id.tv_phone);
        // 地址
        LinearLayout llAddress = (LinearLayout) getView(R.id.ll_address);
        TextView tvAddress = (TextView) getView(R.id.tv_address);

        // Each detail row is shown or hidden by its own value before the status switch, which may
        // then overwrite the active time text.
        bindOptionalRow(entity.getName(), llName, tvName);
        bindOptionalRow(entity.getSource(), llSource, tvSource);
        bindOptionalRow(entity.getGet_time(), llTime, tvTime);
        bindOptionalRow(entity.getOpen_time(), llOpenTime, tvOpenTime);
        bindOptionalRow(entity.getReward(), llReward, tvReward);
        bindOptionalRow(entity.getActive_time(), llActiveTime, tvActiveTime);
        bindOptionalRow(entity.getReal_linkman(), llContacts, tvContacts);
        bindOptionalRow(entity.getReal_tel(), llPhone, tvPhone);
        bindOptionalRow(entity.getReal_address(), llAddress, tvAddress);

        llReceive.setOnClickListener(v -> {
            LogUtil.d("llReceive");

            // The envelope takes the row's source before the dialog reads it, which changes the
            // entity object held in the list.
            entity.getEnvelope().setSource(entity.getSource());
            RedPacketReceiveDialog dialog = new RedPacketReceiveDialog(AccountUtils.getCurrentActivity(), entity.getEnvelope());
            dialog.setMode(1);
            dialog.show();
        });

        // A new listener is attached on each bind, so it refers to the entity now shown and not
        // one from a recycled row.
        tvConfirmReceive.setOnClickListener(new ReceiveClickListener(this, entity, context));
        // Both times are reset to the default color first because only status 1 turns the open
        // time red, and a recycled holder would otherwise keep that color.
        tvOpenTime.setTextColor(context.getResources().getColor(R.color.color_333333));
        tvActiveTime.setTextColor(context.getResources().getColor(R.color.color_333333));
        // The arrival view is hidden up front, and only status 3 shows it.
        cReachAccount.setVisibility(View.GONE);
        // Each case sets the state icon, the receive row and the confirm button. Cases 4 to 7 also
        // replace the active time with two lines; for example, status 4 with active time T shows
        // T, then a red line saying the prize is not yet redeemed.
        switch (entity.getStatus()) {
            // Status 1 shows only the receive row and highlights the open time.
            case 1: // 未拆开
                stateIcon.setVisibility(View.GONE);
                llReceive.setVisibility(View.VISIBLE);
                tvConfirmReceive.setVisibility(View.GONE);
                tvOpenTime.setTextColor(context.getResources().getColor(R.color.color_FE3737));
                break;
            case 2: // 拆开，未中奖
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setImageResource(R.mipmap.icon_thank_join);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
            case 3: // 到账
                stateIcon.setVisibility(View.GONE);
                cReachAccount.setVisibility(View.VISIBLE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
            case 4: // 领取，立即兑换
                stateIcon.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.VISIBLE);
                tvActiveTime.setText(new SpanUtils()
                        .append(entity.getActive_time() + "\n")
                        .append("奖品未兑")
                        .setForegroundColor(Color.parseColor("#FE3737"))
                        .create());

                break;
            case 5: // 兑换
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setImageResource(R.mipmap.icon_received_red_packet);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                tvActiveTime.setText(new SpanUtils()
                        .append(entity.getOpen_time()+"\n")
                        .append("奖品已兑")
                        .setForegroundColor(Color.parseColor("#29BF9B"))
                        .create());

                break;
            case 6:// 过期失效未兑
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setImageResource(R.mipmap.icon_red_packet_shixiao);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                tvActiveTime.setText(new SpanUtils()
                        .append(entity.getActive_time() + "\n")
                        .append("奖品过期未兑")
                        .setForegroundColor(Color.parseColor("#FE3737"))
                        .create());
                break;
            case 7:// 红包过期
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setImageResource(R.mipmap.icon_red_packet_expire);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                tvActiveTime.setText(new SpanUtils()
                        .append(entity.getActive_time() + "\n")
                        .append("红包过期未拆")
                        .setForegroundColor(Color.parseColor("#FE3737"))
                        .create());
                break;
            default:
                // Unknown statuses hide all three controls and leave the texts as the rows above
                // bound them.
                stateIcon.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
        }
    }
}
