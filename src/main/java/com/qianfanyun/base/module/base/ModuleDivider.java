/*
 * A RecyclerView decoration that reserves and paints a strip below the last row of each module
 * whose getLine() is above 0. getItemOffsets pushes the next row down by height, and onDraw fills
 * that gap. Both use endsLinedModule, which maps a flat adapter position onto the module list by
 * summing item counts.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.module.QfModuleAdapter;

import java.util.List;

/**
 * Draws the divider under each module of a feed whose line is set (line > 0, as the server sends
 * it), reading the feed's live module list.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    /**
     * Held by reference, not copied, so modules added to or removed from this list take effect on
     * the next layout and draw.
     */
    private final List<QfModuleAdapter> adapters;
    private final int height;
    private final Paint paint = new Paint();

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.adapters = adapters;
        // 8 dp converted to pixels and truncated: a density of 3.0 gives 24 px, and 1.5 gives 12
        // px.
        this.height = (int) (8 * context.getResources().getDisplayMetrics().density);
        paint.setColor(context.getResources().getColor(R.color.module_divider));
    }

    /** Whether the row at position is the last row of a module with a divider line. */
    private boolean endsLinedModule(int position) {
        // Walks the modules in order, adding up item counts until the position falls inside one.
        // With counts 3 and 2, position 2 gives start 3 and 2 == 3 - 1, so it is true if the first
        // module's line is above 0. Position 3 gives start 5 and 3 != 4, so it is false. A
        // position past every module returns false.
        int start = 0;
        for (QfModuleAdapter adapter : adapters) {
            start += adapter.getItemCount();
            if (position < start) {
                return position == start - 1 && adapter.getLine() > 0;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the bottom offset is set. Views without an adapter position, such as ones being
        // removed, get no gap.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && endsLinedModule(position) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Draws only for attached children. Each rectangle sits exactly in the gap that
        // getItemOffsets reserved, so both methods must keep using the same test and height.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && endsLinedModule(position)) {
                // The strip spans the parent's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }
}
