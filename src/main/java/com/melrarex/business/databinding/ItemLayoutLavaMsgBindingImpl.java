/*
 * Binds a LavaMsgBean to one message row: a RelativeLayout root holding an unread-mark image and
 * title, content and time text views. setBean and invalidateAll raise bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock and, if
 * either bit is set, writes all four views from the current bean. The bean is the only variable,
 * no observable fields are tracked, and mapBindings finds the views through the layout's binding
 * tags rather than through an id table.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.utils.TimeUtils;

public class ItemLayoutLavaMsgBindingImpl extends ItemLayoutLavaMsgBinding {

    /**
     * Both lookup tables are null: there are no included layouts, and every view this binding
     * needs carries a binding tag, so no id table is required.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemLayoutLavaMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 unread mark, 2 title, 3 content, 4 time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array from mapBindings and hands the slots to the parent in the parent's
     * parameter order, not by slot number, so slot 2 (title) comes last.
     */
    private ItemLayoutLavaMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other code; setRootTag then stores this binding on the root so it can be found from
        // the view.
        this.mboundView0.setTag(null);
        this.ivMsgNew.setTag(null);
        this.tvMsgContent.setTag(null);
        this.tvMsgTime.setTag(null);
        this.tvMsgTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone marks everything stale, and the 0x3 mask
                // in executeBindings still covers it. The constructor's call also overwrites the
                // all-ones initial value, so the first pass sees 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setBean until the
            // next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: id of the bean variable
        if (28 == variableId) {
            // Any other id leaves the bean unchanged and returns false; an object of another type
            // makes this cast throw ClassCastException.
            setBean((LavaMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable LavaMsgBean Bean) {
        // The field is written before the dirty bit is raised, so the pass that the bit triggers
        // reads this bean; null is allowed and empties the row.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no change callback asks for a
        // rebind; bean changes reach the views only through setBean.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setBean that arrives while the views
            // below are being written raises a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LavaMsgBean bean = mBean;
        java.lang.String title = null;
        java.lang.String content = null;
        java.lang.String time = null;
        // Defaults kept when bean is null: all three texts null, which leaves those views empty,
        // and the mark hidden.
        int ivMsgNewVisibility = View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {
                // Reads every field in one pass. For time, the date formatter gets create_time
                // times 1000 while geAmOrPmStr gets it unscaled, so a value of 90 is passed as
                // 90000 and as 90.
                if (bean != null) {
                    // read bean.title, bean.content
                    title = bean.getTitle();
                    content = bean.getContent();
                    // create_time is in seconds: "MM月dd日 上午 hh:mm"
                    time = TimeUtils.formatDateInmmNoYear(bean.getCreate_time() * 1000) + " " + TimeUtils.geAmOrPmStr(bean.getCreate_time());
                    // the mark shows while the message is unread (is_read 0)
                    ivMsgNewVisibility = bean.getIs_read() == 0 ? View.VISIBLE : View.GONE;
                }
        }
        // Writes all four views together whichever bit was set, so after invalidateAll with a null
        // bean the row shows empty texts and no mark.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMsgNew.setVisibility(ivMsgNewVisibility);
            TextViewBindingAdapter.setText(this.tvMsgContent, content);
            TextViewBindingAdapter.setText(this.tvMsgTime, time);
            TextViewBindingAdapter.setText(this.tvMsgTitle, title);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
