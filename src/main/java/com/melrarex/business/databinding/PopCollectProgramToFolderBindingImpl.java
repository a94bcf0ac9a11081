/*
 * Concrete binding that locates the program-to-folder views and attaches the click listener to
 * four of them. The constructor maps views into a 13-slot array, hands them to the parent, then
 * calls invalidateAll so the first executeBindings pass runs. Setters and observed field changes
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and,
 * when the listener or full-invalidate bit is set, wraps the current listener in a reused
 * OnClickListenerImpl for clayout, tvCancle, tvCreateNewFolder and tvDone. Every access to
 * mDirtyFlags happens under the object's lock.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telredor.radio.playerlib.R;
import com.ralnozo.core.bean.program.CollectProgramBean;

/**
 * <p>收藏节目到指定文件夹</p>
 */
public class PopCollectProgramToFolderBindingImpl extends PopCollectProgramToFolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(com.melrarex.business.R.id.rl_program_info, 5);
    sViewsWithIds.put(com.melrarex.business.R.id.tv_program_name, 6);
    sViewsWithIds.put(com.melrarex.business.R.id.tv_program_song_num, 7);
    sViewsWithIds.put(com.melrarex.business.R.id.iv_program_cover, 8);
    sViewsWithIds.put(com.melrarex.business.R.id.vv_line, 9);
    sViewsWithIds.put(com.melrarex.business.R.id.tv_collect_folder_notice, 10);
    sViewsWithIds.put(com.melrarex.business.R.id.rclv_collect_folder, 11);
    sViewsWithIds.put(com.melrarex.business.R.id.vv, 12);
  }

  // variables
  private OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;
  // update flag
  private long mDirtyFlags = -1L;


  public PopCollectProgramToFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the length of the bindings array, one slot for each index 0 to 12 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PopCollectProgramToFolderBindingImpl(DataBindingComponent bindingComponent, View
      root, Object[] bindings) {
    // The 1 declares a single observed local field, slot 0, which onFieldChange routes to
    // onChangeProgram.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[8]
        , (android.support.v7.widget.RecyclerView) bindings[11]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[9]
    );
    this.clayout.setTag(null);
    this.tvCancle.setTag(null);
    this.tvCreateNewFolder.setTag(null);
    this.tvDone.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit layout: 0x1 is a program field change, 0x2 a new listener and 0x4 a full invalidate.
      // Assigning replaces any pending bits, which is enough because 0x4 alone passes the 0x6 test
      // in executeBindings.
      mDirtyFlags = 0x4L;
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
    // Unknown ids return false, so the caller can tell that the variable does not belong to this
    // layout.
    if (21 == variableId) {
      setPopwindow((View.OnClickListener) variable);
    } else if (11 == variableId) {
      setProgram((CollectProgramBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPopwindow(@Nullable View.OnClickListener popwindow) {
    this.mPopwindow = popwindow;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setProgram(@Nullable com.ralnozo.core.bean.program.CollectProgramBean program) {
    // Only stores the reference, which getProgram returns; executeBindings does not read the
    // program.
    this.mProgram = program;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeProgram((CollectProgramBean) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 sets bit 0x1 and reports a change; other ids return false. Bit 0x1 lies outside
   * the 0x6 mask, so on its own it causes no view update.
   */
  private boolean onChangeProgram(CollectProgramBean Program, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so any bit a setter raises during this pass
    // remains for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener popwindow = mPopwindow;

    // Example: after only setPopwindow, dirtyFlags is 0x2, and 0x2 & 0x6 is 2, so the listeners
    // are reassigned; after only a program change, 0x1 & 0x6 is 0 and nothing runs.
    if ((dirtyFlags & 0x6L) != 0) {
      OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener = null;
      if ((dirtyFlags & 0x6L) != 0) {

        // A null listener clears the click handlers on all four views instead of leaving an older
        // wrapper attached.
        if (popwindow == null) {
          mPopwindowOnClickAndroidViewViewOnClickListener = null;
        } else {
          // The wrapper is cached in the field and reused, so a later listener change only
          // retargets it rather than allocating a new one.
          mPopwindowOnClickAndroidViewViewOnClickListener = this.mPopwindowOnClickAndroidViewViewOnClickListener;
          if (mPopwindowOnClickAndroidViewViewOnClickListener == null) {
            mPopwindowOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            this.mPopwindowOnClickAndroidViewViewOnClickListener = mPopwindowOnClickAndroidViewViewOnClickListener;
          }
          mPopwindowOnClickAndroidViewViewOnClickListener = mPopwindowOnClickAndroidViewViewOnClickListener.setValue(popwindow);
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        this.clayout.setOnClickListener(mPopwindowOnClickAndroidViewViewOnClickListener);
        this.tvCancle.setOnClickListener(mPopwindowOnClickAndroidViewViewOnClickListener);
        this.tvCreateNewFolder.setOnClickListener(mPopwindowOnClickAndroidViewViewOnClickListener);
        this.tvDone.setOnClickListener(mPopwindowOnClickAndroidViewViewOnClickListener);
      }
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener value;

    /**
     * Returns null for a null target, so views never receive a wrapper whose onClick has nothing
     * to call.
     */
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
