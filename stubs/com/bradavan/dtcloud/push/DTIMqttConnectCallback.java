/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: told whether
 * the connection to the cloud is up (it is while an account is logged in). Called on the main thread.
 */
package com.bradavan.dtcloud.push;

public interface DTIMqttConnectCallback {
    void onConnectionSuccess();

    void onConnectionLost();
}
