/*
 * One tab of the gift picker. It asks GiftService for the gifts of giftType and shows them as
 * pages in vp_common through a GiftViewpagerAdapter, with circleIndicator tracking the pages. It
 * then preselects the first gift in the shared GiftSelectionManager, and the item cells react to
 * that selection. The inherited mLoadingView covers the area while a request runs. It shows a
 * failed or empty state, and clicking either state reloads. When the view is destroyed, the shared
 * selection is cleared.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app20757.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app20757.wedgit.CircleIndicator;

import com.wangjing.utilslibrary.DensityUtil;

import lib.base.core.api.GiftService;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;
import common.lib.app.widget.dialog.gift.GiftSelectionManager;

public class CommonGiftDialogFragment extends BaseFragment {
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.vp_common)
    public ViewPager vp_common;
    @BindView(R.id.circleIndicator)
    public CircleIndicator circleIndicator;

    public Context context;
    /**
     * Sent as the request parameter by every loadGifts call, so it must be set before initView
     * posts the first load.
     */
    public int giftType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.layout_gift_dialog;
    }

    @Override
    public void initView() {
        // Kept so the adapter and the dp conversion inside the posted runnable can use it later.
        context = getContext();
        // Size the loading view to the gift area once it has been laid out, then load
        llVip.post(new Runnable() {
            @Override
            public void run() {
                // The cast holds only while the loading view sits in a FrameLayout; any other
                // parent throws ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLoadingView.getLayoutParams();
                // Read inside post because the height of llVip is 0 until its first layout pass,
                // so sizing earlier would collapse the loading view.
                layoutParams.height = llVip.getHeight();
                layoutParams.topMargin = DensityUtil.dp2px(context, 7);
                mLoadingView.setLayoutParams(layoutParams);
                // The first load starts only after sizing, so the loading view already covers the
                // gift area when it appears.
                loadGifts();
            }
        });
        // Retry: a failed request leaves the failed state showing, and clicking it runs the same
        // load again.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGifts();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGifts();
            }
        });
    }

    public final void loadGifts() {
        // Each load, including retries, puts the loading view back into its loading state before
        // the request goes out.
        mLoadingView.showLoading(false);
        HttpClient.getInstance().create(GiftService.class)
                .setType(giftType)
                .enqueue(new RequestCallback<BaseEntity<GiftDialogApiEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<GiftDialogApiEntity>> call, Throwable t, int status) {
                        // The status goes to the failed view, and its click listener from initView
                        // retries.
                        mLoadingView.showFailed(status);
                    }

                    @Override
                    public void onSuc(final BaseEntity<GiftDialogApiEntity> response) {
                        // The fragment's view can be destroyed before the response arrives;
                        // returning here avoids touching views that are gone.
                        if (getView() == null) return;
                        // Expects data and its gift list to be non-null; only a non-empty list
                        // builds pages.
                        if (response.getData().getGifts().size() > 0) {
                            // A fresh adapter on every success replaces whatever pages the pager
                            // had.
                            final GiftViewpagerAdapter adapter = new GiftViewpagerAdapter(context, response.getData().getGifts());
                            vp_common.setAdapter(adapter);
                            circleIndicator.setViewPager(vp_common);
                            // With one page or none there is nothing to swipe. INVISIBLE hides the
                            // dots but keeps their space, so the layout does not shift.
                            if (adapter.getCount() <= 1) {
                                circleIndicator.setVisibility(View.INVISIBLE);
                            } else {
                                circleIndicator.setVisibility(View.VISIBLE);
                            }
                            // Preselect the first gift
                            vp_common.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted, so the selection is made after the pager has had a
                                    // chance to lay out its pages. Only the tab shown (resumed)
                                    // picks: the gift dialog's pager also loads the tabs beside it.
                                    if (isResumed() && response.getData().getGifts().size() > 0) {
                                        GiftSelectionManager.getInstance().select(response.getData().getGifts().get(0));
                                    }
                                }
                            });
                            // Both branches just dismiss. With zero gifts the pager keeps its
                            // earlier adapter, or none on the first load.
                            mLoadingView.dismissLoadingView();
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftDialogApiEntity> response, int status) {
                        // Any non-success return shows the empty state, and clicking it calls
                        // loadGifts through the empty listener.
                        mLoadingView.showEmpty(false, "没有可选择的礼物哦");
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /** A tab that comes into view makes its first gift the pick. */
    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until the first successful load, so nothing is selected then. Once
        // it is set, its list came from a non-empty response, so get(0) has an element.
        if (vp_common != null && vp_common.getAdapter() instanceof GiftViewpagerAdapter) {
            GiftSelectionManager.getInstance().select(((GiftViewpagerAdapter) vp_common.getAdapter()).getGifts().get(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the singleton triggers onCleared in every registered cell, so one tab's view
        // going away removes the selection shared by all tabs.
        GiftSelectionManager.getInstance().clear();
    }

}
