/*
 * Loads the popularity ranking for a uid and period once, on view creation, and shows its rows in
 * a DatingListAdapter. Unlike the charm list, the answer carries both the rows and the signed-in
 * user's own sending record. That record is passed to an optional OnUserSendListener. Failures and
 * non-success answers reach only the empty TextView, and the listener is told nothing then.
 */
package com.pelmevex.app20757.fragment;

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
import com.pelmevex.app20757.api.DatingService;
import com.pelmevex.app20757.entity.UserSend;
import com.pelmevex.app20757.entity.dating.DatingRankEntity;
import com.pelmevex.app20757.fragment.adapter.DatingListAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The popularity list (arguments uid, type 0: this week, 1: total); tells its listener the
 * signed-in user's own place on it.
 */
public class DatingGiftPopularityFragment extends Fragment {

    /**
     * Called once per successful load with the answer's user_send value; failed loads never call
     * it.
     */
    public interface OnUserSendListener {
        void onUserSend(UserSend userSend);
    }

    private OnUserSendListener onUserSendListener;
    private DatingListAdapter adapter;
    private TextView emptyView;

    /**
     * Must be set before the answer arrives. A listener set later misses the value, since the load
     * runs only once, in onCreateView.
     */
    public void setOnUserSendListener(OnUserSendListener listener) {
        onUserSendListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dating_list, container, false);
        RecyclerView list = view.findViewById(R.id.rv_list);
        emptyView = view.findViewById(R.id.tv_empty);
        adapter = new DatingListAdapter(getContext(), false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        Bundle args = requireArguments();
        HttpClient.getInstance().create(DatingService.class)
                .getPopularityList(args.getString("uid", "0"), args.getInt("type"))
                .enqueue(new RequestCallback<BaseEntity<DatingRankEntity.PopularityData>>() {
                    @Override
                    public void onSuc(BaseEntity<DatingRankEntity.PopularityData> response) {
                        // The rows sit under the data's list field, not directly in data as in the
                        // charm list.
                        adapter.setData(response.getData().getList());
                        emptyView.setVisibility(response.getData().getList().isEmpty() ? View.VISIBLE : View.GONE);
                        // The listener is optional, so a null check guards the call.
                        if (onUserSendListener != null) {
                            onUserSendListener.onUserSend(response.getData().getUser_send());
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<DatingRankEntity.PopularityData> response, int ret) {
                        // A non-success ret shows the server's text, and the list keeps whatever
                        // rows it already had.
                        emptyView.setText(response.getText());
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<DatingRankEntity.PopularityData>> call, Throwable t, int code) {
                        emptyView.setText(R.string.dating_load_failed);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
        return view;
    }
}
