/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: the result
 * of the maker's registration API ({"errcode": int, "errmsg": "..."}, read with Gson).
 */
package com.bradavan.dtcloud.result;

public class RegisterResult extends BaseResult {
}
