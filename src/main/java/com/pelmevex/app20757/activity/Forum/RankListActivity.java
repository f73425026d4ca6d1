package com.pelmevex.app20757.activity.Forum;

import android.app.Activity;

/** The whole reward leaderboard of a post (extras tid, type, data); its list is not part of this program. */
public class RankListActivity extends Activity {
}
