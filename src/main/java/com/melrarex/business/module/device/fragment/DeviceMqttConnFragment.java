/*
 * Shows whether the app could reach the user's device over MQTT, and hands over to the
 * remote-control page once the device answers. The page loads the user's bound device record,
 * connects the shared MqttClient with its device id, subscribes to the device topic and asks the
 * device to create a connection. The reply arrives in onMessageReceived, which stores the hardware
 * key and replaces this page with RemoteControlFragment. A delayed handler message shows the
 * failure look if the fragment is still showing ten seconds after a connect attempt. The reconnect
 * button restarts the flow at the connect step or at the fetch step.
 */
package com.melrarex.business.module.device.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentDeviceMqttConnBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.remote_control.RemoteControlFragment;
import com.melrarex.business.mqtt.Connection;
import com.melrarex.business.mqtt.Constant;
import com.melrarex.business.mqtt.MqttClient;
import com.melrarex.business.mqtt.ReceivedMessage;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.RSAUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mqtt连接设备页面
 */
public class DeviceMqttConnFragment extends BaseHomeTabFragment implements Connection.IReceivedMessageListener {

    private FragmentDeviceMqttConnBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Handler message code posted by connectMqtt; handleMessage reacts to it by switching the page
     * to the failure look.
     */
    static final int FAILURE = 1;
    /**
     * Device record from the server; null until initData gets a result, and then the source of the
     * device id for connect and subscribe, of the panel text in showUI, and of the argument passed
     * to RemoteControlFragment.
     */
    private UserDeviceInfoBean userDeviceInfoBean;
    /**
     * Created in onLazyInitView and cleared in onDestroy; connectMqtt needs it to be set before it
     * runs.
     */
    private Handler handler;
    private Boolean flag = true;//登录进入页面请求当前用户绑定过的设备。flag表示当前页面是设备连接失败页面，此时应加载当前用户绑定过的设备信息，已绑定，重新执行连接mqtt。未绑定，显示mqtt设备连接失败页面。flag=false，表示应用在线升级或者 mqtt接收消息执行请求当前用户绑定过的设备时跳转MQTT设备连接失败页面，此时设备未连接只应显示设备连接失败页面。

