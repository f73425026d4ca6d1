/*
 * Shows a titled list dialog of greeting texts for one user. Picking an item posts a PaiGreetEvent
 * on the app bus carrying the opener's tag, the uid and that greeting's id. The dialog field keeps
 * the last dialog shown, so isShowing and dismiss act on that one.
 */
package lib.app.module.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.List;

/**
 * Lists the greetings to say hi with; the one picked is posted as a PaiGreetEvent tagged with the
 * page that opened the dialog, which sends it.
 */
public class PaiHiDialog {
    private final Context context;
    private final String tag;
    private AlertDialog dialog;

    public PaiHiDialog(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void show(final int uid, final List<PaiHiEntity.PaiHiData> greetings) {
        // Texts are copied in list order, so the index the click handler gets selects the same
        // greeting's id.
        String[] texts = new String[greetings.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = greetings.get(i).getText();
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("打个招呼")
                .setItems(texts, (d, which) -> MyApplication.getBus().post(new PaiGreetEvent(tag, uid, greetings.get(which).getId())))
                .show();
    }

    public void showHiList(int uid, List<PaiHiEntity.PaiHiData> greetings) {
        show(uid, greetings);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Before the first show there is no dialog, so this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
