package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Hyphenate IM (not served). One in-process IM for every account: each account's
 * conversations are kept in memory, so a message one account sends arrives in the other
 * account's conversation. login switches the current account (no password check: sign-in is the
 * app server's job).
 */
public class EMClient {
    private static final EMClient instance = new EMClient();
    private final Map<String, Map<String, EMConversation>> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private String currentUser = "";

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callback) {
        currentUser = username == null ? "" : username;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken) {
        currentUser = "";
    }

    synchronized Map<String, EMConversation> conversationsOf(String account) {
        Map<String, EMConversation> map = accounts.get(account);
        if (map == null) {
            map = new HashMap<>();
            accounts.put(account, map);
        }
        return map;
    }
}
