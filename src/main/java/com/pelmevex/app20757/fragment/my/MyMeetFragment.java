/*
 * Shows one kind of the signed-in user's likes as a list, fetched a page at a time. onCreateView
 * reads "type" (0 when there are no arguments), gives dataList to the adapter and requests the
 * first page. Later pages are requested whenever the adapter sends a message to the main-thread
 * handler it was given. Each non-empty page is appended to dataList and moves page on by one, and
 * the footer state shows how the last request ended.
 */
package com.pelmevex.app20757.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.adapter.MyLikeStrangerAdapter;
import com.pelmevex.app20757.api.MyLikeRequest;
import com.pelmevex.app20757.entity.my.MyLikeEntity;
import com.pelmevex.app20757.http.EntityCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the likes screen: the signed-in user's likes of the kind given by the "type" argument
 * (0 who liked me, 1 whom I liked, 2 both), a page at a time; the footer loads the next.
 */
public class MyMeetFragment extends Fragment {

    private final List<MyLikeEntity.MyLikeData> dataList = new ArrayList<>();
    private MyLikeStrangerAdapter adapter;
    private int type;
    /**
     * The next page to request. It starts at 1 and grows only after a non-empty page, so after an
     * error or an empty answer the same page is requested again.
     */
    private int page = 1;

    public static MyMeetFragment newInstance(Bundle bundle) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_my_meet, container, false);
        type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        // Any message the adapter sends to this handler requests the next page; returning true
        // marks the message as handled.
        adapter = new MyLikeStrangerAdapter(getContext(), dataList, new Handler(Looper.getMainLooper(), msg -> {
            loadData();
            return true;
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        loadData();
        return recyclerView;
    }

    private void loadData() {
        new MyLikeRequest<MyLikeEntity>().getMyMeetList(type, page, new EntityCallback() {
            @Override
            public void onSuccess(Object response) {
                MyLikeEntity entity = (MyLikeEntity) response;
                // There are three outcomes. A non-zero ret sets footer 1106. A non-empty list is
                // appended, page goes from 1 to 2, and the footer is set to 1104. A null or empty
                // list sets 1105 and leaves page unchanged.
                if (entity.getRet() != 0) {
                    adapter.setFooterState(1106);
                } else if (entity.getData() != null && !entity.getData().isEmpty()) {
                    dataList.addAll(entity.getData());
                    adapter.notifyDataSetChanged();
                    page++;
                    adapter.setFooterState(1104);
                } else {
                    adapter.setFooterState(1105);
                }
            }

            @Override
            public void onError(okhttp3.Request call, Exception e, int id) {
                adapter.setFooterState(1106);
            }
        });
    }
}
