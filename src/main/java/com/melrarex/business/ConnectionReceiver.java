/*
 * A connectivity broadcast becomes an EventBus message. onReceive ignores any other intent and
 * reads the active network from ConnectivityManager. It turns that network into one of the string
 * ids below through the static networkId, then posts the id to the default bus. Subscribers get
 * the network kind without querying the system themselves, and networkId can be called on its own
 * with any NetworkInfo.
 */
package com.melrarex.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralnozo.core.bean.NetMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by LavaApplication for CONNECTIVITY_ACTION. On every change it posts a NetMessage
 * whose id names the network now in use: "0" none, "2" Wi-Fi (or another unmetered network such
 * as Ethernet), and for mobile data "3" 2G, "4" 3G, "5" 4G or newer.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    /**
     * Subscribers compare these ids as strings, so changing a value changes what every listener
     * matches; "1" is not used.
     */
    public static final String NET_NONE = "0";
    public static final String NET_WIFI = "2";
    public static final String NET_2G = "3";
    public static final String NET_3G = "4";
    public static final String NET_4G = "5";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the service is unavailable, info stays null and a NET_NONE message is still posted,
        // so listeners always hear of the change.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        EventBus.getDefault().post(new NetMessage().setMessageId(networkId(info)));
    }

    static String networkId(NetworkInfo info) {
        // A network that exists but is not connected, for example one still connecting, counts as
        // none.
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        // For example, TYPE_ETHERNET or TYPE_WIFI both give "2" here, before any subtype is looked
        // at.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NET_WIFI;
        }
        // Trace: subtype NETWORK_TYPE_HSPA matches a case below and gives "4", and
        // NETWORK_TYPE_LTE matches none and falls to default, giving "5".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NET_3G;
            // Default also catches NETWORK_TYPE_UNKNOWN and any subtype not listed, so those read
            // as 4G.
            default:
                return NET_4G;
        }
    }
}
