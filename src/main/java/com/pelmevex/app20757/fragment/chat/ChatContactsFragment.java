/*
 * Pages the signed-in user's friends from FollowApi.getFriends into a list shared with
 * ChatFriendAdapter, which reads it directly. onCreateView builds the views and calls reload,
 * which bumps generation, resets to page 1 and calls load. load stamps each request with the
 * current generation. Further pages are requested when scrolling stops with the last row visible,
 * or when the adapter sends a Handler message. The page number advances only on success, so a
 * failed page is requested again.
 */
package com.pelmevex.app20757.fragment.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.activity.Chat.adapter.ChatFriendAdapter;
import com.pelmevex.app20757.entity.chat.ChatFriendEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import lib.common.http.HttpClient;
import lib.core.base.api.FollowApi;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The chat pager's contacts page (position 0) (ChatPagerAdapter): the signed-in user's friends from
 * the server (FollowApi.getFriends), a page at a time in ChatFriendAdapter's rows, the next page
 * when the list stops on its footer; without any, its empty text. A load shows "加载中..." until
 * the first page has answered.
 */
public class ChatContactsFragment extends Fragment {

    /**
     * A page with fewer friends than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    private final List<ChatFriendEntity.ChatFriendData> friends = new ArrayList<>();
    private TextView contentView;
    private RecyclerView listView;
    private ChatFriendAdapter adapter;
    /**
     * Set after the first answer of the current generation, whether it succeeded or failed, and
     * cleared by each reload.
     */
    private boolean loaded;
    /**
     * Stops the scroll listener from starting a second request while one is in flight.
     */
    private boolean loading;
    private boolean hasMore;
    /** The page to load next. */
    private int page = 1;
    /** Counts the loads from the first page; an answer to an earlier one is ignored. */
    private int generation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new RecyclerView(inflater.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        listView.setLayoutManager(layoutManager);
        // The footer's retry (1103) asks for the failed page again.
        adapter = new ChatFriendAdapter(inflater.getContext(), friends, new Handler(Looper.getMainLooper(), message -> {
            // Any message from the adapter counts as a retry; the Handler runs on the main looper,
            // so load starts on the main thread.
            adapter.setFooterState(1103);
            load();
            return true;
        }));
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Fires only when the list settles with its last row (the footer) on screen, more
                // pages are expected and no request is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    adapter.setFooterState(1103);
                    load();
                }
            }
        });
        contentView = new TextView(inflater.getContext());
        contentView.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(contentView);
        reload();
        return root;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void refreshContacts() {
        reload();
    }

    /** Loads the page again from its first page. */
    public void reload() {
        loaded = false;
        // Before onCreateView this only clears loaded; onCreateView itself calls reload once the
        // views exist.
        if (contentView == null) {
            return;
        }
        // Bumped before the new request, so callbacks of any request still in flight see an old
        // value and return early.
        generation++;
        page = 1;
        showText("加载中...");
        load();
    }

    private void load() {
        final int requestGeneration = generation;
        loading = true;
        HttpClient.getInstance().create(FollowApi.class).getFriends(page)
                .enqueue(new RequestCallback<BaseEntity<List<ChatFriendEntity.ChatFriendData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ChatFriendEntity.ChatFriendData>> result) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        // A null data list counts as an empty page.
                        List<ChatFriendEntity.ChatFriendData> list = result.getData() == null ? new ArrayList<>() : result.getData();
                        // Page 1 replaces the list instead of appending to it, so a reload does
                        // not keep stale friends.
                        if (page == 1) {
                            friends.clear();
                        }
                        friends.addAll(list);
                        page++;
                        // With 10 friends back, hasMore stays true and the next request may return
                        // 0, which then sets it false; 7 friends back ends paging at once.
                        hasMore = list.size() >= PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                        adapter.setFooterState(hasMore ? 1104 : 1105);
                        // The empty text shows only when no friends at all have loaded.
                        showText(friends.isEmpty() ? "暂无联系人" : null);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ChatFriendEntity.ChatFriendData>> result, int ret) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        failed();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> call, Throwable t, int code) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        failed();
                    }

                    @Override
                    public void onAfter() {
                        // A stale request leaves loading alone, since the current request will
                        // clear it.
                        if (requestGeneration != generation) {
                            return;
                        }
                        loading = false;
                        loaded = true;
                    }
                });
    }

    /** A page that failed shows the footer's retry. */
    private void failed() {
        // Keeps the list visible with the footer in state 1106, even when the first page failed
        // and the list is empty. page is unchanged, so the next load requests the same page.
        adapter.setFooterState(1106);
        showText(null);
    }

    /** Shows the text in place of the list, or the list when text is null. */
    private void showText(String text) {
        contentView.setText(text);
        contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        listView.setVisibility(text == null ? View.VISIBLE : View.GONE);
    }
}
