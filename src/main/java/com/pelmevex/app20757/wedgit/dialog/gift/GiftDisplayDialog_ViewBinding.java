/*
 * Binds the five views of the gift notice layout into the public fields of GiftDisplayDialog, and
 * unbind sets them back to null. Each lookup throws if its id is missing or the view has another
 * type, so that layout must contain all five ids.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class GiftDisplayDialog_ViewBinding implements Unbinder {

    public GiftDisplayDialog target;

    @UiThread
    public GiftDisplayDialog_ViewBinding(GiftDisplayDialog target, View source) {
        this.target = target;
        target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.sdvGiftCover = Utils.findRequiredViewAsType(source, R.id.sdv_gift_cover, "field 'sdvGiftCover'", SimpleDraweeView.class);
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GiftDisplayDialog target = this.target;
        // Unbinding twice throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before its fields are cleared, so any later unbind fails at the
        // check above.
        this.target = null;
        target.sdvAvatar = null;
        target.tvUserName = null;
        target.tvGiftName = null;
        target.sdvGiftCover = null;
        target.tvGiftNum = null;
    }
}
