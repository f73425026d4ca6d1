/*
 * Binds each main banner page for the AutoPagerAdapter base. It loads the item image resized to
 * 600 by 600, attaches a click listener for that item, and shows the close button and ad tag only
 * when advert_show is positive. It also keeps the pager, indicator, title view, row position and
 * owning InfoFlowViewpagerAdMainAdapter, so that MainCloseClickListener can rebuild the pager or
 * remove the row.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.image.loader.ImageLoader;
import lib.base.util.url.UrlUtils;

import java.util.List;

class MainPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {
    /**
     * These fields are package-visible so the close listener can pass the same views back to
     * setupPager.
     */
    final TextView title;
    final int position;
    final InfoFlowViewpagerAdMainAdapter mainAdapter;
    final AutoViewPager pager;
    final AutoCircleIndicator indicator;

    public MainPagerAdapter(InfoFlowViewpagerAdMainAdapter mainAdapter, Context context, List<InfoFlowViewPagerAdEntity.Item> list, final AutoViewPager viewPager, final AutoCircleIndicator circleIndicator, TextView title, int position) {
        super(context, list);
        this.mainAdapter = mainAdapter;
        this.pager = viewPager;
        this.indicator = circleIndicator;
        this.title = title;
        this.position = position;
    }

    @Override
    public void bindImage(final SimpleDraweeView simpleDraweeView, int position, final InfoFlowViewPagerAdEntity.Item item) {
        // Concatenating with "" turns any image value into a String; a null image becomes the text
        // "null".
        ImageLoader.loadResized(simpleDraweeView, UrlUtils.formatUrl("" + item.getImage()), 600, 600);
        simpleDraweeView.setOnClickListener(new MainItemClickListener(this, item));
    }

    @Override
    public void bindAdvertClose(ImageView mIvClose, final InfoFlowViewPagerAdEntity.Item item) {
        // advert_show above zero shows the close button; zero or below hides it, so such ads
        // cannot be closed.
        if (item.getAdvert_show() > 0) {
            mIvClose.setVisibility(View.VISIBLE);
            // Every bind attaches a new listener that points at this pager adapter.
            mIvClose.setOnClickListener(new MainCloseClickListener(this));
        } else {
            mIvClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindAdvertVisibility(ImageView mIvTag, final InfoFlowViewPagerAdEntity.Item item) {
        // Follows the same advert_show rule as the close button, so the tag and the close button
        // appear together.
        if (item.getAdvert_show() > 0) {
            mIvTag.setVisibility(View.VISIBLE);
        } else {
            mIvTag.setVisibility(View.GONE);
        }
    }

}
