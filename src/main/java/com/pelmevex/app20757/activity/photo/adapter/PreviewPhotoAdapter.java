/*
 * A ViewPager adapter that shows each SelectImageEntity's path in a zoomable PhotoImageView. A tap
 * on a page is reported to the optional PreviewItemClickListener with that page's index. Pages are
 * created on demand and removed in destroyItem. Because getItemPosition answers POSITION_NONE,
 * notifyDataSetChanged rebuilds every live page from the current list.
 */
package com.pelmevex.app20757.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.photo.SelectImageEntity;
import com.pelmevex.app20757.photoview.PhotoImageView.PhotoImageView;

import lib.app.core.photo.listener.OnTapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {
    public Drawable defaultDrawable;
    public Drawable blackDrawable;
    private Context context;
    private List<SelectImageEntity> photos;      // 要显示的图片列表

    private PreviewItemClickListener listener;

    // 构造函数
    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> photos) {
        this.context = context;
        this.photos = photos;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    /**
     * Static accessor for the registered listener, which is null until setListener is called.
     */
    public static PreviewItemClickListener getListener(PreviewPhotoAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(PreviewItemClickListener listener) {
        this.listener = listener;
    }

    // 销毁预加载以外的view对象, 会把需要销毁的对象的索引也传进来
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // 获得要滑动的对象的个数
    @Override
    public int getCount() {
        return photos.size();
    }

    // 这个方法用来实例化页卡 @param container: 当前页卡的父容器(ViewPager), position: 要创建的页卡索引
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is built from the container's context, and the page view itself is returned as
        // the key for isViewFromObject.
        PhotoImageView imageView = new PhotoImageView(container.getContext());
        imageView.loadImage(photos.get(position).getPath());
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps before setListener is called are ignored. position is the index captured
                // when this page was built.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // An exception from addView is printed and not rethrown, and the view is still returned as
        // the page key.
        try {
            container.addView(imageView, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageView;
    }

    // 因为 getItemPosition 是在notifyDataSetChanged时回调, 而默认返回值
    // 是POSITION_UNCHANGED(显示的内容不改变), 如果想达到强制刷新可以return POSITION_NONE
    @Override
    public int getItemPosition(Object object) {
        // Every live page is then removed through destroyItem and rebuilt by instantiateItem,
        // which reloads its image.
        return POSITION_NONE;
    }

    // 判断当前要显示的view是由 instantiateItem() 产生的.
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface PreviewItemClickListener {
        void onItemClick(int position);
    }
}
