/*
 * Handles a tap on a Pai banner image. It opens the item's direct target through AppUtils, passing
 * its need-login flag, and then records the click through statisticsAdClick and reportAdClick
 * under one page name.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import lib.app.common.util.AdStatUtils;
import lib.app.common.util.AppUtils;
import lib.base.util.ActivityStack;

class PaiItemClickListener implements View.OnClickListener {

    private final PaiPagerAdapter pagerAdapter;
    private final InfoFlowViewPagerAdEntity.Item item;

    public PaiItemClickListener(PaiPagerAdapter pagerAdapter, InfoFlowViewPagerAdEntity.Item item) {
        this.pagerAdapter = pagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AppUtils.jumpByDirect(pagerAdapter.paiAdapter.getContext(), item.getDirect(), item.getNeed_login());
        // Same rule as the show report: "5_1" unless the top activity is a ForumPlateActivity,
        // which gives "8_1". It is checked at tap time.
        String page_name = "5_1";
        if (ActivityStack.getTopActivity() != null) {
            if (ActivityStack.getTopActivity() instanceof ForumPlateActivity) {
                page_name = "8_1";
            }
        }
        AdStatUtils.statisticsAdClick(pagerAdapter.paiAdapter.getContext(), 0, page_name, String.valueOf(item.getId()));
        AdStatUtils.reportAdClick(item.getId(), page_name, item.getTitle());
    }
}
