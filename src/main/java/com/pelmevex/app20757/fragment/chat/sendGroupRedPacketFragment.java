/*
 * Builds a red packet form from the SendPacketEntity found in the arguments under
 * "red_packet_entity". send checks the count and the amount, fills in a default message, disables
 * the button and posts the packet to RedPacketService. On success the returned order id is passed
 * to PayActivity; a non-success result or a failure shows a toast, and onAfter re-enables the
 * button. isPersonPacket is the one hook: when it returns true the count row is hidden and the
 * count is fixed at 1.
 */
package com.pelmevex.app20757.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.wallet.PayActivity;
import com.pelmevex.app20757.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.BaseEntity;

import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.api.RedPacketService;
import shared.base.core.callback.RequestCallback;

/**
 * The red packet form for a group or a share: how many packets, the total amount and a message.
 * Sending makes the order on the server and hands it to the pay screen.
 */
public class sendGroupRedPacketFragment extends Fragment {
    /**
     * Read in onCreateView; gives the request its target type index, target id and packet type.
     */
    protected SendPacketEntity redPacketEntity;
    protected EditText numText;
    protected EditText amountText;
    protected EditText msgText;
    protected Button sendButton;

    /**
     * The bundle must hold the entity under "red_packet_entity", because onCreateView reads it
     * from there.
     */
    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if no bundle was set, so the fragment must be made through
        // newInstance or have arguments set some other way.
        redPacketEntity = (SendPacketEntity) requireArguments().getSerializable("red_packet_entity");
        View view = inflater.inflate(R.layout.fragment_send_red_packet, container, false);
        numText = view.findViewById(R.id.et_packet_num);
        amountText = view.findViewById(R.id.et_packet_amount);
        msgText = view.findViewById(R.id.et_packet_msg);
        sendButton = view.findViewById(R.id.btn_send_packet);
        // Hides the container of the count field, not just the field, for a packet sent to one
        // person.
        if (isPersonPacket()) {
            view.findViewById(R.id.ll_packet_num).setVisibility(View.GONE);
        }
        sendButton.setOnClickListener(v -> send());
        return view;
    }

    /** A packet for one person has no count to fill. */
    protected boolean isPersonPacket() {
        return false;
    }

    /**
     * Checks run in order: count first, then amount. The amount is only checked for emptiness, and
     * its number format is left to the server.
     */
    private void send() {
        String amount = amountText.getText().toString().trim();
        // Example: for a person the field is never read and the count is 1. In a group, "abc"
        // parses to 0 and shows the fill-count toast, while "5" sends 5 packets.
        int num = isPersonPacket() ? 1 : parseInt(numText.getText().toString().trim());
        if (!isPersonPacket() && num < 1) {
            Toast.makeText(getContext(), R.string.red_packet_fill_num, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(getContext(), R.string.red_packet_fill_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        String msg = msgText.getText().toString().trim();
        // A blank or space-only message is replaced by the default message string resource.
        if (msg.isEmpty()) {
            msg = getString(R.string.red_packet_default_msg);
        }
        // Disabled so that a second tap cannot create a second order while the request is running.
        sendButton.setEnabled(false);
        HttpClient.getInstance().create(RedPacketService.class)
                .sendRedPacket(redPacketEntity.getTargetType().getIndex(), redPacketEntity.getTargetId(), amount, num, msg, redPacketEntity.getType())
                .enqueue(new RequestCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> response) {
                        // The fragment may have been detached by the time the response arrives;
                        // without an activity, nothing is opened.
                        if (getActivity() == null) return;
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        // order_id is read as an int and sent under the key "pay_info".
                        intent.putExtra("pay_info", response.getData().getIntValue("order_id"));
                        startActivity(intent);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                        if (getContext() == null) return;
                        // Shows the server's own message text for a non-success result.
                        Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                        if (getContext() == null) return;
                        Toast.makeText(getContext(), R.string.red_packet_send_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        // Runs after the outcome callbacks, so the form can be sent again whatever
                        // the result.
                        if (sendButton != null) sendButton.setEnabled(true);
                    }
                });
    }

    /**
     * Turns empty or non-numeric text into 0, which the count check then rejects. A value too
     * large for an int, such as "99999999999", also throws and becomes 0.
     */
    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
