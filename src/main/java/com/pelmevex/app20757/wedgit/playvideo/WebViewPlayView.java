package com.pelmevex.app20757.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app20757.R;

import lib.base.core.callback.data.DataCallback;

/** Plays a video that is given as a page: the page in a web view. */
public class WebViewPlayView extends FrameLayout {

    private final WebView webView;
    private final TextView shareView;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_web_play, this, true);
        webView = findViewById(R.id.web_view);
        shareView = findViewById(R.id.tv_share);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public void setData(String url) {
        webView.loadUrl(url);
    }

    /** Shows the share button, which hands the tap to the callback. */
    public void setShareIconVisiable(DataCallback callback) {
        shareView.setVisibility(View.VISIBLE);
        shareView.setOnClickListener(v -> callback.getData(null));
    }
}
