/*
 * setContent stores the text, the width and two flags, then calls show. show lays the text out
 * with a StaticLayout at that width and picks one of three displays. Text of two lines or fewer is
 * shown as it is. Expanded text is shown whole, with the collapse marker when it may collapse.
 * Otherwise the text is cut to two lines ending in the expand marker. The click listeners flip
 * expanded and call show again, so the fields hold all the state and each tap lays the text out
 * afresh.
 */
package com.pelmevex.app20757.wedgit.video;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text cut to two lines with "展开" after it when it is longer. Tapping "展开" tells the listener
 * and, where the text may collapse again, shows it whole with "收起".
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int MAX_LINES = 2;
    private static final String EXPAND = "...展开";
    private static final String COLLAPSE = " 收起";

    private CharSequence content = "";
    private int width;
    private boolean expanded;
    private boolean collapsible;
    private ExpandListener expandListener;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    /** The text laid out for width pixels; expanded shows it whole. */
    public void setContent(CharSequence content, int width, boolean expanded, boolean collapsible) {
        this.content = content;
        this.width = width;
        this.expanded = expanded;
        this.collapsible = collapsible;
        show();
    }

    private void show() {
        // StaticLayout needs a positive width, and width is 0 until setContent gives one, so it is
        // raised to at least 1.
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), Math.max(width, 1)).build();
        if (layout.getLineCount() <= MAX_LINES) {
            setText(content);
            // Clears any listener left from an earlier display, so short text cannot be tapped.
            setOnClickListener(null);
            return;
        }
        if (expanded) {
            // The collapse marker and its listener are added only when collapsible. Otherwise the
            // full text cannot be tapped.
            setText(collapsible ? new SpannableStringBuilder(content).append(COLLAPSE) : content);
            setOnClickListener(collapsible ? v -> {
                expanded = false;
                show();
                if (expandListener != null) {
                    expandListener.onCollapse(this);
                }
            } : null);
            return;
        }
        // getLineEnd is exclusive, so end starts at the last character of the second line.
        int end = layout.getLineEnd(MAX_LINES - 1) - 1;
        // room is how many pixels the line has left once the expand marker's width is taken off.
        float room = width - getPaint().measureText(EXPAND);
        Layout cut = layout;
        // Steps back one character at a time while that character starts past room, and stops at
        // the start of the text or once the offset leaves the second line. For example, with width
        // 300 and a marker 60 wide, room is 240, so every second-line character starting past 240
        // px is dropped.
        while (end > 0 && cut.getPrimaryHorizontal(end) > room && cut.getLineForOffset(end) == MAX_LINES - 1) {
            end--;
        }
        // Keeps the text before end - 1, clamped so the cut is never negative, then adds the
        // marker.
        setText(new SpannableStringBuilder(content.subSequence(0, Math.max(end - 1, 0))).append(EXPAND));
        setOnClickListener(v -> {
            // When the text may not collapse, a tap only tells the listener, and the text stays
            // cut.
            if (collapsible) {
                expanded = true;
                show();
            }
            if (expandListener != null) {
                expandListener.onExpandClick(this);
            }
        });
    }

    public interface ExpandListener {
        void onExpandClick(ExpandTextView view);

        void onCollapse(ExpandTextView view);
    }
}
