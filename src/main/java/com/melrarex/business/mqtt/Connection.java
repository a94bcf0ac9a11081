package com.melrarex.business.mqtt;

/**
 * The app's MQTT connection to the merchant's device, as MqttClient reports it.
 */
public final class Connection {

    private Connection() {
    }

    /**
     * Told about the connection made by MqttClient.connect. Every call comes on the main thread.
     */
    public interface IReceivedMessageListener {
        /**
         * A message arrived on a subscribed topic.
         */
        void onMessageReceived(ReceivedMessage message);

        /**
         * Connected to the broker; topics can now be subscribed and messages published.
         */
        void onConnected();

        /**
         * The connection could not be made.
         */
        void onConnectError();

        /**
         * An established connection broke off.
         */
        void onConnectionLost();
    }
}
