package com.melrarex.business.viewmodel;

/**
 * Create only through ViewModelManager.getViewModel, so that onCreated runs.
 */
public interface ViewModelFactory {

	/**
	 * 通过 id 创建对应的 ViewModel
	 */
	<T extends ViewModel> T createViewModel(String id);

	/**
	 * 当前 ViewModel Factory Id
	 * 全局唯一
	 */
	String getId();

}
