package com.pelmevex.app20757.activity.My.identification;

import android.app.Activity;

/** The real-name information form, opened for re-verification (its form is not part of this program). */
public class IdentificationInfoActivity extends Activity {
}
