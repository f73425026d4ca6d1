/*
 * Shows the first page of coupon history for the status stored in the arguments. onCreateView
 * reads the status, attaches the inner CouponAdapter, and starts loadCoupons. The adapter reads
 * the fragment's coupons list directly. Each callback then calls showCoupons, which redraws the
 * list and shows or hides the empty text. Only page 1 is ever requested.
 */
package com.pelmevex.app20757.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.coupon.CouponDetailActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import java.util.ArrayList;
import java.util.List;

import api.CouponService;
import lib.base.core.util.DateUtils;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * One tab of the coupon history: the holder's coupons in one state (2 used, 4 expired,
 * 3 deleted) from the server. A coupon opens its detail.
 */
public class CouponHistoryFragment extends Fragment {
    private int status;
    /**
     * Shared between the network callbacks and the adapter; only a successful response replaces
     * its contents.
     */
    private final List<CouponBean> coupons = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView emptyText;

    /**
     * Empty constructor for a fragment rebuilt from saved state; status then comes from the
     * restored arguments.
     */
    public CouponHistoryFragment() {
    }

    /**
     * The status goes into the arguments rather than a field, so a rebuilt fragment still has it
     * when onCreateView reads it.
     */
    public CouponHistoryFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        status = requireArguments().getInt("status");
        View view = inflater.inflate(R.layout.fragment_coupon_history, container, false);
        recyclerView = view.findViewById(R.id.rv_coupon_history);
        emptyText = view.findViewById(R.id.tv_empty_coupon_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CouponAdapter());
        loadCoupons();
        return view;
    }

    private void loadCoupons() {
        // Page 1 is fixed; nothing here asks for later pages.
        HttpClient.getInstance().create(CouponService.class).getCouponHistory(status, 1).enqueue(new RequestCallback<BaseEntity<List<CouponBean>>>() {
            @Override
            public void onSuc(BaseEntity<List<CouponBean>> response) {
                // A success with null data leaves the list empty, so the empty message is shown.
                coupons.clear();
                if (response.getData() != null) {
                    coupons.addAll(response.getData());
                }
                // The message string is taken from the empty-text view's context.
                showCoupons(emptyText.getContext().getString(R.string.coupon_empty));
            }

            @Override
            public void onOtherRet(BaseEntity<List<CouponBean>> response, int ret) {
                // A non-success result keeps the current list and uses the server text as the
                // empty message, which is visible only if the list is empty, as on a first load.
                showCoupons(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<List<CouponBean>>> call, Throwable t, int code) {
                // A failure also keeps the current list and falls back to the default empty
                // message.
                showCoupons(emptyText.getContext().getString(R.string.coupon_empty));
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showCoupons(String emptyMessage) {
        // Skips drawing once the view is gone; the list itself was already updated.
        if (recyclerView == null || getView() == null) {
            return;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // The message is always set but shown only when there are no coupons.
        emptyText.setText(emptyMessage);
        emptyText.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_history, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        /**
         * Finds the three text views again on every bind. The expiry is multiplied by 1000L so the
         * product is computed as a long in milliseconds; an int product of a seconds value would
         * overflow.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CouponBean coupon = coupons.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name_item_coupon)).setText(coupon.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_store_item_coupon)).setText(coupon.store_name);
            ((TextView) holder.itemView.findViewById(R.id.tv_expire_item_coupon)).setText(
                    DateUtils.formatTime(coupon.expire_at * 1000L, "yyyy-MM-dd") + "过期");
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), CouponDetailActivity.class);
                // Passes the coupon's id under the key "coupon_id".
                intent.putExtra("coupon_id", coupon.id);
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }
    }
}
