/*
 * Handles the confirm-receive button of a red packet row. When the entity's real code is 0, it
 * shows a ConfirmDialog. The dialog's cancel button gets a DismissClickListener and its confirm
 * button a ConfirmClickListener, both holding this listener for its holder and entity. Otherwise
 * it opens a CheckCodeDialog for the envelope id on the current activity's fragment manager, with
 * tag list.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app20757.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.qianfanyun.base.entity.my.RedPacketListEntity;

import app.client.core.dialog.login.ConfirmDialog;
import shared.common.utils.AccountUtils;

public class ReceiveClickListener implements View.OnClickListener {
    public final RedPacketListViewHolder holder;
    public final RedPacketListEntity.RedPacketEntity entity;
    public final Context context;
    public ReceiveClickListener(RedPacketListViewHolder holder, RedPacketListEntity.RedPacketEntity entity, Context context) {
        this.holder = holder;
        this.entity = entity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (entity.getReal_code() == 0) {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.getCancelButton().setOnClickListener(new DismissClickListener(this,dialog));

            dialog.getConfirmButton().setOnClickListener(new ConfirmClickListener(this,dialog));
            dialog.showContent("提示", "确认领取？一旦确认，无法修改", "确定", "取消");
        } else {
            CheckCodeDialog checkCodeDialog = new CheckCodeDialog();
            // The current activity is cast to FragmentActivity, so this branch requires the
            // foreground activity to be one.
            checkCodeDialog.showWithId(entity.getUser_envelope_id(), ((FragmentActivity) AccountUtils.getCurrentActivity()).getSupportFragmentManager(), "list");
        }
    }
}
