/*
 * Measures how much of an activity's window the soft keyboard covers, and hides the keyboard on
 * demand. registerSoftInputListener attaches a global layout listener to the decor view and stores
 * it per activity in LISTENERS, so unregisterSoftInputListener can detach that same object later.
 * The listener calls back only when the measured height changes.
 */
package lib.ui.core.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

/**
 * Soft keyboard helpers: hides it, and reports its height while a screen is open (the part of the
 * window that the keyboard covers, 0 when it is hidden).
 */
public class ActivityUtil {

    public interface SoftInputListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Weak keys let a finished activity be garbage-collected even if it was never unregistered;
     * each activity maps to at most one listener.
     */
    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void registerSoftInputListener(final Activity activity, final SoftInputListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1, which no clamped height can equal, so the first layout always reports,
            // even a height of 0.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                // The space below the visible frame: with a root height of 2000 and visible.bottom
                // 1200, height starts at 800.
                int height = decorView.getRootView().getHeight() - visible.bottom;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsets insets = decorView.getRootWindowInsets();
                    if (insets != null) {
                        // Removes the stable bottom inset so a permanent bar is not counted as
                        // keyboard: 800 minus 120 gives 680.
                        height -= insets.getStableInsetBottom();
                    }
                }
                // Clamps to 0 when the inset exceeds the gap, as with a gap of 0 and an inset of
                // 120.
                height = Math.max(0, height);
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        // Detaches any earlier listener first, so registering twice does not leave two listeners
        // reporting for one activity.
        unregisterSoftInputListener(activity);
        LISTENERS.put(activity, layoutListener);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void unregisterSoftInputListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that the input
            // manager needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
