/*
 * A pager adapter for full-screen chat photo previews. Each page loads the small src image, or the
 * cached original when one exists on disk. When a distinct big_src exists, the page asks the
 * image-info service for the original's size to label a bar. Tapping that bar runs
 * DownloadClickListener, whose callbacks write to the same cache path. Download state lives on
 * each PhotoPreviewEntity in photoList, so a page rebuilt after a swipe shows the current
 * progress, and taps are forwarded as MSG_TAP to the activity's handler.
 */
package com.pelmevex.app20757.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app20757.entity.QiNiuImageInfo;
import com.pelmevex.app20757.photoview.PhotoImageView.PhotoImageView;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import lib.app.core.api.QiNiuImageService;
import lib.app.core.photo.listener.OnFileReadyListener;
import lib.app.core.photo.listener.OnTapListener;
import lib.app.core.ui.dialog.ImageSaveDialog;
import com.platform.base.PathConfig;
import lib.common.http.HttpClient;
import shared.common.utils.AccountUtils;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import lib.base.util.file.FileSizeUtil;
import lib.base.util.hash.HashUtil;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    private Activity activity;
    public LayoutInflater inflater;
    private List<PhotoPreviewEntity> photoList;
    private PhotoSeeAndSaveChatActivity.PhotoHandler listener;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> photoList, PhotoSeeAndSaveChatActivity.PhotoHandler listener) {
        this.activity = activity;
        this.photoList = photoList;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Static accessor that OnSuccessRunnable uses to check whether the screen is destroyed before
     * it updates views.
     */
    public static Activity getActivity(PhotoSeeAndSaveChatAdapter adapter) {
        return adapter.activity;
    }

    public static PhotoSeeAndSaveChatActivity.PhotoHandler getListener(PhotoSeeAndSaveChatAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Maps an image URL to a file in PathConfig.IMAGE_CACHE_DIR, named by HashUtil.hash of the
     * whole URL. The extension is .gif when the URL contains ".gif" or ".GIF" anywhere, query
     * included, and .png otherwise; for example ".../b.GIF?w=1" gives the hash plus ".gif".
     */
    public String getCachePath(String path) {
        if (!path.contains(".gif") && !path.contains(".GIF")) {
            return PathConfig.IMAGE_CACHE_DIR + HashUtil.hash(path) + ".png";
        }
        return PathConfig.IMAGE_CACHE_DIR + HashUtil.hash(path) + ".gif";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the page view itself as the key, so the key can be removed
        // directly as a View.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoPreviewEntity previewEntity = photoList.get(position);

        View contentView = inflater.inflate(R.layout.item_big_photo_preview, container, false);

        final PhotoImageView imageView = (PhotoImageView) contentView.findViewById(R.id.image);
        final RelativeLayout  layout = (RelativeLayout) contentView.findViewById(R.id.rl_orignal);
        final TextView textView = (TextView) contentView.findViewById(R.id.tv_state);
        // The long-press save dialog is attached only after the image view reports that its file
        // is ready, so a page that is still loading has no save action.
        imageView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File image, String from) {
                LogUtil.debug("onFileReady");
                imageView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        new ImageSaveDialog(AccountUtils.getCurrentActivity()).show(previewEntity.getDownLoadPic());
                    }
                });
            }
        });

        // When there is no separate original, or it equals src, the bar is hidden and only src is
        // shown.
        if (StringUtil.isEmpty(previewEntity.big_src) || previewEntity.src.equals(previewEntity.big_src)) {
            layout.setVisibility(View.GONE);
            imageView.loadImage(previewEntity.src);
        } else {
            String cachePath = getCachePath(previewEntity.big_src);
            // When the original is not cached yet, src is shown at once and the original's size is
            // fetched to label the bar.
            if (!new File(cachePath).exists()) {
                imageView.loadImage(previewEntity.src);
                // 第一步获取图片信息
                String url = null;
                // The info query is appended with "?", or with "|" when the URL already has a
                // query: "h/p.jpg" becomes "h/p.jpg?imageInfo", and "h/p.jpg?v=1" becomes
                // "h/p.jpg?v=1|imageInfo".
                if (previewEntity.big_src.contains("?")) {
                    url = previewEntity.big_src + "|imageInfo";
                } else {
                    url = previewEntity.big_src + "?imageInfo";
                }

                HttpClient.getInstance().create(QiNiuImageService.class).getImageInfo(url).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // A non-200 reply, like a failed call, still shows the bar with the plain
                        // label, so the original can be downloaded without its size being known.
                        if (response.code() != 200) {
                            layout.setVisibility(View.VISIBLE);
                            textView.setText("查看原图");
                        } else {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo data = response.body();
                            // The label follows entity.state: 0 shows the formatted size, 1 shows
                            // the stored progress such as "42%", and any other value shows "已完成".
                            if (previewEntity.state == 0) {
                                textView.setText("查看原图(" + FileSizeUtil.format(data.size) + ")");
                            } else if (previewEntity.state == 1) {
                                textView.setText(previewEntity.progress);
                            } else {
                                textView.setText("已完成");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        layout.setVisibility(View.VISIBLE);
                        textView.setText("查看原图");
                    }
                });
            } else {
                // When the original is cached, it is loaded from disk and the bar is hidden.
                imageView.loadImage(cachePath);
                layout.setVisibility(View.GONE);
            }
        }

        // This listener is set on every page, but while the bar is GONE it receives no taps.
        layout.setOnClickListener(new DownloadClickListener(this, previewEntity, textView, layout, imageView));

        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps on the photo and outside it send the same message MSG_TAP to the activity's
                // handler.
                PhotoSeeAndSaveChatAdapter.this.listener.sendEmptyMessage(PhotoSeeAndSaveChatActivity.MSG_TAP);
            }
        });

        imageView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView view) {
                PhotoSeeAndSaveChatAdapter.this.listener.sendEmptyMessage(PhotoSeeAndSaveChatActivity.MSG_TAP);
            }
        });

        // Both -1 values are MATCH_PARENT, for width and for height.
        container.addView(contentView, -1, -1);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the page views themselves, so identity alone decides which view belongs to a
        // page.
        return view == object;
    }
}
