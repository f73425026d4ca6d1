package com.pelmevex.app20757.activity;

import android.app.Activity;

/** The gifts given to a post (extras target_id, author_id, from_type); its list is not part of this program. */
public class GiftListActivity extends Activity {
}
