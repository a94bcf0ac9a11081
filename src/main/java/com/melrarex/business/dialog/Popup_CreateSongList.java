/*
 * Shows a bottom dialog with one text field for naming a song list, used both to create a new list
 * and to rename an existing one. The constructor that is called picks the mode: a songlist_id
 * other than -999 means edit, otherwise the song and origin program ids are sent on create.
 * initBasePopupWindow registers with EventBus, binds the layout and prepares the dialog builder,
 * and showAsDropDown must then be called to fill the field, toggle the keyboard and show the
 * dialog. Saving validates the name, sends the create or edit request, and on success closes the
 * dialog, which unregisters from EventBus and hides the keyboard.
 */
package com.melrarex.business.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melrarex.business.R;
import com.melrarex.business.databinding.PopCreateSongListBinding;
import com.melrarex.business.message.MeNewSongListOperateMessage;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.OnKeyClick;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.IDialog;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")

public class Popup_CreateSongList implements View.OnClickListener, TextWatcher {
    /**
     * Host for the dialog builder and the source of the input method service used to hide the
     * keyboard.
     */
    private Activity activit;
    boolean isShowSoftKey;
    private PopCreateSongListBinding mBinding;
    SYDialog sydialog;
    SYDialog.Builder sydialogBuilder;
    /**
     * -999 marks create mode; any other value is the id of the list being renamed and is sent to
     * editSongList.
     */
    private int songlist_id = -999;
    /**
     * showAsDropDown puts songListName into the field only when it is non-empty; song_id goes into
     * one of two addProgram arguments depending on tsidFlag.
     */
    private String songListName, song_id, origin_program_id;
    /**
     * Decides which addProgram slot gets song_id: with song_id "12", false sends (name, "12", "",
     * origin) and true sends (name, "", "12", origin). It must be set before save is clicked.
     */
    private boolean tsidFlag = false;

    public void setTsIdFlag(boolean tsidFlag) {
        this.tsidFlag = tsidFlag;
    }

    /**
     * Edit mode: song_id and origin_program_id stay null, since only editSongList is reached.
     */
    public Popup_CreateSongList(Activity activit, int songlist_id) {
        this.activit = activit;
        this.songlist_id = songlist_id;

        initBasePopupWindow();
    }

    /**
     * Create mode: songlist_id keeps its -999 default, so save takes the addProgram branch.
     */
    public Popup_CreateSongList(Activity activit, String song_id, String origin_program_id) {
        this.song_id = song_id;
        this.activit = activit;
        this.origin_program_id = origin_program_id;

        initBasePopupWindow();
    }

