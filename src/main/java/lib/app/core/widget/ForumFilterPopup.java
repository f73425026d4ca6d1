/*
 * Rebuilds its rows from the filters at each show and highlights the current tab's remembered
 * sort, or the first row when that tab has none yet. A tapped row stores its sort under the
 * current tab, posts a ForumRefreshEvent with that tab index and sort on the app bus, and
 * dismisses the popup. setFilters and setCurrentTab must come before show, since the rows read
 * both at that point.
 */
package lib.app.core.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app20757.MyApplication;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.app.core.event.forum.ForumRefreshEvent;

/**
 * A forum board's sort orders, for the tab page shown (setCurrentTab): picking one reloads that
 * page in the order (a ForumRefreshEvent with the tab's index and the sort) and closes the popup.
 * Each tab keeps its own choice.
 */
public class ForumFilterPopup extends PopupWindow {

    private final Activity activity;
    private final LinearLayout list;
    /**
     * Maps a tab index to the sort last picked there; a tab with no entry falls back to the first
     * row in show.
     */
    private final Map<Integer, Integer> sortOfTab = new HashMap<>();
    private List<ForumPlateFilterEntity> filters;
    private int currentTab;

    public ForumFilterPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setFilters(List<ForumPlateFilterEntity> filters) {
        this.filters = filters;
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
    }

    public void show(View anchor) {
        // Rows from the last show go first; with no filters set, the popup opens empty.
        list.removeAllViews();
        if (filters != null) {
            Integer chosen = sortOfTab.get(currentTab);
            for (int i = 0; i < filters.size(); i++) {
                final ForumPlateFilterEntity filter = filters.get(i);
                // E.g. for filters with sorts 1, 2 and 3 and a stored 2 for this tab, only the
                // second row is blue.
                boolean selected = chosen == null ? i == 0 : chosen == filter.getSort();
                TextView row = new TextView(activity);
                row.setText(filter.getName());
                row.setGravity(Gravity.CENTER);
                row.setPadding(0, 30, 0, 30);
                row.setTextColor(selected ? Color.rgb(0x2D, 0x8C, 0xF0) : Color.rgb(0x33, 0x33, 0x33));
                row.setOnClickListener(v -> {
                    // currentTab is read at tap time, not when the row is built, so a
                    // setCurrentTab while the popup is open sends the choice to the new tab.
                    sortOfTab.put(currentTab, filter.getSort());
                    ForumRefreshEvent event = new ForumRefreshEvent();
                    event.setTabIndex(currentTab);
                    event.setSort(filter.getSort());
                    MyApplication.getBus().post(event);
                    dismiss();
                });
                list.addView(row);
            }
        }
        showAsDropDown(anchor);
    }

    /** Closes the popup as its exit animation ends (on the next turn of the main loop). */
    public void close() {
        // Posting defers the check to a later turn of the main loop; isShowing skips a popup that
        // was already dismissed by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }
}
