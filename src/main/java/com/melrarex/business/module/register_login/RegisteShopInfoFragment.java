package com.melrarex.business.module.register_login;

import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;

/**
 * The shop-information step of registration. Nothing opens it in this version: the industry
 * screens (IndustrySelectFragment, CmIndustrySelectFragment) only compare their FROM argument
 * with its class name to log registration step 4.
 */
public class RegisteShopInfoFragment extends BaseHomeTabFragment {
}
