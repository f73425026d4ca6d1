/*
 * A dialog fragment. showComment stores the post's data and shows the dialog. onCreateView builds
 * the views in code: a count header, a scrolling vertical list and a write bar. It then calls
 * load, which fetches page 1 of the comments and fills the list, or shows a retry row on failure.
 * write checks login and opens a VideoCommentView. When a reply succeeds, it raises the count,
 * refreshes the header, puts the reply on top and passes it to replyCallback. countText and list
 * are null until onCreateView runs.
 */
package com.pelmevex.app20757.wedgit.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app20757.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.util.List;

import lib.base.module.api.CommentApi;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import retrofit2.Call;
import shared.app.core.util.PageNavigator;
import shared.base.core.callback.RequestCallback;

/**
 * A short video's comments: their count, the comments (newest first) and a bar to write one. A
 * comment written here is added on top and told to the reply callback.
 */
public class VideoCommentListView extends DialogFragment {

    /**
     * These are written only by showComment and keep their defaults (tid 0, replyNum 0) if the
     * dialog is shown some other way.
     */
    private int tid;
    private int replyNum;
    private int anonymousType;
    private String title;
    private ReplyCallback replyCallback;
    private TextView countText;
    private LinearLayout list;

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    public void showComment(Context context, FragmentManager fragmentManager, int tid, int replyNum, int replyTotal,
                            String content, int anonymousType, String title) {
        this.tid = tid;
        this.replyNum = replyNum;
        this.anonymousType = anonymousType;
        this.title = title;
        // The fields are set before show, because onCreateView reads them once the dialog is
        // created.
        show(fragmentManager, "VideoCommentListView");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        countText = new TextView(context);
        // countText must exist before showCount runs, because showCount writes into it.
        showCount();
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        TextView write = new TextView(context);
        write.setText("说点什么...");
        write.setOnClickListener(v -> write());
        root.addView(countText);
        // A height of 0 with weight 1 makes the scroll view take all the space left between the
        // header and the write bar.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(write);
        // load runs after list exists, because its callbacks add rows to it.
        load();
        return root;
    }

    private void showCount() {
        // For example, replyNum 3 shows "3条评论".
        countText.setText(replyNum + "条评论");
    }

    private void load() {
        // Only page 1 is requested, and no further pages are loaded.
        HttpClient.getInstance().create(CommentApi.class).getComments(tid, 1).enqueue(new RequestCallback<BaseEntity<List<PaiReplyEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiReplyEntity>> data) {
                // Returns without changes when the list has not been created.
                if (list == null) {
                    return;
                }
                // Clears old rows, such as a retry row, before filling. Passing childCount as the
                // index appends each row, so the server's order is kept.
                list.removeAllViews();
                for (PaiReplyEntity reply : data.getData()) {
                    addRow(reply, list.getChildCount());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiReplyEntity>> data, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiReplyEntity>>> call, Throwable t, int code) {
                if (list == null) {
                    return;
                }
                // The list is replaced by a single retry row, and tapping it runs load again.
                list.removeAllViews();
                TextView retry = new TextView(list.getContext());
                retry.setText("加载失败，点击重试");
                retry.setOnClickListener(v -> load());
                list.addView(retry);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * index picks the position: the current child count appends the row, and 0 puts it on top.
     */
    private void addRow(PaiReplyEntity reply, int index) {
        TextView row = new TextView(list.getContext());
        row.setText(reply.getUser_name() + "：" + reply.getContent());
        list.addView(row, index);
    }

    private void write() {
        // A user who is not logged in is sent to the login page, and no comment box opens.
        if (!UserSession.getInstance().isLogin()) {
            PageNavigator.toLogin(requireContext());
            return;
        }
        VideoCommentView commentView = new VideoCommentView();
        commentView.setOnReplySuccess(callBack -> {
            // The count goes up even after the views are gone. The header and the new row are
            // updated only while countText exists.
            replyNum++;
            if (countText != null) {
                showCount();
                // Index 0 puts the new reply above the loaded ones.
                addRow(callBack.getReply().getData(), 0);
            }
            if (replyCallback != null) {
                replyCallback.onReply(callBack);
            }
            return null;
        });
        commentView.show(getParentFragmentManager(), tid, 0, title, "", false, anonymousType);
    }

    public interface ReplyCallback {
        void onReply(PaiReplyCallBackEntity replyCallBack);
    }
}
