package com.melrarex.business.mqtt;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * The app's MQTT link to one device (the merchant's player box): connect to the broker for a
 * device id, subscribe to the device's answers, and publish requests to it. The hardwarekey the
 * device returns to CREATE_CONNECTION is kept and sent with every later request.
 */
public class MqttClient {
    private static final String TAG = "MqttClient";
    private static final int QOS = 1;

    private static volatile MqttClient sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MqttAsyncClient mClient;
    private String mDeviceId;
    private String mHardKey;
    private Connection.IReceivedMessageListener mListener;

    private MqttClient() {
    }

    public static MqttClient getInstance() {
        if (sInstance == null) {
            synchronized (MqttClient.class) {
                if (sInstance == null) {
                    sInstance = new MqttClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * Connects to the broker for the device; the listener then hears about the connection and the
     * messages that arrive. A connection to another device is closed first, and its hardwarekey
     * dropped; when already connected for this device the listener is told at once.
     */
    public synchronized void connect(String deviceId, Connection.IReceivedMessageListener listener) {
        mListener = listener;
        if (mClient != null && mClient.isConnected() && TextUtils.equals(deviceId, mDeviceId)) {
            notifyListener(l -> l.onConnected());
            return;
        }
        close();
        mDeviceId = deviceId;
        mHardKey = null;
        try {
            mClient = new MqttAsyncClient(serverUri(), MqttAsyncClient.generateClientId(), new MemoryPersistence());
            mClient.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    LogUtils.d(TAG, "connection lost: " + cause);
                    notifyListener(l -> l.onConnectionLost());
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    final ReceivedMessage received = new ReceivedMessage(message);
                    notifyListener(l -> l.onMessageReceived(received));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(20);
            mClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // The client check runs on the main thread: close() waits for this callback
                    // thread while connect() holds the lock that isCurrent takes.
                    notifyListener(l -> {
                        if (isCurrent(asyncActionToken.getClient())) {
                            l.onConnected();
                        }
                    });
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e(TAG, "connect failed: " + exception);
                    notifyListener(l -> {
                        if (isCurrent(asyncActionToken.getClient())) {
                            l.onConnectError();
                        }
                    });
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            LogUtils.e(TAG, "connect failed: " + e);
            notifyListener(l -> l.onConnectError());
        }
    }

    public synchronized void subscribe(String topic) {
        if (!isConnected()) {
            return;
        }
        try {
            mClient.subscribe(topic, QOS);
        } catch (MqttException e) {
            LogUtils.e(TAG, "subscribe " + topic + " failed: " + e);
        }
    }

    /**
     * Asks the device to pair with this app; the answer on topic_toApp carries the hardwarekey.
     */
    public void publishCreateConnection() {
        JSONObject data = new JSONObject();
        try {
            data.put("mid", UserInfoUtil.getMID());
        } catch (JSONException ignore) {
        }
        String operation = Constant.Operation.CREATE_CONNECTION.name();
        publish2Hardware(generateRequestJson(operation, data), operation);
    }

    /**
     * Sends a request (see generateRequestJson) to the connected device. Dropped when there is no
     * connection.
     */
    public synchronized void publish2Hardware(String json, String operation) {
        if (!isConnected() || TextUtils.isEmpty(mDeviceId) || TextUtils.isEmpty(json)) {
            LogUtils.d(TAG, "not connected, " + operation + " dropped");
            return;
        }
        try {
            MqttMessage message = new MqttMessage(json.getBytes(Charset.forName("UTF-8")));
            message.setQos(QOS);
            mClient.publish(Constant.topic_toHardware + mDeviceId, message);
        } catch (MqttException e) {
            LogUtils.e(TAG, "publish " + operation + " failed: " + e);
        }
    }

    public String getHardKey() {
        return mHardKey;
    }

    public void setHardKey(String hardKey) {
        mHardKey = hardKey;
    }

    /**
     * A request to the device: {"operation", "hardwarekey", "mid", "time", "data"}. Empty when it
     * cannot be built.
     */
    public static String generateRequestJson(String operation, JSONObject data) {
        try {
            String hardKey = getInstance().getHardKey();
            JSONObject request = new JSONObject();
            request.put("operation", operation);
            request.put("hardwarekey", hardKey == null ? "" : hardKey);
            request.put("mid", UserInfoUtil.getMID());
            request.put("time", System.currentTimeMillis());
            request.put("data", data == null ? new JSONObject() : data);
            return request.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private boolean isConnected() {
        return mClient != null && mClient.isConnected();
    }

    private synchronized boolean isCurrent(Object client) {
        return client != null && client == mClient;
    }

    private void close() {
        if (mClient == null) {
            return;
        }
        mClient.setCallback(null);
        try {
            if (mClient.isConnected()) {
                mClient.disconnectForcibly();
            } else {
                // Connecting, failed or lost: no DISCONNECT can go out, so the socket is dropped
                // at once instead of waiting out the 30 s quiesce and 10 s disconnect defaults.
                mClient.disconnectForcibly(0, 0, false);
            }
        } catch (MqttException e) {
            LogUtils.e(TAG, "disconnect failed: " + e);
        }
        try {
            mClient.close();
        } catch (MqttException e) {
            LogUtils.e(TAG, "close failed: " + e);
        }
        mClient = null;
    }

    /**
     * The broker runs on the API host.
     */
    private static String serverUri() {
        String host = Uri.parse(ApiConfig.HOST).getHost();
        return "tcp://" + host + ":" + Constant.PORT;
    }

    private interface ListenerCall {
        void call(Connection.IReceivedMessageListener listener);
    }

    private void notifyListener(final ListenerCall call) {
        mMainHandler.post(() -> {
            Connection.IReceivedMessageListener listener = mListener;
            if (listener != null) {
                call.call(listener);
            }
        });
    }
}
