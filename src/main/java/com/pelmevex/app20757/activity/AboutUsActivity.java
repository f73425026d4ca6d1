/*
 * Shows a fixed about page whose version line is filled from the build's version name through a
 * format string resource.
 */
package com.pelmevex.app20757.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.BuildConfig;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

/** About the app: its name and version. */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before findViewById, or tv_version is not found and the setText
        // call fails.
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_us_version, BuildConfig.VERSION_NAME));
    }
}
