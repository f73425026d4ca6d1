/*
 * Shows one profile tab as a module feed, loaded once for the "uid" and "type" arguments.
 * onCreateView builds the list in code with a VirtualLayoutManager and an InfoFlowDelegateAdapter,
 * sets footer 1103, then sends a single request through BlendService. The answer sets the footer:
 * 1108 when there is no feed, 1105 after the feed is handed to the adapter, and 1106 for a
 * non-zero ret or a failed request.
 */
package com.pelmevex.app20757.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import lib.app.module.scroll.ScrollableHelper;
import lib.common.http.HttpClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import shared.base.core.callback.RequestCallback;

/**
 * A profile tab listing the user's content as a module feed: type 1 everything (the blend), 4 and
 * 5 the other kinds the tabs name.
 */
public class BlendFragment extends Fragment implements ScrollableHelper.ScrollableChild {

    /**
     * Retrofit description of the request: a GET to user/home-blend with uid and type as query
     * parameters.
     */
    interface BlendService {
        @GET("user/home-blend")
        Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeBlend(@Query("uid") int uid, @Query("type") int type);
    }

    private RecyclerView recyclerView;
    private InfoFlowDelegateAdapter adapter;

    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(requireContext());
        // The adapter gets the list's own recycled view pool and the same layout manager that is
        // then set on the list.
        adapter = new InfoFlowDelegateAdapter(requireContext(), recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setFooterState(1103);
        HttpClient.getInstance().create(BlendService.class)
                .getHomeBlend(requireArguments().getInt("uid"), requireArguments().getInt("type"))
                .enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        ModuleDataEntity.DataEntity data = response.getData();
                        // Null data, a null feed and an empty feed all count as empty, and in that
                        // case the adapter gets no data.
                        boolean empty = data == null || data.getFeed() == null || data.getFeed().isEmpty();
                        if (!empty) {
                            adapter.setDataEntity(data);
                        }
                        adapter.setFooterState(empty ? 1108 : 1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
        return recyclerView;
    }

    /**
     * Gives the list to the scroll helper of the screen that holds this tab.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
