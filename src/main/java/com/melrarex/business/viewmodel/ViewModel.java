/*
 * Contract a view model keeps with ViewModelManager, which calls onCreated after a factory builds
 * it and onDestroy when removing it; sendAction reaches the registered handles through that
 * manager.
 */
package com.melrarex.business.viewmodel;

import android.databinding.Observable;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ralnozo.core.message.Message;

public interface ViewModel extends Observable, Parcelable {
    void onCreated(@NonNull ViewModelManager manager);
    void onRegistered(@NonNull ViewHandle handle);
    void onUnRegistered(@NonNull ViewHandle handle);
    void onDestroy(@NonNull ViewModelManager manager);

    ViewModelManager getManager();

    void sendAction(String action, Object... param);
    void sendMessage(Message msg);
}
