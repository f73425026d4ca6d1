package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for CrossAnimationButton (a button whose plus turns into a cross; the library is not
 * served on Maven Central): a plain image button.
 */
public class CrossAnimationButton extends AppCompatImageView {

    public CrossAnimationButton(Context context) {
        super(context);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
