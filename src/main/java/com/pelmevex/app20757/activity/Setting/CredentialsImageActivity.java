/*
 * Shows the site's credential images in a vertical list. init inflates the layout and wires the
 * close area to finish. It then adds one full-width image view per URL from the DataStore and lets
 * Glide load each one.
 */
package com.pelmevex.app20757.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

import java.util.List;

import lib.base.common.data.store.DataStore;

/** The site's credentials: each image of the DataStore's credentials list, one under another. */
public class CredentialsImageActivity extends BaseActivity {

    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, CredentialsImageActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        LinearLayout images = findViewById(R.id.ll_credentials);
        List<String> urls = DataStore.getInstance().getCredentialsList();
        // With no list stored the page stays empty, but it can still be closed because the close
        // listener is set first.
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            ImageView image = new ImageView(this);
            // Adjusting the bounds lets each image's height follow its own aspect ratio across the
            // full width.
            image.setAdjustViewBounds(true);
            images.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(this).load(url).into(image);
        }
    }
}
