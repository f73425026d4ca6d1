package com.pelmevex.app20757.activity.photo;

import android.app.Activity;

/** The photo viewer (extras photo_list: the pictures, position); its page is not part of this program. */
public class PhotoSeeAndSaveActivity extends Activity {
}
