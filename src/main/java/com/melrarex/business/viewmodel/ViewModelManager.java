/*
 * Process-wide registry that builds view models through factories, caches them by string id, and
 * tracks the view handles attached to each id. Handle callbacks and the destroy paths are posted
 * to the Android main thread through RxJava, while the lookups that lead to them run on the
 * calling thread. The model map is touched only in synchronized methods, and the handle sets are
 * changed only under a lock on the handle map.
 */
package com.melrarex.business.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.utils.CheckUtils;
import com.ralnozo.core.utils.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class ViewModelManager {
	private static final String TAG = "ViewModelManager";
	/**
	 * Keyed by factory id; a second factory with the same id replaces the first.
	 */
	private HashMap<String, ViewModelFactory> mFactors = new HashMap<>();
	private HashMap<String, ViewModel> mModels = new HashMap<>();

	/**
	 * Entries are never removed, so an id keeps its possibly empty set after its handles
	 * unregister or its model is destroyed.
	 */
	private HashMap<String, Set<ViewHandle>> mHandles = new HashMap<>();

	public void sendActionToHandles(final ViewModel viewModel, final String action, final Object... args) {
		final String id = findIdByVm(viewModel);
		if (TextUtils.isEmpty(id)) {
			return;
		}

		Set<ViewHandle> handleSet;
		synchronized (mHandles) {
			handleSet = mHandles.get(id);
			if (handleSet == null) {
				return;
			}
			// The copy lets the main-thread dispatch iterate a snapshot; a handle added after this
			// point misses the action.
			handleSet = new HashSet<>(handleSet);
		}

		Observable.from(handleSet)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ViewHandle>() {
					@Override
					public void call(ViewHandle viewHandle) {
						viewHandle.onAction(id, action, args);
					}
				});
	}

	/**
	 * Linear scan for the key holding this exact instance; null for a model not held here, which
	 * makes sendActionToHandles do nothing.
	 */
	private synchronized String findIdByVm(ViewModel viewModel) {
		if (viewModel == null || !mModels.containsValue(viewModel)) {
			return null;
		}

		Iterator<Map.Entry<String, ViewModel>> it = mModels.entrySet().iterator();
		Map.Entry<String, ViewModel> next;
		while (it.hasNext()) {
			next = it.next();
			if (next.getValue() == viewModel) {
				return next.getKey();
			}
		}

		return null;
	}

	private ViewModelManager() {
	}

	public static ViewModelManager init(@NonNull Context context) {
		return Stub.sViewModelManager;
	}


	/**
	 * 暂时只支持应用内存保存
	 */
	public static synchronized void cleanAll() {
		// Only empties the model map: factories and handle sets stay, and no model receives
		// onDestroy.
		Stub.sViewModelManager.removeAllViewModel();
	}

	private synchronized void removeAllViewModel() {
		mModels.clear();
	}

	@NonNull
	public static ViewModelManager getInstance() {
		// The holder always has an instance; this only refuses use before the application context
		// exists.
		if (LavaApplication.getContext() == null) {
			throw new IllegalStateException("must call init() to init ViewModelManager");
		}
		return Stub.sViewModelManager;
	}


	public ViewModelManager addFactory(@NonNull ViewModelFactory factory) {
		final String id = factory.getId();
		if (TextUtils.isEmpty(id)) {
			throw new IllegalArgumentException("ViewModelFactory id must not null");
		}
		mFactors.put(id, factory);
		return this;
	}

	/**
	 * Both lookups run under the lock, which keeps two threads from creating
	 * the same id twice. Factories are tried in HashMap order, and the first non-null result wins.
	 * Throws when no factory creates the id.
	 */
	@NonNull
	public synchronized <T extends ViewModel> T getViewModel(String vmId) {
		CheckUtils.checkStringNull(vmId);
		ViewModel viewModel = mModels.get(vmId);
		if (viewModel != null) {
			return (T) viewModel;
		}

		synchronized (this) {
			viewModel = mModels.get(vmId);

			if (viewModel != null) {
				return (T) viewModel;
			}

			ViewModel vm;
			for (ViewModelFactory factory : mFactors.values()) {
				// 如果兄弟factory能创建。就直接返回
				vm = factory.createViewModel(vmId);
				if (vm != null) {
					// onCreated runs before caching, so if it throws nothing is stored and the
					// next call tries the factories again.
					vm.onCreated(this);
					viewModel = vm;
					LogUtils.d(TAG, "viewModel onCreate vmId=" + vmId + " models count=" + mModels.size());
					break;
				}
			}

			if (viewModel == null) {
				throw new RuntimeException("not find can create viewModel factory by vmId =" + vmId);
			}
			mModels.put(vmId, viewModel);
			return (T) viewModel;
		}
	}

	/**
	 * 请求删除ViewModel，当前VM 的handle数量为 0.否则不删除.
	 * 删除 vm
	 */
	public synchronized void requestDestroyViewModel(final String vmId) {

		if (TextUtils.isEmpty(vmId)) {
			return;
		}

		final ViewModel viewModel = mModels.get(vmId);

		if (viewModel == null) {
			return;
		}

		// The handle count is read later on the main thread, so a handle registered before that
		// callback runs keeps the model alive.
		Observable.just(viewModel)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ViewModel>() {
					@Override
					public void call(ViewModel viewModel) {
						final Set<ViewHandle> handleSet = mHandles.get(vmId);

						if (handleSet == null || handleSet.size() == 0) {
							removeViewModel(vmId, viewModel);
						}
					}
				});
	}

	private synchronized void removeViewModel(final String vmId, final ViewModel viewModel) {

		// Skips when the id now maps to another instance, such as one rebuilt by getViewModel
		// after the destroy was queued.
		if (TextUtils.isEmpty(vmId) || mModels.get(vmId) != viewModel) {
			return;
		}

		if (viewModel != null) {
			viewModel.onDestroy(this);
		}
		mModels.remove(vmId);
		LogUtils.d(TAG, "viewModel onDestroy vmId=" + vmId + " models count=" + mModels.size());
	}


	// 不管以前使用过没有。直接删除。

	/**
	 * 删除以前创建的ViewModel。无论是否在Handle列表中
	 * 只提供给强制删除
	 */
	public synchronized void forceDestroyViewModel(@NonNull final ViewModel viewModel) {
		if (!mModels.containsValue(viewModel)) {
			return;
		}

		Iterator<Map.Entry<String, ViewModel>> it = mModels.entrySet().iterator();
		Map.Entry<String, ViewModel> next;
		String vmId = "";
		while (it.hasNext()) {
			next = it.next();
			if (next.getValue() == viewModel) {
				vmId = next.getKey();
				break;
			}
		}

		if (TextUtils.isEmpty(vmId)) {
			return;
		}

		final String finalVmId = vmId;
		// On the main thread each handle of the id gets onVmDestroy before removal; the handles
		// stay registered under the id.
		Observable.just(viewModel)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ViewModel>() {
					@Override
					public void call(ViewModel viewModel) {

						Set<ViewHandle> handles;
						synchronized (mHandles) {
							// Iterating a copy lets a handle unregister itself inside onVmDestroy.
							handles = new HashSet<>(getHandlesByVmId(finalVmId));
						}
						if (handles != null) {
							for (ViewHandle handle : handles) {
								handle.onVmDestroy(finalVmId, viewModel);
							}
						}
						removeViewModel(finalVmId, viewModel);
					}
				});

	}


	/**
	 * 获取ViewModel关联的HandleList。
	 *
	 * @param vmId ViewModel Id
	 * @return 关联的HandleList
	 */
	private Set<ViewHandle> getHandlesByVmId(final String vmId) {
		// Stores an empty set for an unknown id, so callers always get a live set to add to.
		synchronized (mHandles) {
			Set<ViewHandle> handleSet = mHandles.get(vmId);
			if (handleSet == null) {
				handleSet = new HashSet<>();
				mHandles.put(vmId, handleSet);
			}
			return handleSet;
		}
	}

	/**
	 * 注册handle到ViewModel对应的链表中，主要是更新UI使用
	 */
	public void registerHandle(String vmId, ViewHandle handle) {
		if (TextUtils.isEmpty(vmId) || handle == null) {
			return;
		}
		final Set<ViewHandle> handleSet = getHandlesByVmId(vmId);
		synchronized (mHandles) {
			// Registering the same handle twice keeps one entry, as judged by the handle's equals
			// and hashCode.
			handleSet.add(handle);
		}
	}

	/**
	 * 注销handle从ViewModel对应的链表中，主要是移除在当前ViewModel的使用
	 */
	public void unregisterHandle(String vmId, ViewHandle handle) {
		if (TextUtils.isEmpty(vmId)) {
			return;
		}

		Set<ViewHandle> handleSet = getHandlesByVmId(vmId);

		synchronized (mHandles) {
			handleSet.remove(handle);
		}
	}

	/**
	 * Holder class: the JVM creates the singleton on first access to Stub, once and thread-safely.
	 */
	private static final class Stub {
		private static ViewModelManager sViewModelManager = new ViewModelManager();
	}
}
