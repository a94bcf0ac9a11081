/*
 * Lets the user edit the shop name. onCreate builds the title bar settings that onCreateView later
 * hands to the binding, so the two must run in that order. onCreateView fills the field from
 * initialText and puts the cursor at the end. A tap on submit trims the text, checks that it is
 * not empty and that the network is up, then sends a one-entry map through AccountEdit.save. The
 * callback of that call updates the cached user, posts the update message and closes the page.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentSetEditBinding;
import com.melrarex.business.message.user.UserSnameUpdateMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺名称: sets the shop name (sname) with editAccountInfo. The field starts with the string
 * given to newInstance or, when that is empty, the current shop name. On success the cached user
 * gets the new name and UserSnameUpdateMsg lets the shop and account pages redraw it.
 */
public class SetEditFragment extends BaseHomeTabFragment {

    /**
     * Bundle key for the starting text; newInstance writes it and initialText reads it.
     */
    public static final String ARGS_STR = "str";

    private FragmentSetEditBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    /**
     * Passing null or "" makes the field fall back to the stored shop name.
     */
    public static SetEditFragment newInstance(String string) {
        Bundle args = new Bundle();
        args.putString(ARGS_STR, string);
        SetEditFragment fragment = new SetEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("店铺名称");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_edit, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // initialText trims the argument but not the stored name, so a stored name keeps any outer
        // spaces.
        mBinding.edit.setText(initialText());
        // Moves the cursor to the end of the filled text so typing appends, e.g. "Tea House" puts
        // it at 9.
        mBinding.edit.setSelection(mBinding.edit.getText().length());
        mBinding.submitTv.setOnClickListener(v -> onSubmit());
        return mBinding.getRoot();
    }

    /**
     * The argument, else the current shop name unless it is the "none" placeholder.
     */
    private String initialText() {
        // getArguments is null when the fragment was built without newInstance.
        String str = getArguments() == null ? null : getArguments().getString(ARGS_STR);
        if (!TextUtils.isEmpty(str)) {
            return str.trim();
        }
        LoginUserBean user = UserInfoUtil.getUser();
        // A stored name equal to the current_none string counts as no name, so the field starts
        // empty instead of holding it.
        if (user != null && !TextUtils.isEmpty(user.getSname())
                && !StringUtils.equals(user.getSname(), ResUtils.getStringFromRes(R.string.current_none))) {
            return user.getSname();
        }
        return "";
    }

    private void onSubmit() {
        // Trimming makes whitespace-only input empty, e.g. "  " becomes "" and gets the warning
        // toast.
        String sname = mBinding.edit.getText().toString().trim();
        if (TextUtils.isEmpty(sname)) {
            ToastUtils.getInstance().showShortToast("请输入店铺名称", ToastType.Warn);
            return;
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            return;
        }
        // Only the sname key is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("sname", sname);
        AccountEdit.save(this, map, () -> {
            // Reads the cached user again at callback time and saves it back through setUser. A
            // null user skips the cache, but the message and toast still follow.
            LoginUserBean user = UserInfoUtil.getUser();
            if (user != null) {
                user.setSname(sname);
                UserInfoUtil.setUser(user);
            }
            EventBus.getDefault().post(new UserSnameUpdateMsg());
            ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success);
            // Hides the keyboard before pop so it does not stay open over the previous page.
            KeyboardUtils.hideSoftInput(_mActivity);
            pop();
        });
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
