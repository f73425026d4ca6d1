package com.pelmevex.app20757.wedgit.previewredpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring of a reading task (a red packet for watching). No task is offered here, so it stays
 * hidden; the pages only ask whether it shows.
 */
public class CircleTaskProgress extends View {

    public CircleTaskProgress(Context context) {
        super(context);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
