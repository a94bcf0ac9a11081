/*
 * Concrete binding for the create-folder layout that sends clicks on btnCancle, btnSave, clayout
 * and rlContent to the Popup_CreateCollectFolder set as popwindow. The constructor maps views into
 * a 7-slot array, passes them to the parent and calls invalidateAll so the first pass runs.
 * setPopwindow raises a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * and reassigns the four click listeners through a cached OnClickListenerImpl. No field is
 * observed, so onFieldChange always reports no change.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.R;

/**
 * <p>新建收藏文件夹</p>
 */
public class PopCreateCollectFolderBindingImpl extends PopCreateCollectFolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.vv_base, 4);
    sViewsWithIds.put(com.telredor.radio.playerlib.R.id.iv_icon, 5);
    sViewsWithIds.put(R.id.edt_folder_name, 6);
  }

  // variables
  private OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;
  // update flag
  private long mDirtyFlags = -1L;


  public PopCreateCollectFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PopCreateCollectFolderBindingImpl(DataBindingComponent bindingComponent, View
      root, Object[] bindings) {
    // Zero observed local fields, consistent with onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[4]
    );
    this.btnCancle.setTag(null);
    this.btnSave.setTag(null);
    this.clayout.setTag(null);
    this.rlContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 means a new popwindow and 0x2 a full invalidate; executeBindings tests both with
      // the mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (21 == variableId) {
      setPopwindow((com.melrarex.business.dialog.Popup_CreateCollectFolder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPopwindow(@Nullable com.melrarex.business.dialog.Popup_CreateCollectFolder popwindow) {
    this.mPopwindow = popwindow;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melrarex.business.dialog.Popup_CreateCollectFolder popwindow = mPopwindow;

    // Example: the first pass after construction sees 0x2, and 0x2 & 0x3 is 2, so listeners are
    // assigned even if popwindow is still null, which leaves the four views with a null listener.
    if ((dirtyFlags & 0x3L) != 0) {
      OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener = null;
      if ((dirtyFlags & 0x3L) != 0) {

        // With no dialog the views get a null listener, so their clicks are not forwarded.
        if (popwindow == null) {
          mPopwindowOnClickAndroidViewViewOnClickListener = null;
        } else {
          // The wrapper is created once and kept, so a new dialog only retargets it.
          mPopwindowOnClickAndroidViewViewOnClickListener = this.mPopwindowOnClickAndroidViewViewOnClickListener;
          if (mPopwindowOnClickAndroidViewViewOnClickListener == null) {
            mPopwindowOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            this.mPopwindowOnClickAndroidViewViewOnClickListener = mPopwindowOnClickAndroidViewViewOnClickListener;
          }
          mPopwindowOnClickAndroidViewViewOnClickListener = mPopwindowOnClickAndroidViewViewOnClickListener.setValue(popwindow);
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        this.btnCancle.setOnClickListener(mPopwindowOnClickAndroidViewViewOnClickListener);
        this.btnSave.setOnClickListener(mPopwindowOnClickAndroidViewViewOnClickListener);
        this.clayout.setOnClickListener(mPopwindowOnClickAndroidViewViewOnClickListener);
        this.rlContent.setOnClickListener(mPopwindowOnClickAndroidViewViewOnClickListener);
      }
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.melrarex.business.dialog.Popup_CreateCollectFolder value;

    public OnClickListenerImpl setValue(com.melrarex.business.dialog.Popup_CreateCollectFolder value) {
      this.value = value;
      // Returning null for a null dialog keeps the views from holding a wrapper that has no
      // target.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Each click, together with its view, goes to the dialog's onClick.
      this.value.onClick(arg0);
    }
  }
}
