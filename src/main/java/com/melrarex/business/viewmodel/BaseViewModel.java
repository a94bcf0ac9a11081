/*
 * Keeps one page state for data binding and links a view model to the ViewModelManager and the
 * default EventBus. onCreated stores the manager and registers on the bus, and onDestroy
 * unregisters and drops the manager and fragment, so sendAction and onGlobal delivery only work
 * between the two calls. setPageState is the only writer of the state.
 */
package com.melrarex.business.viewmodel;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.message.GlobalMessage;
import com.ralnozo.core.base.BaseModel;
import com.ralnozo.core.message.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Data 数据化的Base Page ViewModel，提供 Page 的简单状态处理
 */
public abstract class BaseViewModel extends BaseModel implements ViewModel {

	public static final int PAGE_NORMAL = 0;
	public static final int PAGE_NET_ERROR = 1;
	public static final int PAGE_NO_DATA = 2;
	public static final int PAGE_PARAMETER_ERROR = 3;


	private ViewModelManager mManager;
	private int mPageState = PAGE_NORMAL;
	public LavaBaseFragment mFragment;
	public Context mContext;

	public BaseViewModel() {
	}


	@Bindable
	public int getPageState() {
		return mPageState;
	}

	/**
	 * No range check: a value outside 0 to 3 makes every isPage* getter return false.
	 */
	public void setPageState(int pageState) {
		this.mPageState = pageState;
		// 通知所有与页面状态相关的绑定属性
		notifyPropertyChanged(10);
		notifyPropertyChanged(48);
		notifyPropertyChanged(12);
		notifyPropertyChanged(38);
		notifyPropertyChanged(20);
	}

	/**
	 * 是否为正常状态
	 */

	@Bindable
	public boolean isPageNormal() {
		return mPageState == PAGE_NORMAL;
	}


	/**
	 * 网络不好，或者断网状态
	 */
	@Bindable
	public boolean isPageNetError() {
		return mPageState == PAGE_NET_ERROR;
	}

	/**
	 * 当前数据列表为空
	 */
	@Bindable
	public boolean isPageNoData() {
		return mPageState == PAGE_NO_DATA;
	}

	/**
	 * json 解析失败.传入的参数错误
	 */
	@Bindable
	public boolean isPageParameterError() {
		return mPageState == PAGE_PARAMETER_ERROR;
	}

	@Override
	public void onCreated(@NonNull ViewModelManager manager) {
		this.mManager = manager;
		// EventBus throws on registering the same object twice, so this must run once per
		// instance, paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	public ViewModelManager getManager() {
		return mManager;
	}

	@Override
	public void sendMessage(Message msg) {
		EventBus.getDefault().post(msg);
	}

	@Override
	public void onDestroy(@NonNull ViewModelManager manager) {
		EventBus.getDefault().unregister(this);
		if (mManager != null) {
			mManager = null;
		}

		if (mFragment != null) {
			mFragment = null;
		}
	}


	@Override
	public void onRegistered(@NonNull ViewHandle handle) {

	}

	@Override
	public void onUnRegistered(@NonNull ViewHandle handle) {

	}

	@Override
	public void sendAction(String action, Object... param) {
		// Valid only between onCreated and onDestroy; the manager resolves this instance's id and
		// delivers the action to that id's handles on the main thread.
		mManager.sendActionToHandles(this, action, param);
	}

	public void setFragment(LavaBaseFragment fragment) {
		this.mFragment = fragment;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	@Subscribe
	public void onGlobal(GlobalMessage of) {
	}


}
