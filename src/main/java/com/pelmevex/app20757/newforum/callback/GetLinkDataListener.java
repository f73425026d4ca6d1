/*
 * Single-method callback; getLink takes no arguments and returns nothing.
 */
package com.pelmevex.app20757.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
