/*
 * Binds a DJBean to the fragment_dj_detail views: setBean or setVariable store the bean and set a
 * dirty bit, requestRebind schedules executeBindings, and that pass turns bean.b_subscribe into
 * the selected state and text of tvFocus. Pending work lives as bits in mDirtyFlags, guarded by
 * synchronized(this), so setters may run on another thread while view writes happen in the binding
 * pass. The two includes are observed as local fields 0 and 1 and are invalidated, queried and
 * executed together with this binding.
 */
package com.melrarex.business.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;

/**
 * 12 slots: 0 is the root;
 * 1 tvFocus (tag), 2 mboundView2 (tag), 3 titleBar (include include_title_bar in slot 2),
 * 4 llNoNet (include layout_empty_home in slot 0), 5 flContent (id fl_content),
 * 6 appBarLayout (id app_bar_layout), 7 collapsingToolbarLayout (id collapsing_toolbar_layout),
 * 8 img (id img), 9 tvDes (id tv_des), 10 pstsTab (id psts_tab), 11 vpContent (id vp_content).
 */
public class FragmentDjDetailBindingImpl extends FragmentDjDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call names the slot whose view holds an include, the include's layout
        // name, the slot its binding fills and its layout id, so mapBindings builds titleBar and
        // llNoNet as bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_home"},
            new int[] {4},
            new int[] {R.layout.layout_empty_home});
        sIncludes.setIncludes(2, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.tv_des, 9);
        sViewsWithIds.put(R.id.psts_tab, 10);
        sViewsWithIds.put(R.id.vp_content, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentDjDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDjDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two observed local fields that onFieldChange handles for
        // titleBar and llNoNet; the casts follow the slot numbers the static tables assigned.
        super(bindingComponent, root, 2
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.melrarex.business.databinding.LayoutEmptyHomeBinding) bindings[4]
            , (com.melrarex.business.view.PagerSlidingTabStrip1) bindings[10]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvFocus.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it later from the root view.
        setRootTag(root);
        // Sets the invalidate-all bit so the first binding pass writes tvFocus even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x8L;
        }
        // Includes keep their own dirty bits, so they are invalidated separately; otherwise only
        // this layout's views would be rewritten.
        titleBar.invalidateAll();
        llNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, matching executeBindings, which
        // runs both includes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the bean property id; any other id returns false, and a non-DJBean object for 28
        // fails the cast with ClassCastException.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.search.DJBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.search.DJBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property 28 to callbacks registered on this binding, then schedules the pass
        // that rewrites tvFocus.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor count of 2: 0 is titleBar, 1 is llNoNet;
        // returning true makes the runtime request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLlNoNet((com.melrarex.business.databinding.LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 counts as a change; the bit 0x1 it sets is not in the 0xc mask, so it
        // marks the binding pending without rewriting tvFocus.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlNoNet(com.melrarex.business.databinding.LayoutEmptyHomeBinding LlNoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change made during this pass sets fresh bits
        // and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bean once so the whole pass uses the same object even if setBean runs
        // meanwhile.
        com.ralnozo.core.bean.search.DJBean bean = mBean;
        boolean beanB_subscribe = false;
        java.lang.String beanB_subscribeTvFocusAttentionTvYesTvFocusAttentionTvNo = null;

        // Mask 0xc is bean (0x4) or invalidate all (0x8); for example after the constructor only
        // 0x8 is set and this block still runs.
        if ((dirtyFlags & 0xcL) != 0) {
                if (bean != null) {
                    // read bean.b_subscribe
                    beanB_subscribe = bean.getB_subscribe();
                }
                // bean.b_subscribe ? @string/attention_tv_yes : @string/attention_tv_no
                beanB_subscribeTvFocusAttentionTvYesTvFocusAttentionTvNo = beanB_subscribe ? tvFocus.getResources().getString(R.string.attention_tv_yes) : tvFocus.getResources().getString(R.string.attention_tv_no);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // A null bean leaves beanB_subscribe false, so tvFocus is unselected and shows
            // attention_tv_no.
            this.tvFocus.setSelected(beanB_subscribe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFocus, beanB_subscribeTvFocusAttentionTvYesTvFocusAttentionTvNo);
        }
        // The included layouts run their own pending bindings after this one.
        executeBindingsOn(titleBar);
        executeBindingsOn(llNoNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): llNoNet
        flag 2 (0x4L): bean
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
