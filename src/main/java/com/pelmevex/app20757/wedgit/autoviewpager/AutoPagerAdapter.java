package com.pelmevex.app20757.wedgit.autoviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app20757.R;

import java.util.List;

/**
 * The pages of a banner: one image page per item, with the ad tag and the close button, going
 * round and round (a page position is folded onto the items modulo their count).
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {

    /** Pages on each side of the start, so the banner can be swiped round in both directions. */
    private static final int LOOPS = 1000;

    protected final Context context;
    protected final List<T> list;
    private AutoViewPager viewPager;

    public AutoPagerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void bindImage(SimpleDraweeView simpleDraweeView, int position, T item);

    public abstract void bindAdvertClose(ImageView mIvClose, T item);

    public abstract void bindAdvertVisibility(ImageView mIvTag, T item);

    public int getRealCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : getRealCount() * LOOPS;
    }

    public void bindViewPager(AutoViewPager viewPager, AutoPagerAdapter<T> adapter) {
        this.viewPager = viewPager;
        viewPager.setAdapter(adapter);
    }

    /** Shows the page of the item at index (folded onto the items) in the middle of the loop. */
    public void setStartPosition(int index) {
        int count = getRealCount();
        if (viewPager == null || count == 0) {
            return;
        }
        int middle = count <= 1 ? 0 : count * (LOOPS / 2);
        viewPager.setCurrentItem(middle + index % count, false);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = position % getRealCount();
        T item = list.get(index);
        View page = LayoutInflater.from(context).inflate(R.layout.item_auto_pager, container, false);
        bindImage((SimpleDraweeView) page.findViewById(R.id.sdv_image), index, item);
        bindAdvertClose((ImageView) page.findViewById(R.id.iv_close), item);
        bindAdvertVisibility((ImageView) page.findViewById(R.id.iv_tag), item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
