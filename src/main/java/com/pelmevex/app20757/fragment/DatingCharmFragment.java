/*
 * Shows a ranked list fetched once, when the view is created. The uid and type arguments go to the
 * charm-list request, and the answer fills a DatingListAdapter. A single TextView serves as the
 * empty, error and failure message. The adapter and emptyView fields are set before the request is
 * queued, so the callbacks can use them.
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
import com.pelmevex.app20757.entity.dating.DatingRankEntity;
import com.pelmevex.app20757.fragment.adapter.DatingListAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/** A user's charm list (arguments uid, type 0: this week, 1: total): who gave the most. */
public class DatingCharmFragment extends Fragment {

    private DatingListAdapter adapter;
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dating_list, container, false);
        RecyclerView list = view.findViewById(R.id.rv_list);
        emptyView = view.findViewById(R.id.tv_empty);
        // The popularity list also passes false here, while the gift records pass true.
        adapter = new DatingListAdapter(getContext(), false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // requireArguments throws if the fragment was created without arguments. A missing uid
        // falls back to "0" and a missing type to 0.
        Bundle args = requireArguments();
        HttpClient.getInstance().create(DatingService.class)
                .getCharmList(args.getString("uid", "0"), args.getInt("type"))
                .enqueue(new RequestCallback<BaseEntity<List<DatingRankEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<DatingRankEntity>> response) {
                        adapter.setData(response.getData());
                        // The empty view shows only when the server returns zero rows; any rows
                        // hide it.
                        emptyView.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<DatingRankEntity>> response, int ret) {
                        // A non-success ret shows the server's own text in the empty view rather
                        // than a fixed string.
                        emptyView.setText(response.getText());
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<DatingRankEntity>>> call, Throwable t, int code) {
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
