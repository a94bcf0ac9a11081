/*
 * Shows a bottom dialog with a name field for creating a collection folder or, when built with a
 * folder id and name, renaming that folder. The constructors store the optional id and name, then
 * build the binding and dialog builder and register on EventBus; showAsDropDown fills the field,
 * raises the keyboard and shows the dialog. Saving checks the trimmed name and calls addCollection
 * when no folder id was given, otherwise editCollection, and on success posts "folder_refresh" so
 * open folder lists reload. closePopupWindow and the dismiss listener both unregister from the
 * bus.
 */
package com.melrarex.business.dialog;

import android.animation.ObjectAnimator;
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
import android.widget.PopupWindow;

import com.melrarex.business.R;
import com.melrarex.business.databinding.PopCreateCollectFolderBinding;
import com.melrarex.business.message.CollectOperateMessage;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.OnKeyClick;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.IDialog;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.KeyboardChangeListener;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建收藏文件夹使用
 */
@SuppressLint("ValidFragment")
public class Popup_CreateCollectFolder implements View.OnClickListener, TextWatcher {
	private Activity activit;
	PopupWindow createPop;
	/**
	 * Null until showAsDropDown runs; closePopupWindow checks it before hiding the keyboard and
	 * dismissing.
	 */
	SYDialog sydialog;
	boolean isShowSoftKey;
	ObjectAnimator mObjectAnimator;

	private PopCreateCollectFolderBinding mBinding;
	private KeyboardChangeListener mKeyboardChangeListener;
	SYDialog.Builder sydialogBuilder;

	public Popup_CreateCollectFolder(Activity activit) {
		this.activit = activit;
		initBasePopupWindow();
	}

	private String dir_id;//文件夹id
	private String folder_name;//文件夹名称

	/**
	 * Edit mode: a non-empty dir_id sends save to editCollection, and folder_name prefills the
	 * field.
	 */
	public Popup_CreateCollectFolder(Activity activit, String dir_id, String folder_name) {
		this.activit = activit;
		this.dir_id = dir_id;
		this.folder_name = folder_name;
		initBasePopupWindow();
	}

	/**
	 * Registers on the bus first, so the home-key handler can close the keyboard while the dialog
	 * is open.
	 */
	private void initBasePopupWindow() {
		EventBus.getDefault().register(this);
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.pop_create_collect_folder, null, false);
		mBinding.setPopwindow(this);
		mBinding.edtFolderName.requestFocus();
		mBinding.edtFolderName.addTextChangedListener(this);

		sydialogBuilder = new SYDialog.Builder(activit).setDialogView(mBinding.getRoot())
				.setWindowBackgroundP(0.5f).setAnimStyle(R.style.AnimUp)
				.setCancelable(true).setCancelableOutSide(false).setBuildChildListener(new IDialog.OnBuildListener() {
					@Override
					public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
						View cancleView = view.findViewById(R.id.btn_cancle);
						cancleView.setOnClickListener(Popup_CreateCollectFolder.this);
					}
		}).setScreenWidthP(1.0f).setGravity(Gravity.BOTTOM)
				.setOnDismissListener(() -> EventBus.getDefault().unregister(this));
		// Any key event on the root, down or up, closes the dialog and is consumed.
		mBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				closePopupWindow();
				return true;
			}
		});
	}

	//捕获到home键，关闭键盘
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleMsg(OnKeyClick message) {
		// Only the "home_key_click" payload hides the keyboard; other OnKeyClick messages are
		// ignored.
		if (TextUtils.equals((String) message.getData(), "home_key_click")) {
			if (mBinding != null) {
				InputMethodManager inputManager = (InputMethodManager) activit.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(mBinding.edtFolderName.getWindowToken(), 0);
			}
		}
	}

	@SuppressLint("ObjectAnimatorBinding")
	public void showAsDropDown() {
		// A new folder starts with an empty field, and the selection below moves the cursor to the
		// end of any prefilled name.
		if (!TextUtils.isEmpty(folder_name)) {
			mBinding.edtFolderName.setText(folder_name);
		} else {
			mBinding.edtFolderName.setText("");
		}
		KeyboardUtils.toggleSoftInput(mBinding.edtFolderName);//获取到焦点弹出键盘
		mBinding.edtFolderName.setSelection(mBinding.edtFolderName.getText().length());
		sydialog = sydialogBuilder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clayout:
			case R.id.btn_cancle:
				closePopupWindow();
				break;
			case R.id.btn_save:
				// Checks run in order: network, then an empty trimmed name, then a name shorter
				// than 2 characters, each stopping with a warning before any request.
				if (!NetWorkUtils.isConnected()) {
					ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
					return;
				}
				if (mBinding != null) {
					String folder_name = mBinding.edtFolderName.getText().toString().trim();
					if (TextUtils.isEmpty(folder_name)) {
						ToastUtils.getInstance().showWarn("请输入收藏夹名称");
						return;
					} else if (mBinding.edtFolderName.getText().toString().trim().length() < 2) {
						ToastUtils.getInstance().showWarn("收藏夹名称为2到30个字以内");
						return;
					}
					if (!TextUtils.isEmpty(folder_name)) {
						// An empty dir_id means this popup was built for creating; otherwise the
						// same name goes to editCollection for that folder.
						if (TextUtils.isEmpty(dir_id)) {
							CollectAccess.addCollection(folder_name).subscribe(new ApiSubscribe<String>() {
								@Override
								public void onError(Throwable e) {
									if (e instanceof ApiException) {
										ApiException apiException = (ApiException) e;
										apiException.setErrorMessage(apiException.getErrorMessage());
									}
									super.onError(e, "/client/User/addCollection", true);
								}

								@Override
								public void onNext(String s) {
									super.onNext(s);
									// "folder_refresh" makes Popup_CollectProgramToFolder reload
									// its list so the new folder appears.
									EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
									ToastUtils.getInstance().showShortToast("创建成功", ToastType.Success);
									closePopupWindow();
								}
							});
						} else {
							CollectAccess.editCollection(dir_id, folder_name).subscribe(new ApiSubscribe<String>() {
								@Override
								public void onError(Throwable e) {
									if (e instanceof ApiException) {
										ApiException apiException = (ApiException) e;
										apiException.setErrorMessage(apiException.getErrorMessage());
									}
									super.onError(e, "/client/User/editCollection", true);
								}

								@Override
								public void onNext(String s) {
									super.onNext(s);
									ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success);
									EventBus.getDefault().post(new CollectOperateMessage().putData("folder_refresh"));
									closePopupWindow();
								}
							});
						}
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * The unregister call is wrapped so that a failing unregister does not stop the dialog from
	 * closing.
	 */
	public void closePopupWindow() {
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {

		}

		if (sydialog != null) {
			// Calls the home-key handler directly to hide the keyboard before the dismissal.
			handleMsg((OnKeyClick) new OnKeyClick().putData("home_key_click"));
			sydialog.dismiss();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Mirrors the 2-character minimum on the save button's selected state, but counts
		// untrimmed text: " a " has length 3 and selects the button, yet save trims it to "a" and
		// rejects it.
		if (s.length() < 2) {
			mBinding.btnSave.setSelected(false);
		} else {
			mBinding.btnSave.setSelected(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
