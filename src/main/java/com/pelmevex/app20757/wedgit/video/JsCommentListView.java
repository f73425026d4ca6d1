/*
 * A dialog fragment that shows a WebView of replyUrl, with tid, fid and source added as query
 * parameters. The constructor stores the manager and the post's data. setForumId must run before
 * the view is created, and setOnReplySuccess before the page reports a reply, because those values
 * are read only at those moments. The fragment registers itself with the page as the JavaScript
 * object QFH5. replySuccess is posted to the main thread before the callback runs.
 */
package com.pelmevex.app20757.wedgit.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A post's comments as a web page (its reply_url, given the post's tid, forum and the page it was
 * opened from). The page tells of a reply written in it through window.QFH5.replySuccess().
 */
public class JsCommentListView extends DialogFragment {

    private final FragmentManager fragmentManager;
    private final int tid;
    private final String sourceTag;
    private final String replyUrl;
    /**
     * forumId stays 0 unless setForumId is called, and then fid=0 is sent.
     */
    private int forumId;
    private Function0<Unit> onReplySuccess;

    /** The fragment manager rebuilds the dialog with this; without its post it closes. */
    public JsCommentListView() {
        this(null, null, 0, 0, null, null);
    }

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int tid, String sourceTag, String replyUrl) {
        this.fragmentManager = fragmentManager;
        this.tid = tid;
        this.sourceTag = sourceTag;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    public void show() {
        show(fragmentManager, "JsCommentListView");
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // onCreateView must still return a view, so an empty WebView is returned.
        // dismissAllowingStateLoss closes the dialog even if the state has already been saved.
        if (replyUrl == null) {
            dismissAllowingStateLoss();
            return webView;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "QFH5");
        // buildUpon appends the parameters after any query the URL already has. With tid 12, forum
        // 0 and a null sourceTag, the URL gets tid=12&fid=0&source=null, because String.valueOf
        // turns null into "null".
        webView.loadUrl(Uri.parse(replyUrl).buildUpon().appendQueryParameter("tid", String.valueOf(tid))
                .appendQueryParameter("fid", String.valueOf(forumId))
                .appendQueryParameter("source", String.valueOf(sourceTag)).build().toString());
        return webView;
    }

    @JavascriptInterface
    public void replySuccess() {
        // Methods called from JavaScript run on a WebView background thread, so the callback is
        // posted to the main looper. It is checked for null when it runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onReplySuccess != null) {
                onReplySuccess.invoke();
            }
        });
    }
}
