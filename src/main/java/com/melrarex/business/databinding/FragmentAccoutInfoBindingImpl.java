/*
 * Binds the account info layout: it finds the views, writes the user's address, phone, shop name,
 * user name and industry or brand name into text views, and sizes the status bar strip. Every
 * change sets bits in mDirtyFlags under a lock, through setUser, observable field callbacks or
 * invalidateAll, and then requests a rebind. executeBindings later reads and clears those bits and
 * updates only the views whose inputs changed. Bits 0x1 (user), 0x4 (user field 2) and 0x8 (full
 * refresh) come from outside. Bits 0x10 and 0x20 are set only inside executeBindings, where they
 * choose between the industry name and the brand name.
 */
package com.melrarex.business.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.bind.AppComponent;
import com.ralnozo.core.bean.user.LoginUserBean;

public class FragmentAccoutInfoBindingImpl extends FragmentAccoutInfoBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The included title bar sits inside view slot 1 (llTitleLayout) and its nested binding goes
    // into slot 8 of the 24-slot array.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {R.layout.include_title_bar});
    // Views that have an id but no binding expression, mapped to slots 9 to 23; slots 0 to 7 are
    // the root and the tagged views that receive values.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.user_cover_iv, 9);
    sViewsWithIds.put(R.id.civ_mask, 10);
    sViewsWithIds.put(R.id.uname_set, 11);
    sViewsWithIds.put(R.id.rl_user_type, 12);
    sViewsWithIds.put(R.id.user_type_title, 13);
    sViewsWithIds.put(R.id.tv_mainuser, 14);
    sViewsWithIds.put(R.id.fl_user_type, 15);
    sViewsWithIds.put(R.id.fl_industry, 16);
    sViewsWithIds.put(R.id.tv_industry_title, 17);
    sViewsWithIds.put(R.id.industry_set, 18);
    sViewsWithIds.put(R.id.vv_industry, 19);
    sViewsWithIds.put(R.id.shop_name_set, 20);
    sViewsWithIds.put(R.id.address_set, 21);
    sViewsWithIds.put(R.id.phone_set, 22);
    sViewsWithIds.put(R.id.setPwd_layout, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAccoutInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 24-element array by slot, which the private
    // constructor then casts into typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentAccoutInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 means two tracked observables: local field 0 is the user and local field 1 is the
    // title bar binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[23]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[19]
        );
    // Fails at construction, not at the first bind, when the binding component cannot supply the
    // AppComponent that executeBindings calls for the status bar.
    ensureBindingComponentIsNotNull(AppComponent.class);
    // Clears the layout tags that mapBindings used to find these views, so the tags do not stay on
    // the views.
    this.addressTv.setTag(null);
    this.industryNameTv.setTag(null);
    this.llTitleLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.phoneTv.setTag(null);
    this.shopNameTv.setTag(null);
    this.statusBar.setTag(null);
    this.tvAccountInfoName.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial dirty state with the full refresh bit, so the first pass binds
    // every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so only 0x8 remains; because 0x8 falls inside both the 0x9 and
        // 0xd masks, every text is still rebound, along with the status bar.
        mDirtyFlags = 0x8L;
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
    // The nested title bar counts as pending even when this binding's own bits are clear.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 45 is the variable id this class uses for the user, the same id it passes to
      // notifyPropertyChanged; any other id is reported as not set.
      if (45 == variableId) {
          setUser((LoginUserBean) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable LoginUserBean User) {
    // Moves the observable registration in slot 0 from the old user to the new one before the
    // field is replaced, so change callbacks come only from the current user.
    updateRegistration(0, User);
    this.mUser = User;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding that the user property changed, then schedules the pass
    // that applies bit 0x1.
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Sends an observable callback to a handler by local field slot; returning true makes the
    // runtime schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeUser((LoginUserBean) object, fieldId);
        case 1 :
            return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUser(LoginUserBean User, int fieldId) {
    // fieldId 0 means a change to the whole object, so it sets the same bit as a new user and all
    // of its texts are refreshed.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 2) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
    // Any whole-object change on the title bar marks bit 0x2; other field ids are ignored.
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
    // Takes and clears the bits in one locked step, so changes made during this pass set new bits
    // and lead to another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int TitleBarCommentCountViewVisibilityEmptyInt0 = 0;
    java.lang.String userIndustryName = null;
    boolean userIsBrandUser0 = false;
    com.ralnozo.core.bean.user.LoginUserBean user = mUser;
    java.lang.String userPhone = null;
    java.lang.String userBrandName = null;
    java.lang.String userUname = null;
    java.lang.String userFormatAddress = null;
    java.lang.String userSname = null;

    // Only a full refresh reads the status bar height.
    if ((dirtyFlags & 0x8L) != 0) {
            // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
            TitleBarCommentCountViewVisibilityEmptyInt0 = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
    }
    // For 0x1 or 0x8, asks a static helper, not the user object, whether the account is a brand
    // account, then sets 0x20 for a brand account or 0x10 otherwise so that only the needed name
    // is read below.
    if ((dirtyFlags & 0x9L) != 0) {
            // read com.ralnozo.core.utils.UserInfoUtil.isBrandsUser()
            userIsBrandUser0 = com.ralnozo.core.utils.UserInfoUtil.isBrandsUser();
        if ((dirtyFlags & 0x9L) != 0) {
            if (userIsBrandUser0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // Example: with only 0x4 set, 0x4 & 0xd is nonzero but 0x4 & 0x9 is zero, so only getUname
    // runs. With 0x1 set, the address, shop name, phone and user name are all read. With a null
    // user every value stays null.
    if ((dirtyFlags & 0xdL) != 0) {
        if (((dirtyFlags & 0x9L) != 0)) {
                if (user != null) {
                    // read user.formatAddress()
                    userFormatAddress = user.formatAddress();
                    // read user.sname
                    userSname = user.getSname();
                    // read user.onSetPhoneNumber()
                    userPhone = user.onSetPhoneNumber();
                }
        }
                if (user != null) {
                    // read user.uname
                    userUname = user.getUname();
                }
    }
    if ((dirtyFlags & 0x10L) != 0) {
                if (user != null) {
                    // read user.industry_name
                    userIndustryName = user.getIndustry_name();
                }
    }
    if ((dirtyFlags & 0x20L) != 0) {
                if (user != null) {
                    // read user.mname
                    userBrandName = user.getMname();
                }
    }
    // Picks the displayed name: mname for a brand account, industry_name otherwise; the value not
    // chosen was never read.
    if ((dirtyFlags & 0x9L) != 0) {
            // read com.ralnozo.core.utils.UserInfoUtil.isBrandsUser() ? user.mname : user.industry_name
            userIndustryName = userIsBrandUser0 ? userBrandName : userIndustryName;
    }

    // Each of these four texts is set on 0x1 or 0x8; with a null user they are set to null.
    if ((dirtyFlags & 0x9L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, userFormatAddress);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.industryNameTv, userIndustryName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, userPhone);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameTv, userSname);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The status bar's visibility and height go through adapters on AppComponent, which is why
        // the constructor requires that component.
        this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
        this.mBindingComponent.getAppComponent().setHeight(this.statusBar, TitleBarCommentCountViewVisibilityEmptyInt0);
    }
    // The name view uses the wider mask, so it also refreshes on the user field 2 change alone.
    if ((dirtyFlags & 0xdL) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountInfoName, userUname);
    }
    // Runs any pending work in the nested title bar after this binding's own views are updated.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): titleBar
      flag 2 (0x4L): user field 2
      flag 3 (0x8L): invalidate all
      flag 4 (0x10L): not a brand user
      flag 5 (0x20L): brand user
    flag mapping end*/
}
