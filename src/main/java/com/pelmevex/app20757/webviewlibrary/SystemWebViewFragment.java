/*
 * Builds a WebView in code, loads the url from its arguments, and hands the WebView to
 * ScrollableHelper as its scrolling child. The factories only fill the arguments, which survive
 * the fragment being recreated.
 */
package com.pelmevex.app20757.webviewlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lib.app.module.scroll.ScrollableHelper;

/** A web page in a page of its host (a merchant's page, a profile's web tab). */
public class SystemWebViewFragment extends Fragment implements ScrollableHelper.ScrollableChild {
    private WebView webView;

    public static SystemWebViewFragment newInstance(String url, String title, boolean fullPage) {
        return newInstance(url, title, fullPage, false);
    }

    /** inTab: shown as a tab of a page under a collapsing header. */
    public static SystemWebViewFragment newInstance(String url, String title, boolean fullPage, boolean inTab) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("full_page", fullPage);
        // The title, full_page and in_tab arguments are stored; only url is read here.
        args.putBoolean("in_tab", inTab);
        fragment.setArguments(args);
        return fragment;
    }

    public static SystemWebViewFragment newTabInstance(String url, String title, boolean fullPage, boolean inTab) {
        return newInstance(url, title, fullPage, inTab);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        // A plain WebViewClient keeps followed links inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = requireArguments().getString("url");
        // Without a url, the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public String getUrl() {
        // Returns the url the fragment was opened with, not the page shown after any navigation.
        return requireArguments().getString("url");
    }

    @Override
    public View getScrollableView() {
        // Null until onCreateView has run.
        return webView;
    }
}
