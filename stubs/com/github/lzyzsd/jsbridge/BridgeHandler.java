// Stand-in for lzyzsd's JsBridge (com.github.lzyzsd.jsbridge), written from this app's callers.
package com.github.lzyzsd.jsbridge;

/** Java side of a named handler that the page calls; function answers the page. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
