/*
 * Pager of emoji pages with a circle indicator underneath. After inflation the caller must call
 * initView(FragmentManager, callback). That method installs an adapter that creates one emoji page
 * fragment per page and gives each page the callback, then binds the indicator to the pager.
 */
package com.pelmevex.app20757.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.fragment.forum.NewPublishEmojiPageFragment;
import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.pelmevex.app20757.wedgit.CircleIndicator;

import lib.base.core.callback.data.DataCallback;

public class ExpressionView extends LinearLayout {

    public Context mContext;
    private ViewPager emoji_viewpager;
    private CircleIndicator circleIndicator;

    public ExpressionView(Context context) {
        super(context);
        initView(context);
    }

    public ExpressionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpressionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View rootView = View.inflate(context, R.layout.layout_expression, this);
        emoji_viewpager = rootView.findViewById(R.id.emoji_viewpager);
        circleIndicator = rootView.findViewById(R.id.circleIndicator);
    }

    /**
     * Overloads the private inflation method. The fragment manager passed in owns the page
     * fragments, and the indicator is bound only after the adapter exists.
     */
    public void initView(FragmentManager childFragmentManager, DataCallback<Emojicon> emojiconGetDataListener) {
        emoji_viewpager.setAdapter(new FragmentPagerAdapter(childFragmentManager) {
            @Override
            public int getCount() {
                // The page count is the number of type-0 emojis divided by 20, rounded up: 45
                // emojis give (44 + 20) / 20 = 3 pages, and no emojis give 0 pages.
                return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its own index, the type 0 and the shared callback.
                return new NewPublishEmojiPageFragment(position, 0, emojiconGetDataListener);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A page that the fragment manager kept over a recreation has lost the listener.
                NewPublishEmojiPageFragment page = (NewPublishEmojiPageFragment) super.instantiateItem(container, position);
                page.setListener(emojiconGetDataListener);
                return page;
            }
        });
        circleIndicator.setViewPager(emoji_viewpager);
    }
}
