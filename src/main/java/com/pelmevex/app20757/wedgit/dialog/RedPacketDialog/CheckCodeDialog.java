/*
 * A DialogFragment that asks for a code and sends it, together with a record id, to the red-packet
 * service. showWithId stores the id before showing. The id is saved in the instance state and read
 * back in onCreateDialog, so a recreated dialog still sends the right id. On success it posts a
 * RedPacketStateEvent with state 5 on the app bus and closes. Other outcomes keep the dialog open
 * and write the reason on the line under the input.
 */
package com.pelmevex.app20757.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app20757.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;

import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.api.RedPacketService;
import shared.base.core.callback.RequestCallback;

/**
 * Takes a red packet's prize that asks for a check code (核销码): the code is typed and sent with
 * the record's id; once the server takes it the record is exchanged (status 5).
 */
public class CheckCodeDialog extends DialogFragment {

    private int id;
    private EditText codeView;
    private TextView errorView;

    /**
     * Use this rather than show alone; otherwise id keeps its default of 0.
     */
    public void showWithId(int id, FragmentManager manager, String tag) {
        this.id = id;
        show(manager, tag);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", id);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The saved id takes priority; the current field value is used only when the key is
        // absent.
        if (savedInstanceState != null) {
            id = savedInstanceState.getInt("id", id);
        }
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // These paddings are raw pixels, not dp.
        root.setPadding(48, 48, 48, 48);
        TextView title = new TextView(requireContext());
        title.setText("请输入核销码");
        codeView = new EditText(requireContext());
        errorView = new TextView(requireContext());
        Button confirm = new Button(requireContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> receive());
        root.addView(title);
        root.addView(codeView);
        root.addView(errorView);
        root.addView(confirm);
        dialog.setContentView(root);
        return dialog;
    }

    private void receive() {
        // The input is trimmed, so a code made only of spaces counts as empty, shows the prompt as
        // an error and sends no request.
        String code = codeView.getText().toString().trim();
        if (code.isEmpty()) {
            errorView.setText("请输入核销码");
            return;
        }
        HttpClient.getInstance().create(RedPacketService.class).receiveRedPacket(id, code)
                .enqueue(new RequestCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        // Listeners on the bus learn that this record's state is now 5; the id is
                        // the one captured when the request was sent.
                        RedPacketStateEvent event = new RedPacketStateEvent();
                        event.setId(id);
                        event.setState(5);
                        MyApplication.getBus().post(event);
                        // dismissAllowingStateLoss lets the close go through even if the reply
                        // arrives after the fragment's state was saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int ret) {
                        // A refused code leaves the dialog open with the server's text, so the
                        // user can correct the code and tap again.
                        errorView.setText(result.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        errorView.setText("网络异常，请重试");
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
