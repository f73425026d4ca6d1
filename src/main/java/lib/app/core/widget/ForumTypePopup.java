/*
 * Lists the given types as rows and colours the ones whose isSelect is set. Tapping a row posts a
 * ForumTypeSelectEvent with its type id. Rows are rebuilt on every show, and tapping does not
 * close the popup: that is left to close() or a tap outside.
 */
package lib.app.core.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app20757.MyApplication;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import lib.app.core.event.forum.ForumTypeSelectEvent;

/** A forum's thread types under its name: tapping one posts a ForumTypeSelectEvent. */
public class ForumTypePopup extends PopupWindow {

    private final Activity activity;
    private final LinearLayout list;
    private List<TypesBean> types;

    public ForumTypePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** The types to offer (the list is read again at each show, so it may be refilled in place). */
    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public void show(View anchor) {
        // Clearing the rows from the previous show means each opening reflects the list as it
        // stands then, including any isSelect changes.
        list.removeAllViews();
        if (types != null) {
            for (final TypesBean type : types) {
                TextView row = new TextView(activity);
                row.setText(type.getTypename());
                row.setGravity(Gravity.CENTER);
                row.setPadding(0, 30, 0, 30);
                row.setTextColor(type.isSelect() ? Color.rgb(0x2D, 0x8C, 0xF0) : Color.rgb(0x33, 0x33, 0x33));
                row.setOnClickListener(v -> MyApplication.getBus().post(new ForumTypeSelectEvent(type.getTypeid())));
                list.addView(row);
            }
        }
        showAsDropDown(anchor);
    }

    public void close() {
        // Does nothing when the popup is not showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
