// Stand-in for lzyzsd's JsBridge (com.github.lzyzsd.jsbridge), written from this app's callers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a two-way message bridge. The page gets window.WebViewJavascriptBridge
 * (registerHandler, callHandler, send, init, and a WebViewJavascriptBridgeReady event on document),
 * installed when each page finishes loading. Messages are JSON objects: {handlerName, data,
 * callbackId} for a call and {responseId, responseData} for its answer. Java to page goes through
 * evaluateJavascript, page to Java through a JavascriptInterface; Java handlers and callbacks run
 * on the main thread. Calls made before the first page has loaded wait for it.
 */
public class BridgeWebView extends WebView {
    private static final String NATIVE = "JsBridgeNative";
    private static final String PAGE_SIDE = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},pending=[],defaultHandler=null,uid=0;"
            + "function post(m){window." + NATIVE + ".send(JSON.stringify(m));}"
            + "function answer(id){return function(d){post({responseId:id,responseData:d});};}"
            + "function deliver(m){var h=handlers[m.handlerName]||defaultHandler;if(!h)return false;"
            + "h(m.data,m.callbackId?answer(m.callbackId):function(){});return true;}"
            + "function flush(){var q=pending;pending=[];for(var i=0;i<q.length;i++)if(!deliver(q[i]))pending.push(q[i]);}"
            + "function call(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){var id='js_cb_'+(++uid);callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "var b=window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h||null;flush();},"
            + "registerHandler:function(n,h){handlers[n]=h;flush();},"
            + "callHandler:call,"
            + "send:function(d,cb){call(null,d,cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "if(!deliver(m))pending.push(m);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=b;"
            + "document.dispatchEvent(e);})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /** Messages to the page made before the first page loaded; null from then on. */
    private List<String> startupMessages = new ArrayList<>();
    private long lastCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Takes the page's messages that name no registered handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; callBack (may be null) gets its answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String id = "java_cb_" + (++lastCallbackId);
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        toPage(message.toString());
    }

    void onPageLoaded() {
        evaluateJavascript(PAGE_SIDE, null);
        List<String> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (String message : waiting) toPage(message);
        }
    }

    private void toPage(String message) {
        if (startupMessages != null) {
            startupMessages.add(message);
            return;
        }
        final String script = "window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029") + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /** A message from the page: an answer to one of our calls, or a call to one of our handlers. */
    private void fromPage(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = string(message, "responseId");
        if (responseId != null) {
            CallBackFunction callBack = callbacks.remove(responseId);
            if (callBack != null) callBack.onCallBack(string(message, "responseData"));
            return;
        }
        final String callbackId = string(message, "callbackId");
        CallBackFunction answer = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) return;
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                toPage(response.toString());
            }
        };
        String handlerName = string(message, "handlerName");
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) handler = defaultHandler;
        if (handler != null) handler.handler(string(message, "data"), answer);
    }

    private static String string(JSONObject o, String key) {
        return o.isNull(key) ? null : String.valueOf(o.opt(key));
    }

    private final class NativeSide {
        @JavascriptInterface
        public void send(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    fromPage(json);
                }
            });
        }
    }
}
