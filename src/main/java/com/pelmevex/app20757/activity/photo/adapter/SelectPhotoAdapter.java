/*
 * A ViewPager adapter that shows each path string in a zoomable PhotoImageView. A page tap is sent
 * with its index to the optional SelectItemClickListener. Views are made on demand in
 * instantiateItem and removed in destroyItem. getItemPosition answers POSITION_NONE for every
 * page, so notifyDataSetChanged rebuilds all live pages from paths.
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
import com.pelmevex.app20757.photoview.PhotoImageView.PhotoImageView;

import lib.app.core.photo.listener.OnTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {
    public Drawable defaultDrawable;
    public Drawable blackDrawable;
    private Activity activity;
    private Context context;
    private List<String> paths;      // 要显示的图片列表

    private SelectItemClickListener listener;

    // 构造函数
    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);

    }

    /**
     * Static accessor that returns null until setListener is called.
     */
    public static SelectItemClickListener getListener(SelectPhotoAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(SelectItemClickListener listener) {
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
        return paths.size();
    }

    // 这个方法用来实例化页卡
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is built from the stored constructor context rather than the container's, and
        // it is its own page key, matching isViewFromObject.
        PhotoImageView imageView = new PhotoImageView(context);
        imageView.loadImage(paths.get(position));
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // The captured position is the page's index in paths when the page was built. When
                // no listener is set, taps are dropped.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        container.addView(imageView, -1, -1);
        return imageView;
    }

    // 因为 getItemPosition 是在notifyDataSetChanged时回调, 而默认返回值
    // 是POSITION_UNCHANGED(显示的内容不改变), 如果想达到强制刷新可以return POSITION_NONE
    @Override
    public int getItemPosition(Object object) {
        // Each notifyDataSetChanged therefore removes every live page through destroyItem and
        // builds it again, which reloads its image.
        return POSITION_NONE;
    }

    // 判断当前要显示的view是由 instantiateItem() 产生的.
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface SelectItemClickListener {
        void onItemClick(int position);
    }
}
