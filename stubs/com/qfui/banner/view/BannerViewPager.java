// Stand-in for the qfui banner library's BannerViewPager (the library is not served): a ViewPager
// over a list, each page inflated from a layout and bound by the caller, that turns every 3 s
// while looping (only while its lifecycle is started) and moves its indicator.
package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.List;

public class BannerViewPager extends ViewPager {

    /** Fills one page's view with its item. */
    public interface Binder<T> {
        void bind(View itemView, T data, int position);
    }

    private static final long INTERVAL_MS = 3000;
    private Lifecycle lifecycle;
    private NormalIndicator indicator;
    private boolean looping;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!looping || getAdapter() == null || getAdapter().getCount() < 2) return;
            if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> BannerViewPager setup(Lifecycle lifecycle, final List<T> items, final int layoutRes, final Binder<T> binder) {
        this.lifecycle = lifecycle;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
                binder.bind(view, items.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.show(items.size(), position);
            }
        });
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        if (getAdapter() != null) indicator.show(getAdapter().getCount(), getCurrentItem());
        return this;
    }

    public void startLoop() {
        if (!looping) {
            looping = true;
            postDelayed(turn, INTERVAL_MS);
        }
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(turn);
    }
}
