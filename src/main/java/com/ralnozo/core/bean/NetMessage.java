package com.ralnozo.core.bean;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

/**
 * Posted when the network connection changes. The message id names the network: "0" none,
 * "2" Wi-Fi, "3", "4", "5" mobile data.
 */
@SuppressLint("ParcelCreator")
public class NetMessage extends BaseMessage {
}
