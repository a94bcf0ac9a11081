/*
 * Binds the address editing layout, whose only bound values are the status bar strip's visibility
 * and height; its other views are only located. mapBindings fills a 9-slot array, the private
 * constructor casts the slots into fields, and invalidateAll marks a full refresh. executeBindings
 * applies the status bar values only when bit 0x2 (full refresh) is set, then forwards to the
 * nested title bar. Bit 0x1 records title bar changes.
 */
package com.melrarex.business.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.bind.AppComponent;

public class FragmentAddressEditBindingImpl extends FragmentAddressEditBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The title bar include sits inside slot 1 (llTitleLayout) and its binding takes slot 3 of the
    // 9-slot array.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
    // Views that only need lookup by id go in slots 4 to 8; slot 0 is the root and slot 2 is the
    // status bar.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.select_city_address, 4);
    sViewsWithIds.put(R.id.img, 5);
    sViewsWithIds.put(R.id.city_tv, 6);
    sViewsWithIds.put(R.id.edit, 7);
    sViewsWithIds.put(R.id.submit_tv, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 means one tracked observable, the title bar binding in local field slot 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[3]
        );
    // Checks at construction that the component provides AppComponent, because executeBindings
    // calls it for the status bar.
    ensureBindingComponentIsNotNull(AppComponent.class);
    this.llTitleLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.statusBar.setTag(null);
    setRootTag(root);
    // Sets the dirty bits to 0x2 so the first pass sizes and shows or hides the status bar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; the title bar is invalidated
        // directly on the next line.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also counts pending work in the nested title bar binding.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
    // A whole-object change on the title bar sets 0x1 and returns true, so the runtime schedules a
    // rebind.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits together, so changes that arrive during the pass lead to another
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int TitleBarCommentCountViewVisibilityEmptyInt0 = 0;

    // Reads the height only on a full refresh; otherwise it stays 0 and is not applied, since the
    // same bit also guards the setter below.
    if ((dirtyFlags & 0x2L) != 0) {
            // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
            TitleBarCommentCountViewVisibilityEmptyInt0 = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
        this.mBindingComponent.getAppComponent().setHeight(this.statusBar, TitleBarCommentCountViewVisibilityEmptyInt0);
    }
    // The nested title bar still runs its own pending bindings on passes where this binding
    // changes nothing.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
