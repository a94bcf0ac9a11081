/*
 * Shows the account's details and lets the user change the avatar. onCreate builds the title bar
 * once, and onCreateView wires every row to onClick and fills the rows through showUser. A row tap
 * goes by view id either to a sibling page through startBrother or, for the avatar, to the
 * generated permission dispatcher. Once the dispatcher reaches showCamera, the photo comes back in
 * onActivityResult and goes through two requests in a row: uploadImg returns an address, and
 * AccountEdit.save stores it as picsrc. The page reads its data only from UserInfoUtil's cached
 * user, both after a save and on each user-change message.
 */
package com.melrarex.business.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentAccoutInfoBinding;
import com.melrarex.business.message.SwitchIndustryMsg;
import com.melrarex.business.message.user.UserAddressUpdateMsg;
import com.melrarex.business.message.user.UserMobileUpdateMsg;
import com.melrarex.business.message.user.UserSnameUpdateMsg;
import com.melrarex.business.message.user.UserUnameUpdateMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.UploadImageBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.UserInfoChangeMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * 账户信息: the account's avatar, name, type, industry, shop name, address and phone, each row
 * opening the page that changes it (account name only while it may still be changed, industry
 * only when the account allows it). The avatar is a new camera photo, uploaded and then saved as
 * the account's picsrc; the camera permissions go through AccountInfoFragmentPermissionsDispatcher.
 */
public class AccountInfoFragment extends BaseHomeTabFragment implements View.OnClickListener {

    /**
     * Identifies the camera request; onActivityResult ignores a result with any other request
     * code.
     */
    private static final int REQUEST_CAMERA_PHOTO = 1;

