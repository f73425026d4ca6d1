package com.pelmevex.app20757.http;

import okhttp3.Request;

/**
 * The older screens' answer to a server call, typed by the entity it parses (the type argument of
 * the subclass): onBefore, then onSuccess or onError, then onAfter, on the main thread.
 */
public abstract class EntityCallback<T> {

    public void onBefore(Request request) {
    }

    public void onSuccess(T entity) {
    }

    public void onError(Request call, Exception e, int id) {
    }

    public void onAfter() {
    }
}
