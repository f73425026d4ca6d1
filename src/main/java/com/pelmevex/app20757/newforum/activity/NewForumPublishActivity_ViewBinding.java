/*
 * Connects NewForumPublishActivity's view fields to views found by id under a root view, and sends
 * clicks on its buttons to onViewClicked(View). The constructor looks up each view, stores it on
 * the activity and attaches a debounced listener; for each clickable view it also keeps the view
 * in its own field. unbind reverses this: it clears the activity's fields, removes every listener
 * and drops its own references. unbind may run only once.
 */
package com.pelmevex.app20757.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.newforum.widget.ExpressionView;

/**
 * Binds NewForumPublishActivity's @BindView fields and routes its @OnClick ids to onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and uses that to refuse a second call.
     */
    private NewForumPublishActivity target;

    /**
     * These fields hold the clickable views only so unbind can remove their listeners.
     * tvCancelView is the one with no matching field on the activity.
     */
    private View ivAtView;

    private View ivEmojeView;

    private View ivHuatiView;

    private View ivYingyueView;

    private View ivZaiyaoView;

    private View ivFengmianView;

    private View ivDashangView;

    private View tvCancelView;

    private View tvChooseAddressView;

    private View tvChooseWatchLimitView;

    private View tvForumPreviewView;

    private View publishForumTitleView;

    private View ivDeleteAddressView;

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        // Uses the window's decor view as the root, so every id must be in the activity's content
        // view. It has to run after setContentView, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        // source is the root searched for every id; target receives both the found views and the
        // clicks.
        this.target = target;

        // Reused for each clickable view: the view is found, cast into the activity's field where
        // there is one, remembered here, then given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, and the quoted text goes into the message. These five views must
        // therefore exist in the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // Finding and casting are separate steps here so the same view gets both the field and the
        // listener. The description names both, for the error message.
        view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
        target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
        ivAtView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners. After a
        // click, further clicks on any of these views are dropped until a task posted to the main
        // thread has run, so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view, so onViewClicked
                // must tell the buttons apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
        target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        ivEmojeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
        target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        ivHuatiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
        target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        ivYingyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
        target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        ivZaiyaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
        target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        ivFengmianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
        target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        ivDashangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cancel view gets a listener but is not stored on the activity; its description names
        // only the method.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
        target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        tvChooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
        target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        tvChooseWatchLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
        target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        tvForumPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
        target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        publishForumTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
        target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        ivDeleteAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublishActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer points at the activity.
        this.target = null;

        // Nulls every view field the constructor set, so the activity keeps no views from a layout
        // that has gone.
        target.recyclerView = null;
        target.ivAt = null;
        target.ivEmoje = null;
        target.ivHuati = null;
        target.ivYingyue = null;
        target.ivZaiyao = null;
        target.ivFengmian = null;
        target.ivDashang = null;
        target.expression_view = null;
        target.llBottom = null;
        target.activityPublish = null;
        target.publishForumTitle = null;
        target.tv_choose_address = null;
        target.tv_choose_watch_limit = null;
        target.tv_forum_preview = null;
        target.rlTitleBar = null;
        target.iv_delete_address = null;

        // Removing each listener drops that listener's reference to the activity, so a view that
        // lives on does not keep the activity reachable. Then the binding's own reference goes.
        ivAtView.setOnClickListener(null);
        ivAtView = null;
        ivEmojeView.setOnClickListener(null);
        ivEmojeView = null;
        ivHuatiView.setOnClickListener(null);
        ivHuatiView = null;
        ivYingyueView.setOnClickListener(null);
        ivYingyueView = null;
        ivZaiyaoView.setOnClickListener(null);
        ivZaiyaoView = null;
        ivFengmianView.setOnClickListener(null);
        ivFengmianView = null;
        ivDashangView.setOnClickListener(null);
        ivDashangView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvChooseAddressView.setOnClickListener(null);
        tvChooseAddressView = null;
        tvChooseWatchLimitView.setOnClickListener(null);
        tvChooseWatchLimitView = null;
        tvForumPreviewView.setOnClickListener(null);
        tvForumPreviewView = null;
        publishForumTitleView.setOnClickListener(null);
        publishForumTitleView = null;
        ivDeleteAddressView.setOnClickListener(null);
        ivDeleteAddressView = null;
    }
}
