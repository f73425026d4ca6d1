/*
 * Shows a group's avatar, name, description and a QR code image, all read from intent extras, and
 * lets the user save or share a rendered snapshot of the QR code area. init reads the extras and
 * calls initView, which starts a Glide load whose success callback sets qrCodeLoaded; both buttons
 * do nothing but show a snackbar until that flag is true. Saving and sharing each draw the layout
 * to a JPEG through saveQrCodeImage and pass the file to FileUploader.upload. The path returned on
 * success is kept in imagePath, so a later share reuses it instead of rendering again.
 */
package com.pelmevex.app20757.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;

import shared.app.core.util.PageNavigator;
import com.platform.base.PathConfig;
import com.platform.base.util.AvatarHelper;
import com.platform.base.util.FileUploader;
import lib.base.util.StringUtil;
import com.toolkit.utils.file.FileManager;
import com.toolkit.utils.image.ImageSaver;

import java.io.File;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView qrCodeView;
    private String groupAvatarUrl;
    private String groupName;
    private String groupDesc;
    private String qrCodeUrl;
    /**
     * Set only by the Glide success callback and never reset. It gates both buttons, so a snapshot
     * is not taken while the view still shows the grey placeholder.
     */
    private boolean qrCodeLoaded = false;
    private RelativeLayout qrCodeLayout;

    @BindView(R.id.imv_finish)
    public ImageView imvFinish;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.iv_group)
    public ImageView ivGroup;

    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;

    @BindView(R.id.tv_group_desc)
    public TextView tvGroupDesc;

    @BindView(R.id.tv_save)
    public TextView tvSave;

    @BindView(R.id.tv_share)
    public TextView tvShare;

    @BindView(R.id.rl_button)
    public RelativeLayout rlButton;

    @BindView(R.id.tv_hello)
    public TextView tvHello;


    /**
     * Goes through finish so the temp directory is cleared on this exit as well.
     */
    public void back(View View) {
        finish();
    }

    @Override
    public void finish() {
        // Deletes what is under TEMP_DIR, where the share path renders its snapshots, before any
        // call to finish closes the activity.
        FileManager.clear(new File(PathConfig.TEMP_DIR));
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses are routed through finish rather than the default handling, so they also
        // clear the temp directory.
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Removes the toolbar's content insets so its custom children start at the very edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        // Any of these extras may be absent and come back null. A null avatar or QR URL is skipped
        // in initView, and setText with null shows empty text.
        groupAvatarUrl = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    private void initView() {
        qrCodeView = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);
        if (groupAvatarUrl != null) {
            AvatarHelper.INSTANCE.setImage(ivGroup, Uri.parse(groupAvatarUrl));
        }
        if (qrCodeUrl != null) {
            // The placeholder and error images are the same grey colour. Both listener callbacks
            // return false, so Glide still applies the drawable or the error image itself.
            Glide.with(qrCodeView).load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image).error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // On a failed load this never runs, so save and share keep showing the
                            // loading snackbar for the life of the activity.
                            qrCodeLoaded = true;
                            return false;
                        }
                    })
                    .into(qrCodeView);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    /**
     * Holds the path from the most recent successful upload callback and is empty until then.
     * Share checks it to skip rendering a second time.
     */
    public String imagePath = "";

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            if (qrCodeLoaded) {
                // The current millisecond time goes into the file name, so repeated saves produce
                // distinct files under PICTURE_DIR.
                String savePath = PathConfig.PICTURE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                FileManager.ensureDir(PathConfig.PICTURE_DIR);
                saveQrCodeImage(savePath);
                // The snapshot is written synchronously before upload is called. The confirmation
                // snackbar appears only in onSuccess, and its action opens the returned path with
                // PageNavigator.viewImage.
                FileUploader.upload(savePath, new FileUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String path) {
                        imagePath = path;
                        Snackbar.make(GroupQrCodeActivity.this.qrCodeLayout, "\u4fdd\u5b58\u6210\u529f", Snackbar.LENGTH_LONG).setAction("\u67e5\u770b", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PageNavigator.viewImage(mContext, path);
                            }
                        }).show();
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }
                });
            } else {
                Snackbar.make(qrCodeLayout, "\u4e8c\u7ef4\u7801\u52a0\u8f7d\u4e2d~", Snackbar.LENGTH_SHORT).show();
            }
        } else if (id == R.id.tv_share) {
            if (qrCodeLoaded) {
                // Reuses a file from an earlier successful save or share, so no new rendering or
                // upload happens.
                if (!StringUtil.isEmpty(imagePath)) {
                    // FileProvider.getUriForFile throws IllegalArgumentException if the file lies
                    // outside the paths configured for this authority.
                    Uri imageUri = FileProvider.getUriForFile(mContext, PageNavigator.FILE_AUTHORITY, new File(imagePath));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(shareIntent, "\u5206\u4eab\u7fa4\u4e8c\u7ef4\u7801"));
                } else {
                    // Otherwise the snapshot is rendered into TEMP_DIR, whose contents finish
                    // deletes.
                    FileManager.ensureDir(PathConfig.TEMP_DIR);
                    String savePath = PathConfig.TEMP_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    saveQrCodeImage(savePath);
                    FileUploader.upload(savePath, new FileUploader.UploadCallback() {
                        @Override
                        public void onSuccess(String path) {
                            // Stored so that a second share tap takes the reuse branch above.
                            imagePath = path;
                            Uri imageUri = FileProvider.getUriForFile(mContext, PageNavigator.FILE_AUTHORITY, new File(path));
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("image/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                            startActivity(Intent.createChooser(shareIntent, "\u5206\u4eab\u7fa4\u4e8c\u7ef4\u7801"));
                        }

                        @Override
                        public void onError(String error) {
                            showToast(error);
                        }
                    });

                }
            } else {
                Snackbar.make(qrCodeLayout, "\u4e8c\u7ef4\u7801\u52a0\u8f7d\u4e2d~", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Renders the QR code layout into an image file, showing the greeting text
     * and hiding the buttons while the drawing cache is taken.
     */
    private String saveQrCodeImage(String savePath) {
        // These visibility changes are made before the cache is built, so the bitmap contains the
        // greeting and not the buttons.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        qrCodeLayout.buildDrawingCache();
        // Writes the cached bitmap at quality 100 to the given file.
        ImageSaver.saveBitmap(qrCodeLayout.getDrawingCache(), new File(savePath), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        // Returns the path it was given unchanged; both callers ignore the return value.
        return savePath;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks for a null cache before recycling the bitmap that a snapshot may have left
        // behind.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }
}
