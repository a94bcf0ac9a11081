// Stand-in for lzyzsd's JsBridge (com.github.lzyzsd.jsbridge), written from this app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Takes the page's messages that no registered handler takes, and answers each with an empty
 * string so the page's callback is not left waiting.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
