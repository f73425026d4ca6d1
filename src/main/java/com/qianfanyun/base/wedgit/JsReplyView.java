/*
 * Shows a dialog fragment built in code, with a title, a text field and a send button, and posts
 * the typed text as a reply through the comment API. show stores the config, the post id and the
 * reply id in fields before it shows anything, and onCreateView and send read those fields later.
 * If the config is still null when the view is made, the dialog closes at once. A successful
 * answer goes to the reply listener and closes the dialog. Other results and network failures only
 * show a toast, and the dialog stays open for another try.
 */
package com.qianfanyun.base.wedgit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app20757.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import lib.base.module.api.CommentApi;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The reply box of posts whose comments are a web page: titled and hinted as its ReplyConfig says;
 * sending replies to post tid (or to its reply replyId) and tells the reply listener.
 */
public class JsReplyView extends DialogFragment {

    private ReplyConfig config;
    private int tid;
    private int replyId;
    private ReplyListener replyListener;

    public void show(FragmentManager fragmentManager, ReplyConfig config, Activity activity, boolean fromBottom, int position,
                     int forumId, int tid, String replyId, String toUid, String quoteId, String content, String draft) {
        this.config = config;
        this.tid = tid;
        // parseInt throws NumberFormatException when replyId is null or not a decimal integer. In
        // that case config and tid are already updated, but replyId keeps its old value and the
        // dialog is not shown.
        this.replyId = Integer.parseInt(replyId);
        // A second call while the fragment is added only replaces the stored fields. The next send
        // uses the new tid and replyId, but the title and hint already built keep the old config.
        if (!isAdded()) {
            show(fragmentManager, "JsReplyView");
        }
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // config is set only by show, so a fragment created any other way has none, for example
        // one the system restores. The empty root is returned and the dialog is dismissed without
        // a state-loss error.
        if (config == null) {
            dismissAllowingStateLoss();
            return root;
        }
        TextView title = new TextView(inflater.getContext());
        // The title is the two config parts joined with nothing between them.
        title.setText(config.page_title_pre + config.page_title_after);
        EditText input = new EditText(inflater.getContext());
        input.setHint(config.contentPlaceholder);
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Input that is blank after trimming sends nothing and gives no feedback.
            if (!text.isEmpty()) {
                send(text);
            }
        });
        root.addView(title);
        root.addView(input);
        root.addView(send);
        return root;
    }

    private void send(String content) {
        // enqueue runs the request off the caller's thread, and the callbacks below report how it
        // ended.
        HttpClient.getInstance().create(CommentApi.class).reply(tid, replyId, content).enqueue(new RequestCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> data) {
                if (replyListener != null) {
                    replyListener.onReplySuccess(data.getData());
                }
                // Allowing state loss lets a late answer close the dialog even after the host has
                // saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> data, int ret) {
                Toast.makeText(requireContext(), data.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int code) {
                // The toast is skipped once the fragment is detached, for example when the dialog
                // was closed before the request failed.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public interface ReplyListener {
        void onReplySuccess(PaiReplyCallBackEntity replyCallBack);
    }
}
