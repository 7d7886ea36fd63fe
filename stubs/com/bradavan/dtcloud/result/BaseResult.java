/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: the result
 * every cloud operation (and the maker's HTTP API, read with Gson) returns.
 */
package com.bradavan.dtcloud.result;

public class BaseResult {
    public int errcode;
    public String errmsg;

    public int getErrcode() {
        return errcode;
    }
}
