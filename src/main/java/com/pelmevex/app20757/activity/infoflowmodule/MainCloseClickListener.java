/*
 * Closes the ad on a main banner. With more than one item, it removes the currently selected item
 * and rebuilds the pager. With one item left, it stops auto-scroll and takes the whole banner row
 * out of its DelegateAdapter and, when set, the adapter lists.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.view.View;

class MainCloseClickListener implements View.OnClickListener {

    private final MainPagerAdapter pagerAdapter;

    public MainCloseClickListener(MainPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View view) {
        //关闭当前广告
        if (pagerAdapter.mainAdapter.getItems().size() > 1) {
            // Removes the item at currentIndex, the one onPageSelected last recorded, then calls
            // setupPager with the same views so the pager and dots match the shorter list.
            pagerAdapter.mainAdapter.getItems().remove(pagerAdapter.mainAdapter.getCurrentIndex());
            pagerAdapter.mainAdapter.setupPager(pagerAdapter.pager, pagerAdapter.indicator, pagerAdapter.title, pagerAdapter.position);
        } else {
            pagerAdapter.pager.stopAutoScroll();
            if (pagerAdapter.mainAdapter.getDelegateAdapters() != null)
                pagerAdapter.mainAdapter.getDelegateAdapters().remove(pagerAdapter.mainAdapter);
            if (pagerAdapter.mainAdapter.getModuleAdapters() != null)
                pagerAdapter.mainAdapter.getModuleAdapters().remove(pagerAdapter.mainAdapter);
            // getDelegateAdapter is called without a null check, so closing the last ad requires
            // the four-argument constructor.
            pagerAdapter.mainAdapter.getDelegateAdapter().removeAdapter(pagerAdapter.mainAdapter);
        }
    }
}
