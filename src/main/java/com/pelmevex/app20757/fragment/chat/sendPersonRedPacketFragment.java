package com.pelmevex.app20757.fragment.chat;

import android.os.Bundle;

/**
 * The red packet form for one person in a chat: one packet, its amount and a message.
 */
public class sendPersonRedPacketFragment extends sendGroupRedPacketFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isPersonPacket() {
        return true;
    }
}
