package shared.app.core.widget.click;

import android.view.View;

/** A click listener whose subclasses handle the click in {@link #onClicked}. */
public abstract class BaseOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onClicked(v);
    }

    public abstract void onClicked(View v);
}
