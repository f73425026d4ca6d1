/*
 * Shows an AlertDialog that lists greeting texts. When one is tapped, that greeting is sent to the
 * user through PaiService and the outcome is reported in a toast. showHi builds the item labels in
 * list order, so a tapped index maps straight back to the same entry in greetings for its id. The
 * dialog is kept only so isShowing can report its state.
 */
package com.pelmevex.app20757.wedgit.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.pai.PaiChatEntity;
import com.pelmevex.app20757.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import lib.app.module.api.PaiService;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * Says hi to a user of the dating cards: lists the greetings, and the one picked is sent.
 * tag names the page that opened it.
 */
public class DatingHiDialog {
    private final Context context;
    private final String tag;
    private AlertDialog dialog;

    public DatingHiDialog(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * greetings must not be null; an empty list shows a dialog with only the title. vip picks the
     * title string, which is formatted with name.
     */
    public void showHi(final int uid, final List<PaiHiEntity.PaiHiData> greetings, String avatar, String name, boolean vip) {
        String[] texts = new String[greetings.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = greetings.get(i).getText();
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(vip ? R.string.dating_hi_title_vip : R.string.dating_hi_title, name))
                .setItems(texts, (d, which) -> greet(uid, greetings.get(which).getId()))
                .show();
    }

    private void greet(int uid, int notifytextId) {
        // The request is asynchronous. Each outcome ends in a toast: a fixed done message on
        // success, the server's own text for any other return code, or a generic failure message.
        HttpClient.getInstance().create(PaiService.class).greet(uid, notifytextId).enqueue(new RequestCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> response) {
                Toast.makeText(context, R.string.dating_hi_done, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> response, int ret) {
                Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {
                Toast.makeText(context, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