    /**
     * Registers with EventBus before anything else so handleMsg can receive the home-key message
     * while the dialog exists; the dismiss listener and closePopupWindow both unregister.
     */
    private void initBasePopupWindow() {
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_create_song_list, null, false);
        mBinding.setPopwindow(this);
        mBinding.edtFolderName.requestFocus();
        // The title reflects the mode fixed by the constructor; it is set once and not updated
        // later.
        mBinding.ivIcon.setText(songlist_id == -999 ? "新建歌单" : "编辑歌单");
        // Lets onTextChanged toggle the save button's selected state while typing.
        mBinding.edtFolderName.addTextChangedListener(this);
        sydialogBuilder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWindowBackgroundP(0.5f)//黑暗系数 手动设置背景灰度
                .setAnimStyle(R.style.AnimUp)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog iDialog, View view, int i) {
                        // The cancel button is wired on the view the builder produces, and it
                        // routes to onClick's close branch.
                        view.findViewById(R.id.btn_cancle).setOnClickListener(Popup_CreateSongList.this);
                    }
                })
                .setScreenWidthP(1.0f)//屏幕宽度的正比系数
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(() -> EventBus.getDefault().unregister(this));

        // Any key event, down or up of any key, dismisses the dialog and is consumed. sydialog is
        // assigned only in showAsDropDown, so this must not fire before the dialog is shown. This
        // path also unregisters from EventBus through closePopupWindow.
        mBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                closePopupWindow();
                return true;
            }
        });


    }

    /**
     * Runs on the main thread; only the "home_key_click" payload hides the keyboard.
     * closePopupWindow also calls it directly to reuse the same hiding code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(OnKeyClick message) {
        if (TextUtils.equals((String) message.getData(), "home_key_click") && mBinding != null) {
            InputMethodManager imm = (InputMethodManager) activit
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.edtFolderName.getWindowToken(), 0);
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void showAsDropDown() {

        // Clearing with an empty string when there is no name drops any text typed during an
        // earlier showing of the same instance.
        if (!TextUtils.isEmpty(songListName)) {
            mBinding.edtFolderName.setText(songListName);
        } else {
            mBinding.edtFolderName.setText("");
        }

        KeyboardUtils.toggleSoftInput(mBinding.edtFolderName);
        // Puts the cursor after the last character, for example at 3 for "abc".
        mBinding.edtFolderName.setSelection(mBinding.edtFolderName.getText().length());

        // sydialog is assigned only here, so closePopupWindow called before this only unregisters
        // and dismisses nothing.
        sydialog = sydialogBuilder.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                mBinding.edtFolderName.setText("");
                break;
            /**
             * 新建或编辑歌单
             * **/
            case R.id.btn_save:
                // The network check runs before name validation, so offline users see the network
                // toast even for an empty name.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if (mBinding == null) {
                    return;
                }
                final String addProgram = mBinding.edtFolderName.getText().toString().trim();
                if (TextUtils.isEmpty(addProgram)) {
                    ToastUtils.getInstance().showWarn("请输入歌单名称");
                    return;
                }

                // Rejects names shorter than 2 characters after trimming, for example " a "
                // becomes "a" of length 1.
                if (mBinding.edtFolderName.getText().toString().trim().length() < 2) {
                    ToastUtils.getInstance().showWarn("歌单名称为2到30个字以内");
                    return;
                }

                if (!TextUtils.isEmpty(addProgram)) {

                    // -999 selects creation; any other id renames that list.
                    if (songlist_id == -999) {

                        CollectAccess.addProgram(addProgram, tsidFlag ? "" : song_id, tsidFlag ? song_id : "", origin_program_id).subscribe(new ApiSubscribe<String>() {
                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof ApiException) {
                                    ApiException ex = (ApiException) e;
                                    ex.setErrorMessage(ex.getErrorMessage());
                                }
                                super.onError(e, "/client/program/selfBuildProgram", true);
                            }

                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                // Other subscribers learn of the new list through this message
                                // before the dialog closes.
                                EventBus.getDefault().post(new MeNewSongListOperateMessage());
                                ToastUtils.getInstance().showShortToast("创建成功", ToastType.Success);
                                closePopupWindow();
                            }
                        });

                    } else {

                        CollectAccess.editSongList(songlist_id, addProgram).subscribe(new ApiSubscribe<String>() {
                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof ApiException) {
                                    ApiException ex = (ApiException) e;
                                    ex.setErrorMessage(ex.getErrorMessage());
                                }
                                super.onError(e, "/client/program/editSelfBuildProgram", true);
                            }

                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success);
                                // The dialog closes before the listener runs, and the listener
                                // receives the trimmed name that was sent.
                                closePopupWindow();
                                if (updateListener != null) {
                                    updateListener.updateSuccess(addProgram);
                                }
                            }
                        });
                    }
                }
                break;
            // Cancel and the clayout view share the close path.
            case R.id.btn_cancle:
            case R.id.clayout:
                closePopupWindow();
                break;
        }
    }

    /**
     * Optional; only a successful edit calls it, creation does not.
     */
    UpdateListener updateListener;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface UpdateListener {
        void updateSuccess(String songlistName);
    }

    /**
     * Exceptions from unregister are discarded because the dismiss listener unregisters again and
     * this method can run more than once.
     */
    public void closePopupWindow() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        if (sydialog != null) {

            // Hides the keyboard through handleMsg with a synthesized home-key message, then
            // dismisses; this happens only after the dialog was shown.
            handleMsg((OnKeyClick) new OnKeyClick().putData("home_key_click"));
            sydialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the raw length, spaces included, so it only changes the button's look; save still
        // applies its own trimmed check.
        if (s.length() < 2) {
            mBinding.btnSave.setSelected(false);
        } else {
            mBinding.btnSave.setSelected(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
