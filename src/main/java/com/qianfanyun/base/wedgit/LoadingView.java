/*
 * Covers the content with a frame that holds a spinner, a failure text and an empty layout, plus a
 * back arrow that is shown and hidden on its own. The private show method makes exactly one of the
 * three state views visible. It also picks a white or transparent background and makes the frame
 * visible and clickable. Each public show method first sets its text or image and then calls show.
 * The dismiss methods only hide the frame, so texts, the empty image and the back arrow stay until
 * resetView clears them. Many public methods are aliases that end in the same few calls.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state view that screens lay over their content: a spinner while loading, a failure text that
 * retries on a tap, an empty message with an optional hint and picture, or nothing once the data
 * stands.
 */
public class LoadingView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView textFailed;
    private final LinearLayout emptyLayout;
    private final ImageView imageEmpty;
    private final TextView textEmpty;
    private final TextView textEmptyHint;
    private final TextView backView;
    private View.OnClickListener onFailedClickListener;
    private View.OnClickListener onEmptyClickListener;
    /**
     * When false, a tap on the failure text is ignored even if a listener is set. It starts true.
     */
    private boolean retryEnabled = true;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        // The spinner keeps its own size and is centred in the frame.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textFailed = new TextView(context);
        textFailed.setGravity(Gravity.CENTER);
        // The tap is routed through retryEnabled so that setRetryEnabled can switch retry off
        // without removing the listener.
        textFailed.setOnClickListener(v -> {
            if (retryEnabled && onFailedClickListener != null) {
                onFailedClickListener.onClick(v);
            }
        });
        // The failure text fills the frame, so a tap anywhere on it counts as a retry.
        addView(textFailed, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyLayout = new LinearLayout(context);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setGravity(Gravity.CENTER);
        imageEmpty = new ImageView(context);
        textEmpty = new TextView(context);
        textEmptyHint = new TextView(context);
        emptyLayout.addView(imageEmpty);
        emptyLayout.addView(textEmpty);
        emptyLayout.addView(textEmptyHint);
        // The whole empty area is the tap target, not only its text.
        emptyLayout.setOnClickListener(v -> {
            if (onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
        });
        addView(emptyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backView = new TextView(context);
        backView.setText("\u2190");
        backView.setTextSize(20);
        backView.setPadding(24, 24, 24, 24);
        // The arrow is added last, so it is drawn above the state views and gets taps first when
        // they fill the frame.
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        backView.setVisibility(GONE);
        textEmpty.setText("\u6682\u65e0\u5185\u5bb9");
        // The frame starts hidden, and only a show method makes it appear.
        setVisibility(GONE);
    }

    private void show(View state, boolean opaque) {
        // The check compares views by identity, so exactly one state view becomes visible. The
        // back arrow is left as it was.
        progressBar.setVisibility(state == progressBar ? VISIBLE : GONE);
        textFailed.setVisibility(state == textFailed ? VISIBLE : GONE);
        emptyLayout.setVisibility(state == emptyLayout ? VISIBLE : GONE);
        setBackgroundColor(opaque ? Color.WHITE : Color.TRANSPARENT);
        // A clickable frame takes the taps meant for the content beneath it, even when the
        // background is transparent.
        setClickable(true);
        setVisibility(VISIBLE);
    }

    // Loading. The flag covers the content with an opaque background.

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean opaque) {
        show(progressBar, opaque);
    }

    public void showFullLoading(boolean opaque) {
        showLoading(opaque);
    }

    public void showInitLoading(boolean opaque) {
        showLoading(opaque);
    }

    public void showLoadingView(boolean opaque) {
        showLoading(opaque);
    }

    /** Shows the spinner with a back arrow that calls the listener. */
    public void showLoadingView(View.OnClickListener backListener) {
        showLoading(true);
        showBackView(backListener);
    }

    /** The same, with the back arrow below a status bar of that height. */
    public void showLoadingView(View.OnClickListener backListener, int topOffset) {
        showLoading(true);
        showBackView(backListener, topOffset);
    }

    /**
     * Refreshing uses the transparent background, so the old content stays visible behind the
     * spinner.
     */
    public void showRefreshing() {
        showLoading(false);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void dismissLoadingView() {
        // Only the frame is hidden. Texts, the image and the back arrow reappear unchanged with
        // the next show.
        setVisibility(GONE);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void dismiss() {
        dismissLoadingView();
    }

    /** Back to the first state: hidden, with the default empty text and no back arrow. */
    public void resetView() {
        textEmpty.setText("\u6682\u65e0\u5185\u5bb9");
        textEmptyHint.setText("");
        // With the drawable cleared, the empty view has no picture until showEmpty is called again
        // with an image.
        imageEmpty.setImageDrawable(null);
        hideBackView();
        dismissLoadingView();
    }

    // Empty.

    public void showEmpty() {
        showEmpty(true);
    }

    public void showEmpty(boolean opaque) {
        show(emptyLayout, opaque);
    }

    public void showEmpty(boolean opaque, String text) {
        showEmpty(text, opaque);
    }

    /**
     * The text is set before showing. A hint or image from an earlier call stays, because this
     * form clears neither.
     */
    public void showEmpty(String text, boolean opaque) {
        setEmptyText(text, opaque);
        showEmpty(opaque);
    }

    public void showEmpty(String text, String hint, boolean opaque) {
        // The hint is set first, and the text and visibility then follow through the two-argument
        // form.
        textEmptyHint.setText(hint);
        showEmpty(text, opaque);
    }

    public void showEmpty(int imageRes, String text, boolean opaque) {
        // An image set here stays for later showEmpty calls until resetView clears it.
        imageEmpty.setImageResource(imageRes);
        showEmpty(text, opaque);
    }

    public void showEmptyView() {
        showEmpty(true);
    }

    public void showEmptyMessage(String text, boolean opaque) {
        showEmpty(text, opaque);
    }

    public void showEmptyWithMessage(String text, boolean opaque) {
        showEmpty(text, opaque);
    }

    /** Sets the empty text that the next showEmpty shows. */
    public void setEmptyText(String text, boolean opaque) {
        textEmpty.setText(text);
    }

    public TextView getTextEmpty() {
        return textEmpty;
    }

    public TextView getTextEmptyHint() {
        return textEmptyHint;
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    // Failed: the text names the code, and a tap retries through the failed listener.

    public void showFailed(int code) {
        showFailed(true, code);
    }

    public void showFailed(boolean opaque, int code) {
        // The code is placed between parentheses inside a fixed message. For example, code 404
        // shows that message with (404) in it.
        showFailedText(opaque, "\u52a0\u8f7d\u5931\u8d25(" + code + ")\uff0c\u70b9\u51fb\u91cd\u8bd5");
    }

    public void showFailed(boolean opaque, String text) {
        showFailedText(opaque, text);
    }

    public void showRetFailed(boolean opaque, int ret) {
        // A server ret code is shown exactly as a network code would be.
        showFailed(opaque, ret);
    }

    public void showNetworkFailed(int code) {
        showFailed(true, code);
    }

    public void showErrorText(String text, boolean opaque) {
        showFailedText(opaque, text);
    }

    public void showFailedText(boolean opaque, String text) {
        textFailed.setText(text);
        show(textFailed, opaque);
    }

    /** The content is no longer available (deleted or blocked). */
    public void showInvalid(boolean opaque) {
        // This shares the failure text view, so a tap on it still calls the failed listener while
        // retry is enabled.
        textFailed.setText("\u5185\u5bb9\u5df2\u5931\u6548");
        show(textFailed, opaque);
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        onFailedClickListener = listener;
    }

    /** The listener, with the failed view's back arrow set below topOffset. */
    public void setOnFailedClickListener(View.OnClickListener listener, int topOffset) {
        setOnFailedClickListener(listener);
        ((LayoutParams) backView.getLayoutParams()).topMargin = topOffset;
    }

    public void setRetryEnabled(boolean enabled) {
        retryEnabled = enabled;
    }

    // The back arrow, for screens whose title bar the state view covers.

    public void showBackView(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
        backView.setVisibility(VISIBLE);
    }

    public void showBackView(View.OnClickListener listener, int topOffset) {
        ((LayoutParams) backView.getLayoutParams()).topMargin = topOffset;
        // The margin is written to the arrow's live layout params before it is shown, and it takes
        // effect on the next layout pass.
        showBackView(listener);
    }

    public void hideBackView() {
        backView.setVisibility(GONE);
    }

    /**
     * Returns the frame itself, so callers can treat the whole state view as one view.
     */
    public View getLoadingRootView() {
        return this;
    }
}
