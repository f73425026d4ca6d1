/*
 * Binds each Pai banner page for the AutoPagerAdapter base. It loads the image resized to 600 by
 * 600, attaches a per-item click listener, and shows the close button and ad tag only when
 * advert_show is positive. It keeps the pager, indicator, row position and owning
 * InfoFlowViewpagerAdPaiAdapter, so that PaiCloseClickListener can rebuild the pager or remove the
 * row.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.image.loader.ImageLoader;
import lib.base.util.url.UrlUtils;

import java.util.List;

class PaiPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {
    /**
     * These fields are package-visible for PaiCloseClickListener, which passes them back to
     * setupPager.
     */
    final int position;
    final InfoFlowViewpagerAdPaiAdapter paiAdapter;
    final AutoViewPager pager;
    final AutoCircleIndicator indicator;

    public PaiPagerAdapter(InfoFlowViewpagerAdPaiAdapter paiAdapter, Context context, List<InfoFlowViewPagerAdEntity.Item> list, final AutoViewPager viewPager, final AutoCircleIndicator circleIndicator, int position) {
        super(context, list);
        this.paiAdapter = paiAdapter;
        this.pager = viewPager;
        this.indicator = circleIndicator;
        this.position = position;
    }

    @Override
    public void bindImage(final SimpleDraweeView simpleDraweeView, int position, final InfoFlowViewPagerAdEntity.Item item) {
        // The "" concatenation yields a String for any image value; null becomes the text "null".
        ImageLoader.loadResized(simpleDraweeView, UrlUtils.formatUrl("" + item.getImage()), 600, 600);
        simpleDraweeView.setOnClickListener(new PaiItemClickListener(this, item));
    }

    @Override
    public void bindAdvertClose(ImageView mIvClose, final InfoFlowViewPagerAdEntity.Item item) {
        // Only items with advert_show above zero get a visible close button with a new
        // PaiCloseClickListener.
        if (item.getAdvert_show() > 0) {
            mIvClose.setVisibility(View.VISIBLE);
            mIvClose.setOnClickListener(new PaiCloseClickListener(this));
        } else {
            mIvClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindAdvertVisibility(ImageView mIvTag, final InfoFlowViewPagerAdEntity.Item item) {
        // Uses the same advert_show test as the close button, so both are shown or hidden
        // together.
        if (item.getAdvert_show() > 0) {
            mIvTag.setVisibility(View.VISIBLE);
        } else {
            mIvTag.setVisibility(View.GONE);
        }
    }

}
