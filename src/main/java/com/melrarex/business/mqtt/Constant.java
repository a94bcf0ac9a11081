package com.melrarex.business.mqtt;

/**
 * Topics and operations of the app-device conversation over MQTT. A device listens on
 * topic_toHardware + its device id and answers on topic_toApp + its device id. Requests are JSON
 * objects whose "operation" is an Operation name (see MqttClient.generateRequestJson).
 */
public class Constant {

    /**
     * Prefix of the topic the device sends to the app on.
     */
    public static String topic_toApp = "toApp/";

    /**
     * Prefix of the topic the app sends to the device on.
     */
    public static String topic_toHardware = "toHardware/";

    /**
     * Port of the MQTT broker, which runs on the API host.
     */
    public static int PORT = 1883;

    public enum Operation {
        /**
         * Pair the app with the device; the device answers with its hardwarekey.
         */
        CREATE_CONNECTION,
        /**
         * Set the device's volume ("volume" in the data, 0 to 25).
         */
        SET_VOLUME
    }
}
