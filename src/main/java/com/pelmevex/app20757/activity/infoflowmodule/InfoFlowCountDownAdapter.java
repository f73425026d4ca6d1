/*
 * Rebuilds its module on every bind: the first item is the remaining time as
 * days:hours:minutes:seconds, followed by the entity's own items. Each bind schedules a redraw of
 * item 0 one second later on the main thread, and that redraw binds again, so the display ticks
 * once a second while it stays bound. When the time is up, the listener is called once, from a
 * later main-thread message.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Module 2104: counts down to the entity's end_time, showing the time left; once it has passed, the
 * listener is told, which takes the module out of the feed.
 */
public class InfoFlowCountDownAdapter extends PlainModuleAdapter<InfoFlowCountDownEntity> {

    private final OnCountDownFinishedListener listener;
    /**
     * A main-thread handler that carries both the one-second tick and the finish message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guards the listener so it is called at most once for each adapter.
     */
    private boolean finished;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, OnCountDownFinishedListener listener) {
        super(context, entity, 2104);
        this.listener = listener;
    }

    /**
     * end_time is in seconds since the epoch, and dividing the clock's milliseconds by 1000 gives
     * the same unit; a zero or negative result means the end has passed.
     */
    private long secondsLeft() {
        return entity.end_time - System.currentTimeMillis() / 1000;
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // Clamped at zero so the label never shows negative time. Example: 90061 seconds left
        // gives 1 day, 1 hour, 1 minute and 1 second, shown as 1:01:01:01.
        long left = Math.max(0, secondsLeft());
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // Locale.ROOT keeps the digits ASCII whatever the device locale; the time item takes the
        // entity's direct as its link.
        items.add(InfoFlowModuleEntity.ItemEntity.of(0, String.format(java.util.Locale.ROOT, "%d:%02d:%02d:%02d",
                left / 86400, left / 3600 % 24, left / 60 % 60, left % 60), null, null, entity.direct, 0));
        // With null items the module holds only the time row.
        if (entity.items != null) {
            items.addAll(entity.items);
        }
        return module(entity.title, entity.show_title, entity.desc_status, entity.desc_content, entity.direct, items);
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int offsetTotal) {
        super.bindData(holder, position, offsetTotal);
        // Clears every pending message on this handler before scheduling again, so repeated binds
        // never leave more than one tick queued.
        handler.removeCallbacksAndMessages(null);
        if (secondsLeft() <= 0) {
            finish();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Redraws position 0, which calls bindData again, and that schedules the next
                    // tick.
                    notifyItemChanged(0);
                }
            }, 1000);
        }
    }

    private void finish() {
        if (!finished && listener != null) {
            finished = true;
            // Posted rather than called directly, so the listener, which takes this adapter out of
            // the feed, runs after the current bind returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCountDownFinished(InfoFlowCountDownAdapter.this);
                }
            });
        }
    }

    /**
     * Receives the finished adapter itself, so the caller knows which module to remove.
     */
    public interface OnCountDownFinishedListener {
        void onCountDownFinished(DelegateAdapter.Adapter adapter);
    }
}
