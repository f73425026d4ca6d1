package com.pelmevex.app20757.activity.photo;

import android.app.Activity;

/** A user's whole dating album (extras PHOTO_DETAIL, MASK_STATUS, TIPS_STATUS, review_status_me); its page is not part of this program. */
public class MakeFriendPhotoActivity extends Activity {
}
