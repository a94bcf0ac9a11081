package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds a TitleBarDisplay to include_title_bar. Eight slots: 0 the root, tags 1 ivPlayBack,
 * 2 tvTitle, 3 ivShare, 4 the bottom line; ids 5 ll_bg, 6 ll_titlebar, 7 tv_save.
 * The display is observed in local field 0, so a setter called on it after binding (the screens
 * set title and flags right after setDisplay) marks only the matching bit dirty.
 */
public class IncludeTitleBarBindingImpl extends IncludeTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.ll_bg, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.ll_titlebar, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_save, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPlayBack.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36: id of the "display" variable
        if (36 == variableId) {
            setDisplay((com.melrarex.business.module.common.bean.TitleBarDisplay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplay(@Nullable com.melrarex.business.module.common.bean.TitleBarDisplay Display) {
        // Moves the slot-0 observation to the new display, so its notifications reach
        // onChangeDisplay.
        updateRegistration(0, Display);
        this.mDisplay = Display;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplay((com.melrarex.business.module.common.bean.TitleBarDisplay) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplay(com.melrarex.business.module.common.bean.TitleBarDisplay Display, int fieldId) {
        // 0 (_all) marks the whole display dirty; the BR ids of its properties mark one bit each:
        // 13 title, 26 showTvTitle, 41 showPlayBack, 24 showIvShare, 19 hideLine.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayTitle = null;
        boolean displayShowTvTitle = false;
        int displayShowTvTitleViewVISIBLEViewGONE = 0;
        boolean displayShowPlayBack = false;
        int displayShowPlayBackViewVISIBLEViewGONE = 0;
        boolean displayShowIvShare = false;
        int displayShowIvShareViewVISIBLEViewGONE = 0;
        boolean displayHideLine = false;
        int displayHideLineViewGONEViewVISIBLE = 0;
        com.melrarex.business.module.common.bean.TitleBarDisplay display = mDisplay;

        // Each property is read when the whole display (0x1), that property, or a full rebind
        // (0x40) is dirty. A null display reads as no title and all flags false.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {

                    if (display != null) {
                        // read display.title
                        displayTitle = display.getTitle();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (display != null) {
                        // read display.showTvTitle
                        displayShowTvTitle = display.isShowTvTitle();
                    }


                    // read display.showTvTitle ? View.VISIBLE : View.GONE
                    displayShowTvTitleViewVISIBLEViewGONE = ((displayShowTvTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (display != null) {
                        // read display.showPlayBack
                        displayShowPlayBack = display.isShowPlayBack();
                    }


                    // read display.showPlayBack ? View.VISIBLE : View.GONE
                    displayShowPlayBackViewVISIBLEViewGONE = ((displayShowPlayBack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (display != null) {
                        // read display.showIvShare
                        displayShowIvShare = display.isShowIvShare();
                    }


                    // read display.showIvShare ? View.VISIBLE : View.GONE
                    displayShowIvShareViewVISIBLEViewGONE = ((displayShowIvShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (display != null) {
                        // read display.hideLine
                        displayHideLine = display.isHideLine();
                    }


                    // read display.hideLine ? View.GONE : View.VISIBLE
                    displayHideLineViewGONEViewVISIBLE = ((displayHideLine) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            this.ivPlayBack.setVisibility(displayShowPlayBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            this.ivShare.setVisibility(displayShowIvShareViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(displayHideLineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, displayTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            this.tvTitle.setVisibility(displayShowTvTitleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): display
        flag 1 (0x2L): display.title
        flag 2 (0x4L): display.showTvTitle
        flag 3 (0x8L): display.showPlayBack
        flag 4 (0x10L): display.showIvShare
        flag 5 (0x20L): display.hideLine
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
