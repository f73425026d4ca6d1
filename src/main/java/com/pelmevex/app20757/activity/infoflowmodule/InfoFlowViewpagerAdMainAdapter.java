/*
 * Shows a list of ad items as one auto-scrolling banner row in a vlayout DelegateAdapter list,
 * with the current ad's title shown under the pager. Each bind sizes the row and then calls
 * setupPager. setupPager wraps the shared items list in a new MainPagerAdapter, replaces the page
 * listener that records currentIndex and reports each item's first showing, and saves restart
 * positions for the next setup. MainCloseClickListener reads currentIndex and items, then either
 * calls setupPager again or removes this adapter from its DelegateAdapter once only one item is
 * left.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.app.common.util.AdStatUtils;
import lib.app.common.util.AppUtils;

import java.util.List;

public class InfoFlowViewpagerAdMainAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    private Context context;
    /**
     * Shared with every MainPagerAdapter built here and with the close listener; an item removed
     * from this list drops out of the pager on the next setupPager call.
     */
    private List<InfoFlowViewPagerAdEntity.Item> items;
    private int itemHeight;
    /**
     * Last pager position reported by the restart listener; each rebuild starts from it, so a
     * rebind resumes where scrolling stopped instead of at 0.
     */
    private int restartPosition = 0;
    /**
     * Index into items of the selected page, set in onPageSelected; the close listener removes the
     * item at this index.
     */
    private int currentIndex;
    //关闭按钮会用到这里的数据
    private DelegateAdapter delegateAdapter;

    private List<DelegateAdapter.Adapter> delegateAdapters;
    private List<QfModuleAdapter> moduleAdapters;

    /**
     * Kept so a repeat setupPager can remove the old listener first; without that, every rebind
     * would add one more listener and each page change would run all of them.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity viewPagerAdEntity) {
        this.context = context;
        // Keeps the list that the entity's getItems returns; later removals through getItems act
        // on this same list object.
        this.items = viewPagerAdEntity.getItems();
        // banner height derived from the screen width
        this.itemHeight = (int) (AppUtils.getScreenWidth(context) / 2.38095);
        restartPosition = 0;
    }

    /**
     * Needed for closing the last ad, because the close listener removes this adapter through the
     * DelegateAdapter and drops it from moduleAdapters.
     */
    public InfoFlowViewpagerAdMainAdapter(final Context context, InfoFlowViewPagerAdEntity viewPagerAdEntity, BaseQfDelegateAdapter temponeAdapter, List<QfModuleAdapter> moduleAdapters) {
        this(context, viewPagerAdEntity);
        this.delegateAdapter = temponeAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    Context getContext() {
        return context;
    }

    int getCurrentIndex() {
        return currentIndex;
    }

    List<DelegateAdapter.Adapter> getDelegateAdapters() {
        return delegateAdapters;
    }

    List<QfModuleAdapter> getModuleAdapters() {
        return moduleAdapters;
    }

    DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_main, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
        RelativeLayout ll_ad = holder.getView(R.id.rl_ad);
        AutoViewPager viewPager = holder.getView(R.id.viewpager);
        AutoCircleIndicator circleIndicator = holder.getView(R.id.circleIndicator);
        TextView tv_ad_title = holder.getView(R.id.tv_ad_title);

        // Forces the row visible on each bind, in case the inflated or reused view had it hidden.
        if (ll_ad.getVisibility() != View.VISIBLE) {
            ll_ad.setVisibility(View.VISIBLE);
        }

        // Sets new params on every bind: full width and the screen-derived itemHeight.
        ll_ad.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        setupPager(viewPager, circleIndicator, tv_ad_title, position);
    }

    @Override
    public int getItemCount() {
        // Always a single row, because all ads sit inside one pager rather than as separate list
        // items.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for this banner row; the Pai variant uses 1010.
        return 1009;
    }

    /**
     * Rebuilds the pager from the current items. It is called on every bind and by the close
     * listener after an item is removed. position is only stored in the pager adapter so that a
     * later close can call back here with the same views.
     */
    void setupPager(final AutoViewPager viewPager, final AutoCircleIndicator circleIndicator, final TextView title, int position) {
        MainPagerAdapter adapter = new MainPagerAdapter(this, context, items, viewPager, circleIndicator, title, position);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Maps the pager position into the items range, e.g. position 7 with 3 items gives
                // index 1. items must be non-empty here, since a modulo by zero throws
                // ArithmeticException.
                int new_position = position % items.size();
                currentIndex = new_position;
                title.setText(items.get(new_position).getTitle());

                // hasPv lives on the item object, so each item is reported as shown at most once,
                // even when the pager loops back to it or the pager is rebuilt.
                if (!items.get(new_position).hasPv) {
                    AdStatUtils.reportAdShow(items.get(new_position).getId(), "4_1", items.get(new_position).getTitle());
                    items.get(new_position).hasPv = true;
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        adapter.bindViewPager(viewPager, adapter);
        // Uses the position saved by the restart listener, or 0 on first setup.
        adapter.setStartPosition(restartPosition);
        circleIndicator.setViewPager(viewPager);
        // The dots are hidden when there is at most one real item, since there is nothing to page
        // between.
        if (adapter.getRealCount() <= 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.VISIBLE);
        }

        // Each setup replaces the restart listener; the saved position becomes the start for the
        // next setupPager.
        viewPager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(int position) {
                restartPosition = position;
            }
        });

    }


}
