/*
 * Shows chat pictures in a full-screen pager, one per page, starting at a given picture, with an
 * optional "n/total" counter that follows page changes. navToActivity packs the list and options
 * into the intent. init reads them back and builds the pager, handing the adapter a main-thread
 * handler through which a tap closes the screen.
 */
package com.pelmevex.app20757.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a chat, one a page, opened at the tapped one; a tap on a page closes it.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    /** A tap on a page (or beside its picture). */
    public static final int MSG_TAP = 1203;

    /**
     * This is never null after init, because a missing extra becomes an empty list.
     */
    private List<PhotoPreviewEntity> photoList;
    private TextView indicator;

    /**
     * The list is copied into an ArrayList because the extra must be Serializable. A Context that
     * is not an Activity cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean showIndicator) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photo_list", (Serializable) new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("show_indicator", showIndicator);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        photoList = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photo_list");
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        ViewPager viewPager = findViewById(R.id.viewpager_photo);
        indicator = findViewById(R.id.tv_photo_indicator);
        // The counter stays hidden unless show_indicator was passed as true.
        indicator.setVisibility(getIntent().getBooleanExtra("show_indicator", false) ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photoList, new PhotoHandler(this)));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // ViewPager clamps the requested position to the pages it has. The counter therefore reads
        // the current item back rather than using the request: position 7 with 3 photos shows 3/3.
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position, false);
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are 0-based, so page 0 of 5 shows 1/5.
        indicator.setText((position + 1) + "/" + photoList.size());
    }

    /** Closes the viewer when a page is tapped. */
    public static class PhotoHandler extends Handler {

        private final PhotoSeeAndSaveChatActivity activity;

        PhotoHandler(PhotoSeeAndSaveChatActivity activity) {
            // The handler is bound to the main looper, so finish runs on the UI thread whichever
            // thread sends the tap.
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Repeated taps can queue several messages, and the isFinishing check stops finish
            // from running again.
            if (msg.what == MSG_TAP && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
