/*
 * Receives per-id callbacks from ViewModelManager, which calls onAction and onVmDestroy on the
 * main thread.
 */
package com.melrarex.business.viewmodel;

public interface ViewHandle {
    void onVmCreate(String VmName, ViewModel viewModel);
    void onVmDestroy(String VmName, ViewModel viewModel);
    void onAction(String VmName, String action, Object... param);
}
