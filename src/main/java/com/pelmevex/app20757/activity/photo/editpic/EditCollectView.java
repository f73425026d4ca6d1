package com.pelmevex.app20757.activity.photo.editpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One page of the picture editor's pager: holds the picture being edited. */
public class EditCollectView extends FrameLayout {

    public EditCollectView(Context context) {
        super(context);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