    /**
     * Assigned in onCreateView; stays null until then, which is why showUser checks it.
     */
    private FragmentAccoutInfoBinding mBinding;
    /**
     * Built in onCreate, so it is ready when onCreateView hands it to the title bar.
     */
    private TitleBarDisplay mTitleDisplay;

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("账户信息");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_accout_info, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // Each of these rows ends up in onClick, whose switch tells them apart by view id.
        for (View row : new View[]{mBinding.userCoverIv, mBinding.unameSet, mBinding.rlUserType, mBinding.industrySet,
                mBinding.shopNameSet, mBinding.addressSet, mBinding.setPwdLayout}) {
            row.setOnClickListener(this);
        }
        showUser();
        return mBinding.getRoot();
    }

    /**
     * Rebinds the cached user: the binding fills the texts, the avatar is loaded here.
     */
    private void showUser() {
        LoginUserBean user = UserInfoUtil.getUser();
        // Guards against a call with no cached user or before onCreateView has assigned mBinding;
        // the message handlers below call this too.
        if (user == null || mBinding == null) {
            return;
        }
        mBinding.setUser(user);
        // With no picsrc the layout's own image stays; R.drawable.user_p is used both while
        // loading and when the load fails.
        if (!TextUtils.isEmpty(user.getPicsrc())) {
            // The pixel size of dp_96 is put into the address for both sides: if it resolves to
            // 288 px, the address becomes picsrc + "!d288x288".
            int size = ResUtils.getDimensionPixelSize(R.dimen.dp_96);
            ImageLoader.loadImageWithView(getActivity(), user.getPicsrc() + "!d" + size + "x" + size,
                    mBinding.userCoverIv, R.drawable.user_p, R.drawable.user_p);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a cached user no row reacts, the avatar included.
        super.onClick(v);
        LoginUserBean user = UserInfoUtil.getUser();
        if (user == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.user_cover_iv:
                // The dispatcher calls showCamera once the permissions are held; otherwise it goes
                // to showRationaleForCamera, onCameraDenied or onCameraNeverAskAgain.
                AccountInfoFragmentPermissionsDispatcherKt.showCameraWithPermissionCheck(this);
                break;
            case R.id.uname_set:
                if (user.isCanModifyUname()) {
                    startBrother(SetUnameEditFragment.newInstance(""));
                } else {
                    ToastUtils.getInstance().showShortToast("账户名不可再修改", ToastType.Warn);
                }
                break;
            case R.id.rl_user_type:
                startBrother(UserTypeInfoFragment.newInstance());
                break;
            case R.id.industry_set:
                // The flag is compared as the string "1"; any other value, null included, only
                // shows the warning.
                if (TextUtils.equals(user.getAllow_change_industry(), "1")) {
                    startBrother(ChangeIndustryFragment.newInstance());
                } else {
                    ToastUtils.getInstance().showShortToast("当前账户不可修改行业", ToastType.Warn);
                }
                break;
            case R.id.shop_name_set:
                startBrother(SetEditFragment.newInstance(""));
                break;
            case R.id.address_set:
                startBrother(SetAddressFragment.newInstance());
                break;
            case R.id.setPwd_layout:
                startBrother(SetPwdFragment.newInstance());
                break;
        }
    }

    /*----------------------------------------------------------------------------------
    -------------------------------------头像-----------------------------------------
    ----------------------------------------------------------------------------------*/

    /**
     * Runs once the camera and storage permissions are held: takes a photo for the avatar.
     */
    public void showCamera() {
        // Without EXTRA_OUTPUT the camera app returns a small Bitmap in the "data" extra, which is
        // what onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A detached fragment has no activity, and resolveActivity returns null when no installed
        // app handles image capture; both cases end with the same warning.
        if (getActivity() == null || intent.resolveActivity(getActivity().getPackageManager()) == null) {
            ToastUtils.getInstance().showShortToast("没有可用的相机", ToastType.Warn);
            return;
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_CAMERA_PHOTO);
    }

    /**
     * Called by the dispatcher; proceed in the dialog asks the system again, and cancel leads to
     * the denial path.
     */
    public void showRationaleForCamera(PermissionRequest request) {
        AccountEdit.showRationale(getActivity(), "更换头像需要使用相机和存储权限", request);
    }

    public void onCameraDenied() {
        ToastUtils.getInstance().showShortToast("未获得相机权限，无法更换头像", ToastType.Warn);
    }

    public void onCameraNeverAskAgain() {
        AccountEdit.offerSettings(getActivity(), "更换头像需要相机和存储权限，请在设置应用权限中允许使用。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher; without this call a granted request would
        // never go on to showCamera.
        AccountInfoFragmentPermissionsDispatcherKt.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but a camera result that returned OK with a Bitmap under "data" is dropped: for
        // example, pressing back in the camera returns RESULT_CANCELED and changes nothing.
        if (requestCode != REQUEST_CAMERA_PHOTO || resultCode != Activity.RESULT_OK
                || data == null || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        uploadAvatar((Bitmap) data.getExtras().get("data"));
    }

    /**
     * Uploads the photo (JPEG, Base64) and saves the address the server gives back as the
     * account's picsrc; then the cached user is updated and UserInfoChangeMsg(UPDATE_IMAGE) lets
     * the account and shop pages reload the avatar.
     */
    private void uploadAvatar(Bitmap bitmap) {
        // Checked before compressing, so no work is done while offline.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90, then Base64 with NO_WRAP so the string sent has no line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        // Dismissed in both onNext and onError, so the dialog never outlives the upload.
        showProgreessDialog();
        ApiFactory.getInstance().getUserApiService().uploadImg(image)
                .compose(RetrofitCompose.baseApi(UploadImageBean.class))
                .subscribe(new ApiSubscribe<UploadImageBean>() {
                    @Override
                    public void onNext(UploadImageBean bean) {
                        super.onNext(bean);
                        dismissProgressDialog();
                        // A reply with no address counts as a failed upload, and nothing is saved.
                        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
                            ToastUtils.getInstance().showShortToast("头像上传失败", ToastType.Warn);
                            return;
                        }
                        // The second request; AccountEdit.save shows its own progress dialog for
                        // it.
                        saveAvatar(bean.getUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/Upload/uploadImg", true);
                        dismissProgressDialog();
                    }
                });
    }

    private void saveAvatar(String picsrc) {
        HashMap<String, String> map = new HashMap<>();
        map.put("picsrc", picsrc);
        // Runs only after the server accepted picsrc, so the cache never holds an address the
        // account did not save.
        AccountEdit.save(this, map, () -> {
            LoginUserBean user = UserInfoUtil.getUser();
            // Without a cached user nothing is stored, and showUser then returns without binding.
            if (user != null) {
                user.setPicsrc(picsrc);
                UserInfoUtil.setUser(user);
            }
            showUser();
            // Lets the other pages that show the avatar reload it.
            EventBus.getDefault().post(new UserInfoChangeMsg(UserInfoChangeMsg.UPDATE_IMAGE));
            ToastUtils.getInstance().showShortToast("头像修改成功", ToastType.Success);
        });
    }

    /*----------------------------------------------------------------------------------
    -------------------------------------消息处理-----------------------------------------
    ----------------------------------------------------------------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSetSnameEvent(UserSnameUpdateMsg msg) {
        // Each of these handlers ignores its message and rebinds everything from the cached user.
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSetSnameEvent(UserUnameUpdateMsg msg) {
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSetAddressEvent(UserAddressUpdateMsg msg) {
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSetPhoneEvent(UserMobileUpdateMsg msg) {
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleIndustryMsg(SwitchIndustryMsg msg) {
        showUser();
    }

    @Override
    public boolean ifShowBottomPlayer() {
        // Answers false for this page, while DowningFragment answers true.
        return false;
    }
}
