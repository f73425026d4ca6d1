package lib.app.core.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/** The pen colours: each button's tag holds its colour ("#RRGGBB"). */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked button's colour; white while none is checked. */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked == null || checked.getTag() == null) {
            return Color.WHITE;
        }
        return Color.parseColor(checked.getTag().toString());
    }
}
