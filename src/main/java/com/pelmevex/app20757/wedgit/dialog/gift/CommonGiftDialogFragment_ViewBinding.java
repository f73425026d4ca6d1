/*
 * Binds three views of the gift tab layout by id into the public fields of
 * CommonGiftDialogFragment, and unbind sets those fields back to null. Each lookup throws if its
 * id is missing or the view has another type.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.CircleIndicator;

import butterknife.internal.Utils;

public class CommonGiftDialogFragment_ViewBinding implements Unbinder {

    public CommonGiftDialogFragment target;

    @UiThread
    public CommonGiftDialogFragment_ViewBinding(CommonGiftDialogFragment target, View source) {
        this.target = target;
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        target.vp_common = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'vp_common'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonGiftDialogFragment target = this.target;
        // A second unbind on the same binding throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so any later unbind sees null and throws.
        this.target = null;
        target.llVip = null;
        target.vp_common = null;
        target.circleIndicator = null;
    }
}
