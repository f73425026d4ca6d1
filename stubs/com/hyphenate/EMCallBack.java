package com.hyphenate;

/** Stand-in for Hyphenate IM (not served): the callback of a send, download or login. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