    /**
     * A null argument sets no arguments, so onCreateView keeps the field default true and the page
     * fetches the device.
     */
    public static DeviceMqttConnFragment newInstance(Boolean flag){
        DeviceMqttConnFragment deviceMqttConnFragment=new DeviceMqttConnFragment();
        if(flag!=null){
            Bundle args=new Bundle();
            args.putBoolean("flag",flag);
            deviceMqttConnFragment.setArguments(args);
        }
        return deviceMqttConnFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        // 默认显示返回按钮和TextView
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        titleBar.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mBinding.tvReconn.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_mqtt_conn, null, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // Arguments exist only when newInstance got a non-null flag; otherwise the default true is
        // kept.
        if(getArguments()!=null){flag=(Boolean)getArguments().get("flag");}
        // With flag true the first look depends on connectivity: online shows the connecting look
        // while the fetch runs, offline shows failure at once and the fetch still runs.
        if(flag){
            if (NetWorkUtils.isConnected()) {
                showUI(true);
            } else {
                showUI(false);
            }
        }else{
            showUI(false);
        }
       return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The device fetch only runs on the login path; the handler is created on every path so
        // that a later reconnect can post the timeout.
        if(flag){
            initData();
        }
        // A no-argument Handler uses the looper of the thread that creates it, so the FAILURE
        // message is handled there.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==FAILURE){
                    showUI(false);
                }
            }
        };
    }

    /**
     * Fetches the device bound to the user; a record with isLinkMqtt true starts the MQTT connect,
     * and a false flag, a null record or an error all end in the failure look. Every path
     * dismisses the progress dialog.
     */
    private void initData() {
        UserAccess.getDeviceInfoByMid()
                .subscribe(new ApiSubscribe<UserDeviceInfoBean>() {
                    @Override
                    public void onNext(UserDeviceInfoBean mqttDeviceBean) {
                        super.onNext(mqttDeviceBean);
                        userDeviceInfoBean=mqttDeviceBean;
                        JsonUtil.toJson(userDeviceInfoBean);
                        if(userDeviceInfoBean!=null){
                            if(userDeviceInfoBean.isLinkMqtt()){
                                showUI(true);
                                connectMqtt();
                            }else{
                                showUI(false);
                            }
                        }else{
                            showUI(false);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showUI(false);
                        dismissProgressDialog();
                    }
                });

    }
    /**
     * Starts the connect with this fragment as listener and arms the ten-second timeout. Only
     * onDestroy removes the timeout, so if the page is still open 10 000 ms later the failure look
     * is shown even after onConnected.
     */
    private void connectMqtt(){
        MqttClient.getInstance().connect(userDeviceInfoBean.getDevice_id(), this);
        handler.sendEmptyMessageDelayed(FAILURE,1000*10);//延迟10秒响应消息
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Passing null drops every pending message, so a FAILURE message queued before destroy
            // is never delivered.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }

    /**
     * The parameter hides the field of the same name: true gives the connecting look with the
     * reconnect button hidden, false gives the failure look with it shown.
     */
    public void showUI(boolean flag){
        if(flag){
            mBinding.tvReconn.setVisibility(View.GONE);
            mBinding.tvNotice.setText(getString(R.string.mqtt_device_conn));
            mBinding.ivMqttDevice.setImageResource(R.drawable.ic_mqtt_conn);
        }else{
            mBinding.tvReconn.setVisibility(View.VISIBLE);
            mBinding.tvNotice.setText(getString(R.string.mqtt_device_conn_failure));
            mBinding.ivMqttDevice.setImageResource(R.drawable.ic_mqtt_conn_failure);
        }

        // The device panel shows when a record exists with a device id or a service number; either
        // one alone is enough, and the other is formatted as it stands.
        if(userDeviceInfoBean!=null&&(!TextUtils.isEmpty(userDeviceInfoBean.getDevice_id())||!TextUtils.isEmpty(userDeviceInfoBean.getService_no()))){
            mBinding.llDeviceInfo.setVisibility(View.VISIBLE);
            mBinding.tvDeviceId.setText(ResUtils.fmtStringFromRes(R.string.device_id,userDeviceInfoBean.getDevice_id()));
            mBinding.tvServiceId.setText(ResUtils.fmtStringFromRes(R.string.device_service_id,userDeviceInfoBean.getService_no()));
        }else{
            mBinding.llDeviceInfo.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()== R.id.tv_reconn){
            showProgreessDialog();
            showUI(true);
            // A record that is already known and linked skips the fetch and reconnects directly;
            // otherwise the whole fetch runs again.
            if(userDeviceInfoBean!=null&&userDeviceInfoBean.isLinkMqtt()){
                connectMqtt();
            }else{
                initData();
            }

        }

    }

    /**
     * 接收到某个主题消息的时候的回调
     */
    @Override
    public void onMessageReceived(ReceivedMessage message) {

        // The payload bytes become text in the platform default charset.
        String mstss=new String(message.getMessage().getPayload());

        // A payload of exactly "hello world" is ignored before any decryption.
        if(mstss.equals("hello world")){
            return;
        }

        // The payload is passed with a fixed key string to RSAUtil.decrypt, and the result is
        // parsed as JSON below; a JSONException is only printed.
        String publicKeyStr= RSAUtil.decrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDiUa8r3gwqWYsFGXdeOCj3EvfC8xFTgzABXv2sAmbIzOdlifaiKdntWp738P2yf+ALk/Dnz7kSlJ8FiNnCdpRYFB0UJi7oqSV6VtWcKS0XR/IbWaUqOghzyCu5Xz6TEr3i9rqiM0wLZTggrmQjh8gHk5fxjreZnQma5BRblvzxPQIDAQAB",mstss);
        try {
            JSONObject responseJson = new JSONObject(publicKeyStr);
            // 解析外层json的字段
            String operation = responseJson.optString("operation");
            // 解析自定义key的内层json

            JSONObject data =  responseJson.optJSONObject("data");

            // Only a CREATE_CONNECTION reply with a data object and a non-empty hardwarekey goes
            // on.
            if (operation.equals(Constant.Operation.CREATE_CONNECTION.name()) && data != null) {//创建连接 返回指令。 返回hardkey
                if (!TextUtils.isEmpty(data.optString("hardwarekey"))) {//有hardwarekey，连接设备
                    // The key is stored only while MqttClient has none, so a repeated reply does
                    // not open the remote-control page a second time.
                    if (TextUtils.isEmpty(MqttClient.getInstance().getHardKey())) {
                        MqttClient.getInstance().setHardKey(data.optString("hardwarekey"));
                        LogUtils.d("mqtt创建连接返回的hardkey="+MqttClient.getInstance().getHardKey());
                        ToastUtils.getInstance().showShortToast("连接成功", ToastType.Success);
                        // startWithPop replaces this page with the remote-control page for the
                        // same device record.
                        startWithPop(RemoteControlFragment.newInstance(userDeviceInfoBean));
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after every message that gets past the "hello world" check, whether or not parsing
        // worked.
        LogUtils.d("mqtt接受消息加密=="+new String(message.getMessage().getPayload()));
    }

    @Override
    public void onConnected() {
        // The order matters: the subscription to the device topic comes before the
        // create-connection request, so the device's reply on that topic reaches
        // onMessageReceived.
        dismissProgressDialog();
        //已经连接上mqtt服务器了，现在连接设备吧
        //1.确保已经订阅了主题登录成功后的主题 2.发送创建连接的请求
        MqttClient.getInstance().subscribe(Constant.topic_toApp + userDeviceInfoBean.getDevice_id());//订阅设备主题
        MqttClient.getInstance().publishCreateConnection();//通知设备创建用户和设备的连接
    }

    @Override
    public void onConnectError() {
        // Shows the failure look with the reconnect button; the pending timeout message stays
        // queued.
        showUI(false);
    }

    @Override
    public void onConnectionLost() {

    }
}
