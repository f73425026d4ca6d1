/*
 * Lists meet-VIP prices and starts a purchase from a row's buy button. setData copies the price
 * list out of the server data, and each row shows a name and a price. buy asks MeetApi for an
 * order, and on success puts the returned order id in an intent for PayActivity. The buy button is
 * disabled while the request runs and enabled again in onAfter.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.wallet.PayActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;

import java.util.ArrayList;
import java.util.List;

import lib.common.http.HttpClient;
import platform.base.core.api.MeetApi;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The meet-VIP prices, one row each; buying one opens its order and hands it to the pay screen.
 */
public class PayForPrivilegesAdapter extends RecyclerView.Adapter<PayForPrivilegesAdapter.PriceViewHolder> {

    private final Context context;
    private final List<PrivilegesPayPriceEntity.Price> prices = new ArrayList<>();

    public PayForPrivilegesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears first, so a second load replaces the list instead of appending to it; a null price
     * list leaves the adapter empty. Nothing here tells the RecyclerView, so new rows appear once
     * the caller notifies the adapter.
     */
    public void setData(PrivilegesPayPriceEntity.PriceData data) {
        prices.clear();
        if (data.getPrice_list() != null) {
            prices.addAll(data.getPrice_list());
        }
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        PrivilegesPayPriceEntity.Price price = prices.get(position);
        holder.name.setText(price.getName());
        // The price is passed as the format argument of a string resource.
        holder.price.setText(context.getString(R.string.vip_price_yuan, price.getPrice()));
        // The button view is passed along so buy can disable it while its own request runs.
        holder.buy.setOnClickListener(v -> buy(price, holder.buy));
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    private void buy(PrivilegesPayPriceEntity.Price price, View button) {
        // Disabling the tapped button keeps repeated taps from requesting more orders until
        // onAfter runs.
        button.setEnabled(false);
        HttpClient.getInstance().create(MeetApi.class).buyMeetVip(price.getId()).enqueue(new RequestCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                Intent intent = new Intent(context, PayActivity.class);
                // The order id is read from the response data as an int and sent under "pay_info".
                intent.putExtra("pay_info", response.getData().getIntValue("order_id"));
                context.startActivity(intent);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                // A non-success return code shows the server's message text.
                Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                Toast.makeText(context, R.string.vip_buy_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Enables the button again once the request has ended.
                button.setEnabled(true);
            }
        });
    }

    static class PriceViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView buy;

        PriceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_vip_name);
            price = itemView.findViewById(R.id.tv_vip_price);
            buy = itemView.findViewById(R.id.tv_vip_buy);
        }
    }
}
