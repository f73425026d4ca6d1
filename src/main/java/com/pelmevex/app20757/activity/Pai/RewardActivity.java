package com.pelmevex.app20757.activity.Pai;

import android.app.Activity;

/** Rewarding a post's author (extra data: a RewardDataEntity); its form is not part of this program. */
public class RewardActivity extends Activity {
}
