/*
 * Handles taps on hot-video rows. The last row opens the module's own jump target and every other
 * row opens that item's target. Each tap is then reported to statistics with the module type, the
 * parent position and the item's sid.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowHotVideoEntity;

import shared.app.core.util.DensityUtils;
import shared.app.core.util.StatisticsUtil;
import shared.app.core.widget.click.BaseOnClickListener;

public class HotVideoItemClickListener extends BaseOnClickListener {
    private final HotVideoItemAdapter adapter;
    private final InfoFlowHotVideoEntity.ItemsBean bean;

    public HotVideoItemClickListener(HotVideoItemAdapter adapter, InfoFlowHotVideoEntity.ItemsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public void onClicked(View v) {
        // Same last-row test as the adapter's convert, so the tile that shows "see more" is the
        // one that jumps to the module.
        if (adapter.getItems().indexOf(bean) == adapter.getItems().size() - 1) {
            //是最后一个item，需要跳转
            DensityUtils.jumpToDirect(adapter.getAdapterContext(),adapter.hotVideoAdapter.getEntity().direct, 0);//跳转模块的跳转路径

        } else {
            DensityUtils.jumpToDirect(adapter.getAdapterContext(),bean.direct, 0);//跳转item的跳转路径

        }
        // 219 is the same value that InfoFlowHotVideoAdapter returns as its view type.
        StatisticsUtil.reportModuleClick(219, 0, adapter.position, bean.sid);
    }
}
