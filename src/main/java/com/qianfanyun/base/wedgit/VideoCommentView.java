/*
 * Builds a comment dialog from an inflated layout whose hint names the user being replied to. It
 * sends the trimmed text as a reply through one of two APIs, chosen by type. setType and show must
 * both run before the send button is tapped, because send reads type, sideId and replyId from
 * fields that only those methods store. On success the answer's data goes to the listener and the
 * dialog closes. A non-success ret or a network failure only shows a toast, and a type other than
 * 0 or 1 sends nothing.
 */
package com.qianfanyun.base.wedgit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.BaseEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.base.core.api.ContentPayApi;
import lib.base.module.api.CommentApi;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The comment box under a video: a comment on item sideId, or a reply to its comment replyId.
 * What is sent depends on the type of item (0: a short-video post, 1: a paid-content video); the answer goes to the
 * reply listener and the box closes.
 */
public class VideoCommentView extends DialogFragment {

    /**
     * Defaults to 0, so without setType the comment API is used.
     */
    private int type;
    private int sideId;
    private int replyId;
    private String replyUsername;
    private Function1<PaiReplyCallBackEntity, Unit> onReplyListener;

    public void setType(int type) {
        this.type = type;
    }

    public void show(FragmentManager fragmentManager, int sideId, int replyId, String replyUsername,
                     String content, boolean isFullScreen, int anonymousType) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        // A repeated call while the fragment is added only replaces the ids, and the next send
        // uses them.
        if (!isAdded()) {
            show(fragmentManager, "VideoCommentView");
        }
    }

    public void setOnReplyListener(Function1<PaiReplyCallBackEntity, Unit> listener) {
        onReplyListener = listener;
    }

    public void setOnReplySuccess(Function1<PaiReplyCallBackEntity, Unit> listener) {
        // This is another name for setOnReplyListener. Both write the same field, so the later
        // call wins.
        setOnReplyListener(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_video_comment, container, false);
        EditText input = root.findViewById(R.id.et_content);
        // The hint is built once, when the view is created, so replyUsername must already be set
        // by show. A later show changes the ids but not this hint.
        input.setHint(getString(R.string.video_comment_reply_hint, replyUsername));
        root.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                send(text);
            }
        });
        return root;
    }

    private void send(String content) {
        Call<BaseEntity<PaiReplyCallBackEntity>> call;
        // Both branches pass the same three arguments in the same order, and only the API
        // interface differs.
        switch (type) {
            case 0:
                call = HttpClient.getInstance().create(CommentApi.class).reply(sideId, replyId, content);
                break;
            case 1:
                call = HttpClient.getInstance().create(ContentPayApi.class).reply(sideId, replyId, content);
                break;
            default:
                // Any other type returns before a request is made and shows no message, so the tap
                // does nothing.
                return;
        }
        call.enqueue(new RequestCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> data) {
                if (onReplyListener != null) {
                    onReplyListener.invoke(data.getData());
                }
                // Dismissing with state loss allowed lets a late answer close the dialog after the
                // host saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> data, int ret) {
                Toast.makeText(requireContext(), data.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int code) {
                // The toast is skipped when the fragment is no longer attached, for example after
                // the dialog was closed.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
