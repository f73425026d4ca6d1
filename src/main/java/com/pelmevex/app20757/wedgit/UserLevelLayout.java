package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of small tags (an item's tags, and "红包" when it carries a red packet). */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The tags (null: none); the last flag is not shown by this row. */
    public void setTagData(List<String> tags, boolean hasRedPacket, boolean unused) {
        removeAllViews();
        if (hasRedPacket) {
            addTag("红包", 0xFFE53935);
        }
        if (tags != null) {
            for (String tag : tags) {
                addTag(tag, 0xFF3A7BD5);
            }
        }
    }

    public void setTags(List<String> tags, boolean hasRedPacket, boolean unused) {
        setTagData(tags, hasRedPacket, unused);
    }

    /** The user's tags alone. */
    public void showTags(List<String> tags) {
        setTagData(tags, false, false);
    }

    private void addTag(String text, int color) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextColor(color);
        tag.setTextSize(11);
        tag.setPadding(0, 0, 12, 0);
        addView(tag);
    }
}
