/*
 * Fills the public view fields of GiftDialog from a root view by id, and unbind clears them again.
 * The root view is expected to be the dialog's inflated layout. Some field names differ from their
 * ids: llRoot comes from ll_gift, vp_title from vp_content, tvRest from tv_vip_rest, and the gift
 * counter controls from the rl_vip_, imv_vip_ and tv_vip_ ids. Renaming an id or a field therefore
 * has to be matched here. Each lookup throws if its view is absent or of another type, so every id
 * must exist in that layout.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.NoSlideViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class GiftDialog_ViewBinding implements Unbinder {

    public GiftDialog target;

    @UiThread
    public GiftDialog_ViewBinding(GiftDialog target, View source) {
        this.target = target;
        // llRoot is filled from the ll_gift id, not an id named after the field.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llRoot'", LinearLayout.class);
        target.tb_top = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tb_top'", TabLayout.class);
        target.btn_open_vip = Utils.findRequiredViewAsType(source, R.id.btn_open_vip, "field 'btn_open_vip'", Button.class);
        // The NoSlideViewPager is found under vp_content but stored in vp_title.
        target.vp_title = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_title'", NoSlideViewPager.class);
        target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_vip_rest, "field 'tvRest'", TextView.class);
        target.tv_vip_packet = Utils.findRequiredViewAsType(source, R.id.tv_vip_packet, "field 'tv_vip_packet'", TextView.class);
        // The reduce and add controls and the count text around btnGiftGive all use vip-prefixed
        // ids, although their fields are named for gifts.
        target.rlGiftReduce = Utils.findRequiredViewAsType(source, R.id.rl_vip_reduce, "field 'rlGiftReduce'", RelativeLayout.class);
        target.imvGiftReduce = Utils.findRequiredViewAsType(source, R.id.imv_vip_reduce, "field 'imvGiftReduce'", ImageView.class);
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_gift_num, "field 'tvGiftNum'", TextView.class);
        target.rlGiftAdd = Utils.findRequiredViewAsType(source, R.id.rl_vip_add, "field 'rlGiftAdd'", RelativeLayout.class);
        target.imvGiftAdd = Utils.findRequiredViewAsType(source, R.id.imv_vip_add, "field 'imvGiftAdd'", ImageView.class);
        target.btnGiftGive = Utils.findRequiredViewAsType(source, R.id.btn_vip_give, "field 'btnGiftGive'", Button.class);
        target.rl_resolve_gift = Utils.findRequiredViewAsType(source, R.id.rl_resolve_gift, "field 'rl_resolve_gift'", RelativeLayout.class);
        target.rl_go_to_vip = Utils.findRequiredViewAsType(source, R.id.rl_go_to_vip, "field 'rl_go_to_vip'", RelativeLayout.class);
        target.tv_enter_buy_vip = Utils.findRequiredViewAsType(source, R.id.tv_enter_buy_vip, "field 'tv_enter_buy_vip'", TextView.class);
        target.tv_tip_buy_vip = Utils.findRequiredViewAsType(source, R.id.tv_tip_buy_vip, "field 'tv_tip_buy_vip'", TextView.class);
        target.iv_go_buy_vip = Utils.findRequiredViewAsType(source, R.id.iv_go_buy_vip, "field 'iv_go_buy_vip'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GiftDialog target = this.target;
        // Guards against a second unbind, which would otherwise null fields on a dialog that may
        // already be rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing every field lets the views be released while the dialog object lives on; using
        // a field after this throws NullPointerException.
        target.llRoot = null;
        target.tb_top = null;
        target.btn_open_vip = null;
        target.vp_title = null;
        target.tvRest = null;
        target.tv_vip_packet = null;
        target.rlGiftReduce = null;
        target.imvGiftReduce = null;
        target.tvGiftNum = null;
        target.rlGiftAdd = null;
        target.imvGiftAdd = null;
        target.btnGiftGive = null;
        target.rl_resolve_gift = null;
        target.rl_go_to_vip = null;
        target.tv_enter_buy_vip = null;
        target.tv_tip_buy_vip = null;
        target.iv_go_buy_vip = null;
    }
}
