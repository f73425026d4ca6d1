/*
 * Pressing the open button disables it and posts openRedPacket with the envelope's
 * user_envelope_id. On ret 0 the envelope is marked open, the dialog closes and the returned
 * detail is shown. Other rets and network failures show a toast and leave the dialog open. onAfter
 * re-enables the button whatever the outcome, so the user can try again after an error.
 */
package shared.base.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app20757.entity.RedPacketJsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.api.RedPacketService;
import shared.base.core.callback.RequestCallback;

/**
 * The unopened red packet: its name, where it came from and the 开 button. Opening asks the server,
 * then shows the packet's detail page; opened from the records (mode 1) it also tells the list the
 * record's new status.
 */
public class RedPacketReceiveDialog extends Dialog {

    private final Activity activity;
    private final RedPacketJsEntity envelope;
    /**
     * Stays 0 unless setMode is called; only 1 is treated specially.
     */
    private int mode;

    public RedPacketReceiveDialog(Activity activity, RedPacketJsEntity envelope) {
        super(activity);
        this.activity = activity;
        this.envelope = envelope;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 48, 48, 48);
        TextView name = new TextView(activity);
        name.setText(envelope.getPacketName());
        TextView source = new TextView(activity);
        source.setText(envelope.getSource());
        Button open = new Button(activity);
        open.setText("开");
        // The button is passed in so the request can disable and later re-enable it.
        open.setOnClickListener(v -> open(open));
        root.addView(name);
        root.addView(source);
        root.addView(open);
        setContentView(root);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private void open(Button button) {
        // Disabled so a second tap cannot send another open request while one is pending.
        button.setEnabled(false);
        HttpClient.getInstance().create(RedPacketService.class).openRedPacket(envelope.getUser_envelope_id())
                .enqueue(new RequestCallback<BaseEntity<EnvelopeDetail>>() {
                    @Override
                    public void onSuc(BaseEntity<EnvelopeDetail> result) {
                        // Sets the flag on the envelope object the caller handed to the
                        // constructor.
                        envelope.setOpen(true);
                        dismiss();
                        // Only in mode 1 is the event posted, carrying the record id and the
                        // status from the answer.
                        if (mode == 1) {
                            RedPacketStateEvent event = new RedPacketStateEvent();
                            event.setId(envelope.getUser_envelope_id());
                            event.setState(result.getData().getStatus());
                            MyApplication.getBus().post(event);
                        }
                        // Opened from the activity rather than the dialog, which has just been
                        // dismissed.
                        RewardRedPackDetailActivity.navToActivity(activity, result.getData(), null);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<EnvelopeDetail> result, int ret) {
                        Toast.makeText(activity, result.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<EnvelopeDetail>> call, Throwable t, int code) {
                        Toast.makeText(activity, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        // Also runs after success, when the dialog is already gone, so re-enabling
                        // has no visible effect then.
                        button.setEnabled(true);
                    }
                });
    }
}
