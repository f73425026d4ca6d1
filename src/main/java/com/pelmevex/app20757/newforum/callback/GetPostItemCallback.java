/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.pelmevex.app20757.newforum.callback;

public interface GetPostItemCallback {
}
