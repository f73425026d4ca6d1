/*
 * Shows the same gift notice layout as a long Toast instead of a dialog. The constructor inflates
 * the layout, finds its views and places the toast 15dp in from the left, centred vertically. It
 * then tries to set a window animation through reflection. show copies the entity given at
 * construction into the views and displays the toast, so each instance announces one fixed gift
 * event.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.gift.GiftDisplayEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.utilslibrary.DensityUtil;

import lib.image.loader.ImageLoader;

import java.lang.reflect.Field;

public class GiftToast {
    public Context mContext;
    public Toast mToast;
    public GiftDisplayEntity mDisplayEntity;
    public SimpleDraweeView sdvUserAvatar;
    public TextView tvUserName;
    public TextView tvGiftName;
    public SimpleDraweeView sdvGiftCover;
    public TextView tvGiftNum;

    public GiftToast(Context context, GiftDisplayEntity giftDisplayEntity) {
        mContext = context;
        mToast = new Toast(mContext);
        // Inflated without a parent, because the Toast owns and attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_gift_toast, null, false);
        mToast.setView(view);
        mToast.setGravity(Gravity.LEFT | Gravity.CENTER, DensityUtil.dp2px(mContext, 15), 0);

        mDisplayEntity = giftDisplayEntity;
        sdvUserAvatar = view.findViewById(R.id.sdv_avatar);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvGiftName = view.findViewById(R.id.tv_gift_name);
        sdvGiftCover = view.findViewById(R.id.sdv_gift_cover);
        tvGiftNum = view.findViewById(R.id.tv_gift_num);

        mToast.setDuration(Toast.LENGTH_LONG);
        setAnimation(R.style.anim_left_toast);
    }

    // Sets the toast's window animation through the hidden TN parameters
    private void setAnimation(int animRes) {
        try {
            // Reads private Toast fields by reflection. If they are absent or inaccessible, the
            // exception is caught and printed, and the toast keeps its default animation.
            Field mTNField = mToast.getClass().getDeclaredField("mTN");
            mTNField.setAccessible(true);
            Object mTNObject = mTNField.get(mToast);

            // -1 skips the change; the constructor passes a real style, so the parameters are
            // modified.
            if (animRes != -1) {
                Field mParamsField = mTNObject.getClass().getDeclaredField("mParams");
                mParamsField.setAccessible(true);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParamsField.get(mTNObject);
                // The params object is changed in place, so the new animation applies without
                // setting anything back on the Toast.
                params.windowAnimations = animRes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        // A null avatar becomes a null Uri for the loader, but the cover below must be non-null
        // because Uri.parse has no such check.
        ImageLoader.loadImage(sdvUserAvatar, mDisplayEntity.getAvatar() == null ? null : Uri.parse(mDisplayEntity.getAvatar()));
        tvUserName.setText(mDisplayEntity.getUserName());
        // Unlike GiftDisplayDialog, the gift name is shown without the send_gift prefix.
        tvGiftName.setText(mDisplayEntity.getGiftName());
        sdvGiftCover.setImageURI(Uri.parse(mDisplayEntity.getGiftCover()));
        tvGiftNum.setText("×" + mDisplayEntity.getGiftCount());
        mToast.show();
    }
}
