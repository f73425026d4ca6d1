/*
 * Handles a tap on a main banner image. It opens the item's direct target through AppUtils,
 * passing the item's need-login flag, and then records the click twice: once through
 * statisticsAdClick and once through reportAdClick, both under the page name "4_1".
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import lib.app.common.util.AdStatUtils;
import lib.app.common.util.AppUtils;

class MainItemClickListener implements View.OnClickListener {

    private final MainPagerAdapter pagerAdapter;
    private final InfoFlowViewPagerAdEntity.Item item;

    public MainItemClickListener(MainPagerAdapter pagerAdapter, InfoFlowViewPagerAdEntity.Item item) {
        this.pagerAdapter = pagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Uses the context of the owning row adapter and the item captured when this page was
        // bound.
        AppUtils.jumpByDirect(pagerAdapter.mainAdapter.getContext(), item.getDirect(), item.getNeed_login());
        AdStatUtils.statisticsAdClick(pagerAdapter.mainAdapter.getContext(), 0, "4_1", String.valueOf(item.getId()));
        AdStatUtils.reportAdClick(item.getId(), "4_1", item.getTitle());
    }
}
