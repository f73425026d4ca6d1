/*
 * Sets the login background drawable on an ImageView. The other three methods delegate to
 * loadLoginBackground, so changing that one method changes all four.
 */
package shared.app.core.util;

import android.widget.ImageView;

import com.pelmevex.app20757.R;

/** Puts the login screens' background picture on their background view. */
public class BackgroundHelper {

    public static void loadLoginBackground(ImageView view) {
        view.setImageResource(R.drawable.login_bg);
    }

    public static void loadLoginBg(ImageView view) {
        loadLoginBackground(view);
    }

    public static void loadBackground(ImageView view) {
        loadLoginBackground(view);
    }

    public static void apply(ImageView view) {
        loadLoginBackground(view);
    }
}
