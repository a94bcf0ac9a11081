/*
 * Shows the ids of a paired device under a "设备遥控" title bar, connects the shared MqttClient for
 * that device and relays the volume it reports. onCreateView starts the connection with this
 * fragment as listener. onConnected then subscribes to the device's topic, and each incoming
 * payload is decrypted, parsed as JSON and, for SET_VOLUME replies, stored in the volume field and
 * posted on EventBus. The volume row opens DeviceVolumeFragment seeded from that field. Connect
 * errors and lost connections both show the same warning toast.
 */
package com.melrarex.business.module.remote_control;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentRemoteControlBinding;
import com.melrarex.business.message.RemoteControlVolumeMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.device.fragment.DeviceVolumeFragment;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.mqtt.Connection;
import com.melrarex.business.mqtt.Constant;
import com.melrarex.business.mqtt.MqttClient;
import com.melrarex.business.mqtt.ReceivedMessage;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.RSAUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备遥控, opened once DeviceMqttConnFragment has paired with the device: shows the device's ids and
 * leads to its volume page. It takes over the MQTT messages from the device; each volume answer is
 * posted as RemoteControlVolumeMsg (volume and pause_play), which the volume page shows.
 */
public class RemoteControlFragment extends BaseHomeTabFragment implements Connection.IReceivedMessageListener {

    /** The device's key, as in DeviceMqttConnFragment: the messages it sends are decrypted with it. */
    private static final String DEVICE_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDiUa8r3gwqWYsFGXdeOCj3EvfC8xFTgzABXv2sAmbIzOdlifaiKdntWp738P2yf+ALk/Dnz7kSlJ8FiNnCdpRYFB0UJi7oqSV6VtWcKS0XR/IbWaUqOghzyCu5Xz6TEr3i9rqiM0wLZTggrmQjh8gHk5fxjreZnQma5BRblvzxPQIDAQAB";

    private FragmentRemoteControlBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private UserDeviceInfoBean userDeviceInfoBean;
    /** The volume the device last reported, 0 to 25. */
    private int volume;

    /**
     * The bean is set on the instance directly, not in arguments; onCreateView skips the ids and
     * the MQTT connect when it is null.
     */
    public static RemoteControlFragment newInstance(UserDeviceInfoBean userDeviceInfoBean) {
        RemoteControlFragment fragment = new RemoteControlFragment();
        fragment.userDeviceInfoBean = userDeviceInfoBean;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment in onCreate and handed to the title bar each time the view is
        // created.
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("设备遥控");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_remote_control, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        if (userDeviceInfoBean != null) {
            mBinding.tvDeviceId.setText(ResUtils.fmtStringFromRes(R.string.device_id, userDeviceInfoBean.getDevice_id()));
            mBinding.tvServiceId.setText(ResUtils.fmtStringFromRes(R.string.device_service_id, userDeviceInfoBean.getService_no()));
            // Registers this fragment as the listener, so the connection callbacks and the
            // messages below reach it; with no bean no connection is made.
            MqttClient.getInstance().connect(userDeviceInfoBean.getDevice_id(), this);
        }
        // The volume is read at click time, so the page opens with the last reported value, or 0
        // if no report has come yet.
        mBinding.llVolume.setOnClickListener(v -> start(DeviceVolumeFragment.newInstance(volume)));
        return mBinding.getRoot();
    }

    @Override
    public void onMessageReceived(ReceivedMessage message) {
        // The payload bytes become a String in the platform charset and are decrypted with the
        // device key before parsing.
        String payload = RSAUtil.decrypt(DEVICE_PUBLIC_KEY, new String(message.getMessage().getPayload()));
        try {
            JSONObject response = new JSONObject(payload);
            JSONObject data = response.optJSONObject("data");
            // Other operations and replies without a data object are dropped silently. Example:
            // {"operation":"SET_VOLUME","data":{"volume":12}} sets volume to 12 and posts
            // pause_play as "".
            if (Constant.Operation.SET_VOLUME.name().equals(response.optString("operation")) && data != null) {
                // A reply whose data has no volume keeps the previous value and still posts the
                // message.
                volume = data.optInt("volume", volume);
                EventBus.getDefault().post(new RemoteControlVolumeMsg(volume, data.optString("pause_play")));
            }
        } catch (JSONException e) {
            // A payload that is not a JSON object is only logged; volume stays unchanged and
            // nothing is posted.
            LogUtils.d("mqtt message not understood: " + payload);
        }
    }

    /**
     * Called at once when the connection made by DeviceMqttConnFragment is still up; after a
     * reconnect the device's topic is subscribed again.
     */
    @Override
    public void onConnected() {
        // The topic is topic_toApp followed by the device id. The bean is not null-checked here
        // because connect is only called in onCreateView when the bean is set.
        MqttClient.getInstance().subscribe(Constant.topic_toApp + userDeviceInfoBean.getDevice_id());
    }

    @Override
    public void onConnectError() {
        // The same toast is shown for a failed connect and for a lost connection, so the user
        // cannot tell them apart.
        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.mqtt_device_conn_failure), ToastType.Warn);
    }

    @Override
    public void onConnectionLost() {
        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.mqtt_device_conn_failure), ToastType.Warn);
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
