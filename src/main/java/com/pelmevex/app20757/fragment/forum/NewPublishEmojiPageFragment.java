/*
 * Builds one page of an emoji grid with 7 columns of text cells. The cells are this page's slice
 * of DisplayRules.getAllByType(type). Tapping a cell passes its Emojicon to the listener. Position
 * and type live in the arguments, but the listener is only a field, so a page rebuilt through the
 * empty constructor gets it back through setListener.
 */
package com.pelmevex.app20757.fragment.forum;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;

import lib.base.core.callback.data.DataCallback;

/**
 * One page of the emoji panel: the 20 emojis of page position of set type; a tap hands one on.
 */
public class NewPublishEmojiPageFragment extends Fragment {
    /**
     * With 7 columns, a full page of 20 fills rows of 7, 7 and 6.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Not saved in the arguments; it is set only by the three-argument constructor or by
     * setListener.
     */
    private DataCallback<Emojicon> listener;

    /** The fragment manager rebuilds a page with this, from its arguments. */
    public NewPublishEmojiPageFragment() {
    }

    public NewPublishEmojiPageFragment(int position, int type, DataCallback<Emojicon> listener) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("type", type);
        setArguments(args);
        this.listener = listener;
    }

    /** A rebuilt page gets the panel's listener again. */
    public void setListener(DataCallback<Emojicon> listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int position = requireArguments().getInt("position");
        int type = requireArguments().getInt("type");
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(7);
        List<Emojicon> all = DisplayRules.getAllByType(type);
        // Example: at position 2 with 45 emojis, i runs from 40 to 44, giving 5 cells; a position
        // past the end gives an empty grid.
        for (int i = position * PAGE_SIZE; i < Math.min(all.size(), (position + 1) * PAGE_SIZE); i++) {
            final Emojicon emojicon = all.get(i);
            TextView cell = new TextView(inflater.getContext());
            cell.setText(emojicon.getEmojiStr());
            cell.setTextSize(24);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            // The field is read at tap time, so a listener set after the view was built still
            // receives taps.
            cell.setOnClickListener(v -> listener.getData(emojicon));
            grid.addView(cell);
        }
        return grid;
    }
}
