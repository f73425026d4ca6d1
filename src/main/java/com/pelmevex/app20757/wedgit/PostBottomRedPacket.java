package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The red packet at the foot of a post that has one; none is offered here, so it stays hidden. */
public class PostBottomRedPacket extends FrameLayout {

    public PostBottomRedPacket(Context context) {
        super(context);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
