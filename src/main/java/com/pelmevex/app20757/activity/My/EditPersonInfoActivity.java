package com.pelmevex.app20757.activity.My;

import android.app.Activity;

/** The editor of the user's own profile data (extra type 2: after a failed review); its form is not part of this program. */
public class EditPersonInfoActivity extends Activity {
}
