/*
 * A small dialog fragment that announces one gift event: the sender's avatar and name, the gift
 * name, the gift's cover and the count. setData must supply the entity and stackIndex before show,
 * because the window setup and the data binding both read them. The window sits at the left edge,
 * shifted down by stackIndex rows so several dialogs can stack. show and dismiss add and remove
 * the fragment with commitAllowingStateLoss.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseDialogFragment;
import com.pelmevex.app20757.entity.gift.GiftDisplayEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.utilslibrary.DensityUtil;

import lib.image.loader.ImageLoader;

public class GiftDisplayDialog extends BaseDialogFragment {
    @BindView(R.id.sdv_avatar)
    public SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_gift_name)
    public TextView tvGiftName;
    @BindView(R.id.sdv_gift_cover)
    public SimpleDraweeView sdvGiftCover;
    @BindView(R.id.tv_gift_num)
    public TextView tvGiftNum;
    public GiftDisplayEntity displayEntity;
    public int stackIndex = 0;


    @Override
    public void configWindow(Dialog dialog) {
        //可以设置在无焦点下，不妨碍后面的View获取事件
        dialog.getWindow().getAttributes().flags = 40;
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.CENTER);
        // With LEFT gravity, x is the inset from the left edge: 15dp, converted to pixels.
        dialog.getWindow().getAttributes().x = DensityUtil.dp2px(getContext(), 15);
        // Each stack slot is 55dp tall. For example, stackIndex 2 sits 110dp below the centre
        // line, while index 0 stays centred.
        dialog.getWindow().getAttributes().y = DensityUtil.dp2px(getContext(), 55) * stackIndex;
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.anim_left_toast);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        // With no fragment manager, or when the fragment is not added, nothing is removed and the
        // call returns quietly.
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (isAdded()) {
                fragmentTransaction.remove(this);
                // Allowing state loss keeps a dismiss after the host has saved its state from
                // throwing.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void bindData() {
        // With no entity the views keep their layout defaults.
        if (displayEntity != null) {
            // A null avatar reaches the loader as a null Uri, but the gift cover below has no such
            // check and must be non-null for Uri.parse.
            ImageLoader.loadImage(sdvAvatar, displayEntity.getAvatar() == null ? null : Uri.parse(displayEntity.getAvatar()));
            tvUserName.setText(displayEntity.getUserName());
            tvGiftName.setText(getString(R.string.send_gift) + displayEntity.getGiftName());
            sdvGiftCover.setImageURI(Uri.parse(displayEntity.getGiftCover()));
            // A count of 3 shows as "×3".
            tvGiftNum.setText("×" + displayEntity.getGiftCount());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_gift_toast;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setData(GiftDisplayEntity displayEntity, int stackIndex) {
        this.displayEntity = displayEntity;
        this.stackIndex = stackIndex;
    }

    public void show(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A dialog that is already added ignores a second show. All instances share the class's
        // simple name as their tag.
        if (!isAdded()) {
            fragmentTransaction.add(this, GiftDisplayDialog.class.getSimpleName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
