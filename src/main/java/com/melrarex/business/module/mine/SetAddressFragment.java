/*
 * Edits the shop address held on the cached user. province, city and district start from that user
 * in onCreate. Once the location permission is granted, they can be replaced by reverse-geocoding
 * the device's last known position, and showCity shows them joined. The street line is typed into
 * the edit box. onSubmit checks the fields and the connection and sends all four values together.
 * Only after the save succeeds does it write them into the cached user, post the update and leave
 * the page.
 */
package com.melrarex.business.module.mine;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentAddressEditBinding;
import com.melrarex.business.message.user.UserAddressUpdateMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

/**
 * 店铺地址: province, city and district come from the phone's location (tap the city row; needs
 * the coarse-location permission, asked through SetAddressFragmentPermissionsDispatcher), the
 * street address is typed. Saved with editAccountInfo; on success the cached user is updated and
 * UserAddressUpdateMsg lets the account pages redraw.
 */
public class SetAddressFragment extends BaseHomeTabFragment {

    private FragmentAddressEditBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    /**
     * The three parts are never null: they start as "" and every assignment goes through
     * emptyIfNull, so joining them never shows the word null.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    public static SetAddressFragment newInstance() {
        return new SetAddressFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("店铺地址");
        // Read in onCreate, not onCreateView, so a recreated view keeps a city the user has
        // located but not yet saved.
        LoginUserBean user = UserInfoUtil.getUser();
        if (user != null) {
            province = emptyIfNull(user.getProvince());
            city = emptyIfNull(user.getCity());
            district = emptyIfNull(user.getDistrict());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_edit, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        showCity();
        LoginUserBean user = UserInfoUtil.getUser();
        // The street line is prefilled only when the user has one; otherwise the edit box keeps
        // what the layout gives it.
        if (user != null && !TextUtils.isEmpty(user.getAddress())) {
            mBinding.edit.setText(user.getAddress());
        }
        // The tap goes through the dispatcher instead of calling needsPermission directly, so
        // locating only runs once the permission is held.
        mBinding.selectCityAddress.setOnClickListener(v -> SetAddressFragmentPermissionsDispatcherKt.needsPermissionWithPermissionCheck(this));
        mBinding.submitTv.setOnClickListener(v -> onSubmit());
        return mBinding.getRoot();
    }

    private void showCity() {
        // For example "广东省", "深圳市" and "" show as 广东省深圳市; when all three are empty, the prompt to
        // tap and locate shows instead.
        String text = province + city + district;
        mBinding.cityTv.setText(TextUtils.isEmpty(text) ? "点击定位所在城市" : text);
    }

    /**
     * Runs once the location permission is held: the last known network (else GPS) position is
     * turned into province, city and district.
     */
    public void needsPermission() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // The network fix is tried first, and GPS only when it is null. Both are cached
            // positions, so no new fix is requested, and a phone with neither ends in the failure
            // toast.
            Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null && manager != null) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            List<Address> addresses = location == null ? null
                    : new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                ToastUtils.getInstance().showShortToast("定位失败，请稍后再试", ToastType.Warn);
                return;
            }
            Address address = addresses.get(0);
            // A missing part becomes "". All three are replaced together, so a new location never
            // mixes with the old one.
            province = emptyIfNull(address.getAdminArea());
            city = emptyIfNull(address.getLocality());
            district = emptyIfNull(address.getSubLocality());
            showCity();
        } catch (SecurityException | java.io.IOException e) {
            ExceptionUtil.printExceptionStackTrace(e);
            ToastUtils.getInstance().showShortToast("定位失败，请稍后再试", ToastType.Warn);
        }
    }

    public void onShowRationale(PermissionRequest request) {
        AccountEdit.showRationale(getActivity(), "定位所在城市需要使用位置权限", request);
    }

    public void onPermissionDenied() {
        ToastUtils.getInstance().showShortToast("未获得位置权限，无法定位城市", ToastType.Warn);
    }

    public void onNeverAskAgin() {
        AccountEdit.offerSettings(getActivity(), "定位所在城市需要位置权限，请在设置应用权限中允许使用。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can call back the method that matches the user's answer.
        SetAddressFragmentPermissionsDispatcherKt.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void onSubmit() {
        String address = mBinding.edit.getText().toString().trim();
        // Only province plus city is checked, so a save passes when either of them is set;
        // district may be empty.
        if (TextUtils.isEmpty(province + city)) {
            ToastUtils.getInstance().showShortToast("请选择所在城市", ToastType.Warn);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.getInstance().showShortToast("请输入详细地址", ToastType.Warn);
            return;
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        // The cached user changes only inside this callback, so a failed save leaves the cache
        // untouched.
        AccountEdit.save(this, map, () -> {
            LoginUserBean user = UserInfoUtil.getUser();
            if (user != null) {
                user.setProvince(province);
                user.setCity(city);
                user.setDistrict(district);
                user.setAddress(address);
                // Stored before the event is posted, so pages that redraw on UserAddressUpdateMsg
                // read the new address from UserInfoUtil.
                UserInfoUtil.setUser(user);
            }
            EventBus.getDefault().post(new UserAddressUpdateMsg());
            ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success);
            KeyboardUtils.hideSoftInput(_mActivity);
            pop();
        });
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
