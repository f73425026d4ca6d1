/*
 * jump passes the url and title as extras. init builds a title bar whose back button finishes the
 * activity, and a WebView that loads the url. When a page finishes loading, the bar takes the
 * page's own title if it is still empty.
 */
package com.pelmevex.app20757.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

/** Shows a web page (extra "url") under a title bar (extra "title", else the page's own title). */
public class SystemWebviewActivity extends BaseActivity {

    public static void jump(Context context, String url) {
        // Passes an empty title, so the page's own title is shown.
        jump(context, url, "", false, false, true, 0, false, "");
    }

    /** Opens the page; the flags and the last value are the page's display options, unused here. */
    public static void jump(Context context, String url, String title, boolean hideTitle, boolean fullScreen,
                            boolean showShare, int style, boolean fromPush, String extra) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            // A context that is not an activity needs the new screen to start in a task of its
            // own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_webview);
        final TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // This client also keeps followed links inside the WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked for empty only, so a given title is never replaced by the page's; a null
                // extra leaves the text empty as well.
                if (TextUtils.isEmpty(title.getText())) {
                    title.setText(view.getTitle());
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
