/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: the callback of
 * an account or device operation. Called on the main thread.
 */
package com.bradavan.dtcloud.push;

public interface DTIOperateCallback<T> {
    /** result has errcode 0; force is always 0. */
    void onSuccess(T result, int force);

    /** error and msg are the same human-readable message; errcode is from the error table. */
    void onFail(Object error, int errcode, String msg);
}
