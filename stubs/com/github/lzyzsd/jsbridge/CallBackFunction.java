// Stand-in for lzyzsd's JsBridge (com.github.lzyzsd.jsbridge), written from this app's callers.
package com.github.lzyzsd.jsbridge;

/** Receives the answer to a call (or is how a handler answers one). */
public interface CallBackFunction {
    void onCallBack(String data);
}
