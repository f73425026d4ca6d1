package com.pelmevex.app20757.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/** The row of a profile's tag labels. */
public class LabelLayout extends LinearLayout {

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one label per tag, in the tag's text colour and background; clickable sets whether they take taps. */
    public void setTags(List<TagsData> tags, boolean clickable) {
        removeAllViews();
        for (TagsData tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            label.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColor()));
            label.setBackgroundResource(tag.getBackground());
            label.setClickable(clickable);
            addView(label);
        }
    }
}
