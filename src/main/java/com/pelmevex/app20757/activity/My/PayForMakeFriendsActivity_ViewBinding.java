/*
 * Looks up each view field of PayForMakeFriendsActivity in a root view and assigns it. unbind sets
 * all of them back to null. It installs no click listeners; the back button's listener is set in
 * the activity's initView.
 */
package com.pelmevex.app20757.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import butterknife.internal.Utils;

public class PayForMakeFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value means the bindings were already cleared.
     */
    private PayForMakeFriendsActivity target;

    @UiThread
    public PayForMakeFriendsActivity_ViewBinding(PayForMakeFriendsActivity target) {
        // Uses the window's decor view as the lookup root, so ids are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayForMakeFriendsActivity_ViewBinding(PayForMakeFriendsActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing or the view has a
        // different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitile'", TextView.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
        target.tv_no_pay_privileges = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_privileges, "field 'tv_no_pay_privileges'", TextView.class);
        target.tv_current_validity_time = Utils.findRequiredViewAsType(source, R.id.tv_current_validity_time, "field 'tv_current_validity_time'", TextView.class);
        target.rv_vip_price = Utils.findRequiredViewAsType(source, R.id.rv_vip_price, "field 'rv_vip_price'", CustomRecyclerView.class);
        target.rv_vip_detail = Utils.findRequiredViewAsType(source, R.id.rv_vip_detail, "field 'rv_vip_detail'", CustomRecyclerView.class);
        target.tv_privileges = Utils.findRequiredViewAsType(source, R.id.tv_privileges, "field 'tv_privileges'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayForMakeFriendsActivity target = this.target;
        // A second unbind throws rather than clearing fields that may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitile = null;
        target.btn_back = null;
        target.tv_no_pay_privileges = null;
        target.tv_current_validity_time = null;
        target.rv_vip_price = null;
        target.rv_vip_detail = null;
        target.tv_privileges = null;
    }
}
