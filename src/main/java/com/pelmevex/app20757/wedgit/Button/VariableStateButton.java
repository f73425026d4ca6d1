package com.pelmevex.app20757.wedgit.Button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A rounded button in one colour that shows whether it can be pressed: disabled, it fades to half
 * strength.
 */
public class VariableStateButton extends AppCompatButton {

    private final GradientDrawable background = new GradientDrawable();

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setTextColor(Color.WHITE);
        setBgColor(Color.parseColor("#E05A2B"));
    }

    public void setBgColor(int color) {
        background.setColor(color);
        setBackground(background);
        refreshAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshAlpha();
    }

    private void refreshAlpha() {
        if (background != null) { // null while the super constructor runs
            background.setAlpha(isEnabled() ? 255 : 128);
        }
    }
}
