package com.melrarex.business.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * A message the device sent to the app; getMessage().getPayload() holds its bytes.
 */
public class ReceivedMessage {
    private final MqttMessage message;

    public ReceivedMessage(MqttMessage message) {
        this.message = message;
    }

    public MqttMessage getMessage() {
        return message;
    }
}
