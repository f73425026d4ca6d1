/*
 * A bottom-anchored DialogFragment for sending a gift, with a tab per gift type, a count stepper
 * and a give button. The gift source is kept across recreation through the instance state.
 * initViews builds one CommonGiftDialogFragment per entry of parallel title and type arrays and
 * links the tabs to the pager; initListeners wires the stepper and the button. give reads the
 * selected gift from GiftSelectionManager and sends it with the count and the source's type,
 * receiver and target. On success it shows the remaining gold, opens GiftDisplayDialog, posts a
 * GiftResultEvent and closes.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseDialogFragment;
import com.pelmevex.app20757.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app20757.entity.gift.GiftDialogEntity;
import com.pelmevex.app20757.entity.gift.GiftDisplayEntity;
import com.pelmevex.app20757.wedgit.NoSlideViewPager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

import common.lib.app.widget.dialog.gift.GiftSelectionManager;
import lib.base.core.api.GiftService;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The gift dialog that the profile and video pages open: a tab of gifts per gift type
 * (CommonGiftDialogFragment), the count to send and the give button. A sent gift shows the
 * "sent a gift ×N" popup.
 */
public class GiftDialog extends BaseDialogFragment {
    /**
     * Views of dialog_gift; they must be bound before initViews and initListeners use them.
     */
    public LinearLayout llRoot;
    public TabLayout tb_top;
    public Button btn_open_vip;
    public NoSlideViewPager vp_title;
    public TextView tvRest;
    public TextView tv_vip_packet;
    public RelativeLayout rlGiftReduce;
    public ImageView imvGiftReduce;
    public TextView tvGiftNum;
    public RelativeLayout rlGiftAdd;
    public ImageView imvGiftAdd;
    public Button btnGiftGive;
    public RelativeLayout rl_resolve_gift;
    public RelativeLayout rl_go_to_vip;
    public TextView tv_enter_buy_vip;
    public TextView tv_tip_buy_vip;
    public ImageView iv_go_buy_vip;

    /**
     * Who the gift goes to. It is set by show, restored in onCreate, and read when give builds the
     * request.
     */
    private GiftSourceEntity giftSource;
    /**
     * Count to send: the minus button stops at 1, so it never drops below 1, and nothing here sets
     * an upper bound.
     */
    private int giftNum = 1;

    /** Opens the dialog for gifts to the source's receiver. */
    public void show(FragmentManager fragmentManager, GiftSourceEntity giftSource) {
        this.giftSource = giftSource;
        show(fragmentManager, GiftDialog.class.getSimpleName());
    }

    /**
     * Does the same as show(manager, source).
     */
    public void showGift(FragmentManager fragmentManager, GiftSourceEntity giftSource) {
        show(fragmentManager, giftSource);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog gets its source back from the bundle; without it giftSource would be
        // null when give reads it.
        if (savedInstanceState != null) {
            giftSource = (GiftSourceEntity) savedInstanceState.getSerializable("gift_source");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("gift_source", giftSource);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void configWindow(Dialog dialog) {
        // Placed at the bottom of the screen, full width, and as tall as its content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initViews() {
        // Read as parallel arrays: tab i shows titles[i] and its fragment gets types[i], so types
        // needs at least as many entries as titles.
        final String[] titles = getResources().getStringArray(R.array.gift_tab_titles);
        final int[] types = getResources().getIntArray(R.array.gift_tab_types);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment of the visible tab is
        // resumed.
        vp_title.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each tab's fragment gets its gift type by a direct field assignment on a new
                // instance.
                CommonGiftDialogFragment fragment = new CommonGiftDialogFragment();
                fragment.giftType = types[position];
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tb_top.setupWithViewPager(vp_title);
        tvGiftNum.setText(String.valueOf(giftNum));
        // Both VIP entry points stay hidden in this dialog.
        btn_open_vip.setVisibility(View.GONE);
        rl_go_to_vip.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        rlGiftReduce.setOnClickListener(v -> {
            if (giftNum > 1) {
                giftNum--;
                tvGiftNum.setText(String.valueOf(giftNum));
            }
        });
        rlGiftAdd.setOnClickListener(v -> {
            giftNum++;
            tvGiftNum.setText(String.valueOf(giftNum));
        });
        btnGiftGive.setOnClickListener(v -> give());
    }

    @Override
    public void bindData() {
    }

    private void give() {
        // The gift comes from GiftSelectionManager's current selection, not from this dialog's
        // views; with nothing selected a toast asks for a choice and no request is sent.
        final GiftDialogEntity gift = GiftSelectionManager.getInstance().getSelected();
        if (gift == null) {
            Toast.makeText(getContext(), R.string.gift_choose_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The count is copied, so the popup shows the number actually sent even if the stepper
        // changes while the request runs.
        final int num = giftNum;
        HttpClient.getInstance().create(GiftService.class)
                .sendGift(gift.getGid(), num, giftSource.getType(), giftSource.getToUid(), giftSource.getTargetId())
                .enqueue(new RequestCallback<BaseEntity<GiftDialogApiEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftDialogApiEntity> response) {
                        // Replies can arrive after the dialog has gone, so every callback returns
                        // early unless the fragment is still added, because getString and
                        // getContext need it.
                        if (!isAdded()) return;
                        // The remaining gold is read from the response data and formatted into the
                        // gift_gold_left string.
                        tvRest.setText(getString(R.string.gift_gold_left, response.getData().getGold()));
                        GiftDisplayDialog display = new GiftDisplayDialog();
                        display.setData(new GiftDisplayEntity(UserSession.getInstance().getAvatar(), UserSession.getInstance().getUserName(),
                                gift.getName(), gift.getCover(), num), 0);
                        // The popup uses the parent manager because this dialog is dismissed just
                        // afterwards.
                        display.show(getParentFragmentManager());
                        // Posts a GiftResultEvent with value 1 on the app bus for other screens to
                        // pick up.
                        MyApplication.getBus().post(new GiftResultEvent(1));
                        // The close goes through even if the reply arrives after the state has
                        // been saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftDialogApiEntity> response, int ret) {
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftDialogApiEntity>> call, Throwable t, int code) {
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), R.string.gift_send_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
