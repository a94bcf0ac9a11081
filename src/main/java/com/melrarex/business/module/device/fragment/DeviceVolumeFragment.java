/*
 * Lets the user change the hardware volume of the connected device over MQTT and shows it on a
 * circular bar. The start value comes from the fragment arguments. Plus and minus publish a
 * SET_VOLUME request and then lock both buttons. A RemoteControlVolumeMsg event from the device
 * then sets the value that is shown and unlocks them. The same event can also close the page.
 */
package com.melrarex.business.module.device.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentDeviceVolumeBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.message.RemoteControlVolumeMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.mqtt.Constant;
import com.melrarex.business.mqtt.MqttClient;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.status.SinglerClickUntils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 设备音量调节页面
 */
public class DeviceVolumeFragment extends BaseHomeTabFragment {

    private FragmentDeviceVolumeBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private UserDeviceInfoBean userDeviceInfoBean;
    private Handler handler;
    public static final String RIGHT_VOLUME_TYPE = "right_volume_type";
    /**
     * Allowed range is 0 to 25, kept by the checks in onClick; it starts at the "vol" argument and
     * is replaced by each volume event.
     */
    private volatile int right_volume=1;//当前硬件音量
    /**
     * onCreate reads the volume back from the "vol" argument set here.
     */
    public static DeviceVolumeFragment newInstance(int volume){
        Bundle args=new Bundle();
        args.putInt("vol",volume);
        DeviceVolumeFragment deviceVolumeFragment=new DeviceVolumeFragment();
        deviceVolumeFragment.setArguments(args);
        return deviceVolumeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check; instances made through newInstance always
        // have arguments.
        right_volume=getArguments().getInt("vol");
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
        // The back button and the three volume buttons all go to this fragment's onClick.
        titleBar.ivPlayBack.setOnClickListener(this);
        mBinding.tvVolumeComplete.setOnClickListener(this);
        mBinding.tvVolumePlus.setOnClickListener(this);
        mBinding.tvVolumeSubtract.setOnClickListener(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_volume, null, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getArguments();
        initData();
        // Draws the bar with the start volume; only the value from a volume event changes it
        // later.
        mBinding.circleBar.setPercentData(right_volume,new DecelerateInterpolator());

        //界面初始化绘制UI，收到硬件消息修改音量

    }

    private void initData() {
        mBinding.circleBar.setPercentData(right_volume,new DecelerateInterpolator());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        synchronized (this) {
            switch (v.getId()) {
                case R.id.tv_volume_complete: {
                    pop();
                }
                break;
                case R.id.tv_volume_plus: {
                    Log.d("Fangdong", "tv_volume_plus: ");
                    // A click that singleDeviceClick rejects is ignored without a message.
                    boolean clickable = SinglerClickUntils.singleDeviceClick();
                    if(!clickable)
                        break;
                    // At 25 the request is refused with a warning, so the value never goes above
                    // 25.
                    if (right_volume >= 25) {
                        ToastUtils.getInstance().showShortToast("硬件音量已是最大值，无法继续增加", ToastType.Warn);
                        break;
                    }
                    // Both buttons stay locked until onVolumeChanged unlocks them. The
                    // post-increment runs before setVolume's body, so from 5 the field is already
                    // 6 and "6" is sent.
                    mBinding.tvVolumePlus.setClickable(false);
                    mBinding.tvVolumeSubtract.setClickable(false);
                    //通知音量变化
                    setVolume(right_volume++);
                }
                break;
                case R.id.tv_volume_subtract:
                    boolean clickable = SinglerClickUntils.singleDeviceClick();
                    if(!clickable)
                        break;
                    // At 0 the request is refused, so the value never goes below 0.
                    if (right_volume <= 0) {
                        ToastUtils.getInstance().showShortToast("硬件音量已是最小值，无法继续减少", ToastType.Warn);
                        break;
                    }
                    // Same locking as plus; from 5 the field is already 4 when setVolume builds
                    // the request.
                    mBinding.tvVolumePlus.setClickable(false);
                    mBinding.tvVolumeSubtract.setClickable(false);
                    //通知音量变化
                    setVolume(right_volume--);
                    break;
            }

        }
    }


    /**
     * 设置音量
     */
    public void setVolume(int vol) {
        // Builds the SET_VOLUME request through MqttClient.generateRequestJson and publishes it to
        // the hardware; any exception is only printed.
        try {
            JSONObject data = new JSONObject();
            Log.d("RemoteControlFragment", "setVolume: " + right_volume);
            // The request carries the current field value as a string, not the parameter.
            data.put("volume", right_volume + "");
            String json = MqttClient.generateRequestJson(Constant.Operation.SET_VOLUME.name(), data);
            // An empty request string is not published.
            if (!TextUtils.isEmpty(json)) {
                String publicKeyJson = json;
                MqttClient.getInstance().publish2Hardware(publicKeyJson, Constant.Operation.SET_VOLUME.name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到音量变化
     *
     * @param remoteControlVolumeMsg 音量bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeChanged(RemoteControlVolumeMsg remoteControlVolumeMsg) {
        // Runs on the main thread for each volume event from the device. It takes the reported
        // volume as the true value, because the value shown is only changed here.
        Log.d("RemoteControlFragment", "绘制UI ");
        String pause_play=remoteControlVolumeMsg.getPause_play();//0退出 其他值继续
        // A pause_play value of "0" closes the page and leaves the bar and the buttons as they
        // were.
        if("0".equals(pause_play)){
            pop();
            return;
        }
        // The device's value replaces the local one; a request the device changed or ignored shows
        // as reported, not as asked.
        right_volume=remoteControlVolumeMsg.getVolume();
        mBinding.circleBar.setPercentData(right_volume,new DecelerateInterpolator());
        // Unlocks both buttons that onClick locked, so the next step can be sent.
        mBinding.tvVolumeSubtract.setClickable(true);//设置音量变化完成按钮可用
        mBinding.tvVolumePlus.setClickable(true);//设置音量变化完成按钮可用

    }
}
