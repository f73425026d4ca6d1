/*
 * Closes the ad on a Pai banner. With more than one item, it removes the item at the owning
 * adapter's currentIndex and rebuilds the pager. With one item left, it stops auto-scroll and
 * removes the whole row from its DelegateAdapter and from the adapter lists when they are set.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.view.View;

class PaiCloseClickListener implements View.OnClickListener {

    private final PaiPagerAdapter pagerAdapter;

    public PaiCloseClickListener(PaiPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View view) {
        //关闭当前广告
        if (pagerAdapter.paiAdapter.getItems().size() > 1) {
            // currentIndex comes from the last onPageSelected call; setupPager then reuses the
            // same pager, indicator and position.
            pagerAdapter.paiAdapter.getItems().remove(pagerAdapter.paiAdapter.getCurrentIndex());
            pagerAdapter.paiAdapter.setupPager(pagerAdapter.pager, pagerAdapter.indicator, pagerAdapter.position);
        } else {
            pagerAdapter.pager.stopAutoScroll();
            if (pagerAdapter.paiAdapter.getDelegateAdapters() != null)
                pagerAdapter.paiAdapter.getDelegateAdapters().remove(pagerAdapter.paiAdapter);
            if (pagerAdapter.paiAdapter.getModuleAdapters() != null)
                pagerAdapter.paiAdapter.getModuleAdapters().remove(pagerAdapter.paiAdapter);
            // No null check here, so the adapter must have been built with the five-argument
            // constructor.
            pagerAdapter.paiAdapter.getDelegateAdapter().removeAdapter(pagerAdapter.paiAdapter);
        }
    }
}
