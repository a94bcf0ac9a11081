/*
 * Turns a view inflated from one of this package's data-binding layouts into the binding class
 * that wraps it, and answers the reverse lookups that the binding library asks of a mapper. A
 * layout resource id first becomes a small positive internal number through a static sparse table.
 * getDataBinder then switches on that number, checks the root view's tag string and builds the
 * matching BindingImpl. getLayoutId maps the same tag strings back to resource ids, and
 * convertBrIdToString maps bindable-property ids to names. collectDependencies hands back two
 * further mappers; the outer table is filled when the class loads, while the two nested lookup
 * tables are built on first use.
 */
package com.melrarex.business;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.databinding.ActivityAdLayoutBindingImpl;
import com.melrarex.business.databinding.ActivityApplyIndustryBindingImpl;
import com.melrarex.business.databinding.ActivityApplyLoginBindingImpl;
import com.melrarex.business.databinding.ActivityApplyStartBindingImpl;
import com.melrarex.business.databinding.ActivityCapture2BindingImpl;
import com.melrarex.business.databinding.ActivityConnDeviceWifiBindingImpl;
import com.melrarex.business.databinding.ActivityFindDeviceBindingImpl;
import com.melrarex.business.databinding.ActivityFrameworkBindingImpl;
import com.melrarex.business.databinding.ActivityMainBindingImpl;
import com.melrarex.business.databinding.ActivitySelectOutWifiBindingImpl;
import com.melrarex.business.databinding.ActivitySelectWifiConnBindingImpl;
import com.melrarex.business.databinding.ActivitySingleFragmentBindingImpl;
import com.melrarex.business.databinding.ActivitySplashLayoutBindingImpl;
import com.melrarex.business.databinding.ActivityUpgradeBindingImpl;
import com.melrarex.business.databinding.ActivityWebBindingImpl;
import com.melrarex.business.databinding.BackdoorBindingImpl;
import com.melrarex.business.databinding.FragmentAccountBindingImpl;
import com.melrarex.business.databinding.FragmentAccoutInfoBindingImpl;
import com.melrarex.business.databinding.FragmentAddressEditBindingImpl;
import com.melrarex.business.databinding.FragmentAllGenreListBindingImpl;
import com.melrarex.business.databinding.FragmentBrandDetailBindingImpl;
import com.melrarex.business.databinding.FragmentBrandsBindingImpl;
import com.melrarex.business.databinding.FragmentBrandsV3BindingImpl;
import com.melrarex.business.databinding.FragmentChangedIndustryListBindingImpl;
import com.melrarex.business.databinding.FragmentCleanCacheBindingImpl;
import com.melrarex.business.databinding.FragmentCollectBindingImpl;
import com.melrarex.business.databinding.FragmentCollectDetailBindingImpl;
import com.melrarex.business.databinding.FragmentDeviceMqttConnBindingImpl;
import com.melrarex.business.databinding.FragmentDeviceVolumeBindingImpl;
import com.melrarex.business.databinding.FragmentDjBrandsListBindingImpl;
import com.melrarex.business.databinding.FragmentDjDetailBindingImpl;
import com.melrarex.business.databinding.FragmentDjProgramListBindingImpl;
import com.melrarex.business.databinding.FragmentDownBindingImpl;
import com.melrarex.business.databinding.FragmentDownManagerBindingImpl;
import com.melrarex.business.databinding.FragmentDowningBindingImpl;
import com.melrarex.business.databinding.FragmentEnergyBindingImpl;
import com.melrarex.business.databinding.FragmentExploreBindingImpl;
import com.melrarex.business.databinding.FragmentExpoloreHotBindingImpl;
import com.melrarex.business.databinding.FragmentFeedbackBindingImpl;
import com.melrarex.business.databinding.FragmentFindPwdOneBindingImpl;
import com.melrarex.business.databinding.FragmentFindPwdThreeBindingImpl;
import com.melrarex.business.databinding.FragmentFindPwdTwoBindingImpl;
import com.melrarex.business.databinding.FragmentFollowListBindingImpl;
import com.melrarex.business.databinding.FragmentGenreListBindingImpl;
import com.melrarex.business.databinding.FragmentHardNetBindingImpl;
import com.melrarex.business.databinding.FragmentIndustryDetailBindingImpl;
import com.melrarex.business.databinding.FragmentIndustrySelectBindingImpl;
import com.melrarex.business.databinding.FragmentIndustryThreeLevelFragmentBindingImpl;
import com.melrarex.business.databinding.FragmentLabelListBindingImpl;
import com.melrarex.business.databinding.FragmentLavaMsgBindingImpl;
import com.melrarex.business.databinding.FragmentLavaMsgInfoBindingImpl;
import com.melrarex.business.databinding.FragmentLoginBindingImpl;
import com.melrarex.business.databinding.FragmentMainBindingImpl;
import com.melrarex.business.databinding.FragmentMineBindingImpl;
import com.melrarex.business.databinding.FragmentMyActivityBindingImpl;
import com.melrarex.business.databinding.FragmentMyFollowBindingImpl;
import com.melrarex.business.databinding.FragmentPhoneEditBindingImpl;
import com.melrarex.business.databinding.FragmentPhoneEditNoPwdBindingImpl;
import com.melrarex.business.databinding.FragmentPlanBindingImpl;
import com.melrarex.business.databinding.FragmentPlayingBindingImpl;
import com.melrarex.business.databinding.FragmentProgramListBindingImpl;
import com.melrarex.business.databinding.FragmentPwdEditBindingImpl;
import com.melrarex.business.databinding.FragmentRecordBindingImpl;
import com.melrarex.business.databinding.FragmentRecordTabBindingImpl;
import com.melrarex.business.databinding.FragmentRecycleviewBindingImpl;
import com.melrarex.business.databinding.FragmentRegisteShopInfoBindingImpl;
import com.melrarex.business.databinding.FragmentRegisteStepTwoBindingImpl;
import com.melrarex.business.databinding.FragmentRemoteControlBindingImpl;
import com.melrarex.business.databinding.FragmentScoreBindingImpl;
import com.melrarex.business.databinding.FragmentSearchBindingImpl;
import com.melrarex.business.databinding.FragmentSelectIndustryBindingImpl;
import com.melrarex.business.databinding.FragmentSelectIndustryChildNewBindingImpl;
import com.melrarex.business.databinding.FragmentSelectIndustryNewBindingImpl;
import com.melrarex.business.databinding.FragmentSetBindingImpl;
import com.melrarex.business.databinding.FragmentSetEditBindingImpl;
import com.melrarex.business.databinding.FragmentSetEditUnameBindingImpl;
import com.melrarex.business.databinding.FragmentSetNetworkBindingImpl;
import com.melrarex.business.databinding.FragmentSetPlayBindingImpl;
import com.melrarex.business.databinding.FragmentSettingBindingImpl;
import com.melrarex.business.databinding.FragmentTestBindingImpl;
import com.melrarex.business.databinding.FragmentUserTypeInfoBindingImpl;
import com.melrarex.business.databinding.FragmentVersionUpdateBindingImpl;
import com.melrarex.business.databinding.FragmentVoiceCallWaitingBindingImpl;
import com.melrarex.business.databinding.FragmentWebviewBindingImpl;
import com.melrarex.business.databinding.IncludeTitleBarBindingImpl;
import com.melrarex.business.databinding.IncludeTitleBarFrameworkBindingImpl;
import com.melrarex.business.databinding.ItemAllGenreBindingImpl;
import com.melrarex.business.databinding.ItemBrandsBindingImpl;
import com.melrarex.business.databinding.ItemChangeIndustryChildListBindingImpl;
import com.melrarex.business.databinding.ItemChangeIndustryListBindingImpl;
import com.melrarex.business.databinding.ItemCleanCachePlanBindingImpl;
import com.melrarex.business.databinding.ItemCollectLayoutBindingImpl;
import com.melrarex.business.databinding.ItemCollectProgramLayoutBindingImpl;
import com.melrarex.business.databinding.ItemDjBindingImpl;
import com.melrarex.business.databinding.ItemDotTabBindingImpl;
import com.melrarex.business.databinding.ItemFollowBrandsBindingImpl;
import com.melrarex.business.databinding.ItemFollowDjBindingImpl;
import com.melrarex.business.databinding.ItemFollowGenreBindingImpl;
import com.melrarex.business.databinding.ItemFollowIndustryBindingImpl;
import com.melrarex.business.databinding.ItemGenreListBindingImpl;
import com.melrarex.business.databinding.ItemHotGenreBindingImpl;
import com.melrarex.business.databinding.ItemIndustryChildrenLayoutBindingImpl;
import com.melrarex.business.databinding.ItemIndustryParentLayoutBindingImpl;
import com.melrarex.business.databinding.ItemIndustrySelectNewLayoutBindingImpl;
import com.melrarex.business.databinding.ItemLayoutCmindustryChildBindingImpl;
import com.melrarex.business.databinding.ItemLayoutIndustryBindingImpl;
import com.melrarex.business.databinding.ItemLayoutIndustryChildBindingImpl;
import com.melrarex.business.databinding.ItemLayoutLabelNormalBindingImpl;
import com.melrarex.business.databinding.ItemLayoutLabelSelectBindingImpl;
import com.melrarex.business.databinding.ItemLayoutLavaMsgBindingImpl;
import com.melrarex.business.databinding.ItemMinePlanBindingImpl;
import com.melrarex.business.databinding.ItemMineVoiceCallWaitingBindingImpl;
import com.melrarex.business.databinding.ItemPlanDowningBindingImpl;
import com.melrarex.business.databinding.ItemPlayerListLayoutBindingImpl;
import com.melrarex.business.databinding.ItemPlayingPlayingLayoutBindingImpl;
import com.melrarex.business.databinding.ItemRadioBindingImpl;
import com.melrarex.business.databinding.ItemRadioTagBindingImpl;
import com.melrarex.business.databinding.ItemRecordLayoutBindingImpl;
import com.melrarex.business.databinding.ItemSelectIndustyChildBindingImpl;
import com.melrarex.business.databinding.ItemUserDownLayoutBindingImpl;
import com.melrarex.business.databinding.ItemUserDowningBindingImpl;
import com.melrarex.business.databinding.LayoutBrandDetailContentBindingImpl;
import com.melrarex.business.databinding.LayoutBrandfragmentHeaderBindingImpl;
import com.melrarex.business.databinding.LayoutBrandfragmentHeaderLibraryBindingImpl;
import com.melrarex.business.databinding.LayoutDialogAdBindingImpl;
import com.melrarex.business.databinding.LayoutDialogAgreementBindingImpl;
import com.melrarex.business.databinding.LayoutDialogBindingImpl;
import com.melrarex.business.databinding.LayoutDialogDescBindingImpl;
import com.melrarex.business.databinding.LayoutDialogDownloadBindingImpl;
import com.melrarex.business.databinding.LayoutDialogDownloadMusicBindingImpl;
import com.melrarex.business.databinding.LayoutDialogScoreBindingImpl;
import com.melrarex.business.databinding.LayoutDialogSwitchIndustryBindingImpl;
import com.melrarex.business.databinding.LayoutDownCompletePopupBindingImpl;
import com.melrarex.business.databinding.LayoutEmptyHomeBindingImpl;
import com.melrarex.business.databinding.LayoutEmptyPlanBindingImpl;
import com.melrarex.business.databinding.LayoutEmptyViewBindingImpl;
import com.melrarex.business.databinding.LayoutInputWifiPasswordBindingImpl;
import com.melrarex.business.databinding.LayoutLikepopupwindowBindingImpl;
import com.melrarex.business.databinding.LayoutNextsencePopupBindingImpl;
import com.melrarex.business.databinding.LayoutPwdEdittextBindingImpl;
import com.melrarex.business.databinding.LayoutSonglistDetailContentBindingImpl;
import com.melrarex.business.databinding.MySonglistHeaderBindingImpl;
import com.melrarex.business.databinding.NetWorkErrorEmptyBindingImpl;
import com.melrarex.business.databinding.PopChannelListBindingImpl;
import com.melrarex.business.databinding.PopClockCloseBindingImpl;
import com.melrarex.business.databinding.PopCollectFolderOprateBindingImpl;
import com.melrarex.business.databinding.PopCollectProgramToFolderBindingImpl;
import com.melrarex.business.databinding.PopCreateCollectFolderBindingImpl;
import com.melrarex.business.databinding.PopCreateSongListBindingImpl;
import com.melrarex.business.databinding.PopDeleteProgramBindingImpl;
import com.melrarex.business.databinding.PopShareProgramOprateBindingImpl;
import com.melrarex.business.databinding.PopSongToListBindingImpl;
import com.melrarex.business.databinding.PopSonglistDetialMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance reads the same static tables and two
 * instances always give the same answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats 0 as "layout not handled here", so a layout numbered 0 could not be told
   * apart from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYADLAYOUT = 1;

  /**
   * Each LAYOUT_ constant is private and is used only inside this class, as a value in
   * INTERNAL_LAYOUT_ID_LOOKUP and as a case label in getDataBinder. Its number matters only in
   * being positive and distinct from every other constant.
   */
  private static final int LAYOUT_ACTIVITYAPPLYINDUSTRY = 2;

  private static final int LAYOUT_ACTIVITYAPPLYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYAPPLYSTART = 4;

  private static final int LAYOUT_ACTIVITYCAPTURE2 = 5;

  private static final int LAYOUT_ACTIVITYCONNDEVICEWIFI = 6;

  private static final int LAYOUT_ACTIVITYFINDDEVICE = 7;

  private static final int LAYOUT_ACTIVITYFRAMEWORK = 8;

  /**
   * The numbers run in the sort order of the layout file names. activity_main is 9 because eight
   * activity_ layouts, from activity_ad_layout to activity_framework, sort before it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYSELECTOUTWIFI = 10;

  private static final int LAYOUT_ACTIVITYSELECTWIFICONN = 11;

  private static final int LAYOUT_ACTIVITYSINGLEFRAGMENT = 12;

  private static final int LAYOUT_ACTIVITYSPLASHLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYUPGRADE = 14;

  private static final int LAYOUT_ACTIVITYWEB = 15;

  /**
   * 16 follows the fifteen activity_ layouts, because this name sorts after every activity_ name
   * and before every fragment_ name.
   */
  private static final int LAYOUT_BACKDOOR = 16;

  /**
   * fragment_account takes 17 and fragment_accout_info takes 18. Comparing "account" with
   * "accout_info" letter by letter, "n" sorts before "t" at the sixth letter.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 17;

  private static final int LAYOUT_FRAGMENTACCOUTINFO = 18;

  private static final int LAYOUT_FRAGMENTADDRESSEDIT = 19;

  private static final int LAYOUT_FRAGMENTALLGENRELIST = 20;

  private static final int LAYOUT_FRAGMENTBRANDDETAIL = 21;

  private static final int LAYOUT_FRAGMENTBRANDS = 22;

  private static final int LAYOUT_FRAGMENTBRANDSV3 = 23;

  private static final int LAYOUT_FRAGMENTCHANGEDINDUSTRYLIST = 24;

  private static final int LAYOUT_FRAGMENTCLEANCACHE = 25;

  private static final int LAYOUT_FRAGMENTCOLLECT = 26;

  private static final int LAYOUT_FRAGMENTCOLLECTDETAIL = 27;

  private static final int LAYOUT_FRAGMENTDEVICEMQTTCONN = 28;

  /**
   * The number is only a key for the switch; nothing here reads meaning into 29 beyond its pairing
   * with R.layout.fragment_device_volume in the static block.
   */
  private static final int LAYOUT_FRAGMENTDEVICEVOLUME = 29;

  private static final int LAYOUT_FRAGMENTDJBRANDSLIST = 30;

  private static final int LAYOUT_FRAGMENTDJDETAIL = 31;

  private static final int LAYOUT_FRAGMENTDJPROGRAMLIST = 32;

  /**
   * fragment_down, fragment_down_manager and fragment_downing take 33, 34 and 35. The bare name
   * sorts first, and an underscore sorts before the letter "i", so down_manager comes before
   * downing.
   */
  private static final int LAYOUT_FRAGMENTDOWN = 33;

  /**
   * This constant is declared ahead of LAYOUT_FRAGMENTDOWNMANAGER because the constants are listed
   * by their own names, where "DOWNING" sorts before "DOWNMANAGER". Its value 35 is still one
   * above the 34 below, so declaration order and value order differ here without affecting any
   * lookup.
   */
  private static final int LAYOUT_FRAGMENTDOWNING = 35;

  /**
   * 34 sits between fragment_down (33) and fragment_downing (35). Swapping these two values would
   * change nothing observable, as long as the table and the switch both keep referring to the
   * constants, because only uniqueness and positivity are relied on.
   */
  private static final int LAYOUT_FRAGMENTDOWNMANAGER = 34;

  private static final int LAYOUT_FRAGMENTENERGY = 36;

  private static final int LAYOUT_FRAGMENTEXPLORE = 37;

  /**
   * fragment_expolore_hot (38) follows fragment_explore (37) because, at the fourth letter of the
   * word, "l" sorts before "o".
   */
  private static final int LAYOUT_FRAGMENTEXPOLOREHOT = 38;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 39;

  private static final int LAYOUT_FRAGMENTFINDPWDONE = 40;

  private static final int LAYOUT_FRAGMENTFINDPWDTHREE = 41;

  private static final int LAYOUT_FRAGMENTFINDPWDTWO = 42;

  private static final int LAYOUT_FRAGMENTFOLLOWLIST = 43;

  private static final int LAYOUT_FRAGMENTGENRELIST = 44;

  private static final int LAYOUT_FRAGMENTHARDNET = 45;

  private static final int LAYOUT_FRAGMENTINDUSTRYDETAIL = 46;

  private static final int LAYOUT_FRAGMENTINDUSTRYSELECT = 47;

  /**
   * 48 is the internal id for the longest fragment_ name. Length plays no part in the numbering;
   * only the letter order of the names does.
   */
  private static final int LAYOUT_FRAGMENTINDUSTRYTHREELEVELFRAGMENT = 48;

  private static final int LAYOUT_FRAGMENTLABELLIST = 49;

  private static final int LAYOUT_FRAGMENTLAVAMSG = 50;

  private static final int LAYOUT_FRAGMENTLAVAMSGINFO = 51;

  private static final int LAYOUT_FRAGMENTLOGIN = 52;

  private static final int LAYOUT_FRAGMENTMAIN = 53;

  private static final int LAYOUT_FRAGMENTMINE = 54;

  private static final int LAYOUT_FRAGMENTMYACTIVITY = 55;

  private static final int LAYOUT_FRAGMENTMYFOLLOW = 56;

  private static final int LAYOUT_FRAGMENTPHONEEDIT = 57;

  private static final int LAYOUT_FRAGMENTPHONEEDITNOPWD = 58;

  private static final int LAYOUT_FRAGMENTPLAN = 59;

  private static final int LAYOUT_FRAGMENTPLAYING = 60;

  private static final int LAYOUT_FRAGMENTPROGRAMLIST = 61;

  private static final int LAYOUT_FRAGMENTPWDEDIT = 62;

  private static final int LAYOUT_FRAGMENTRECORD = 63;

  private static final int LAYOUT_FRAGMENTRECORDTAB = 64;

  /**
   * fragment_recycleview takes 65 and is a plain lookup key like any other. getDataBinder builds
   * FragmentRecycleviewBindingImpl for it only when the root view's tag matches.
   */
  private static final int LAYOUT_FRAGMENTRECYCLEVIEW = 65;

  private static final int LAYOUT_FRAGMENTREGISTESHOPINFO = 66;

  private static final int LAYOUT_FRAGMENTREGISTESTEPTWO = 67;

  private static final int LAYOUT_FRAGMENTREMOTECONTROL = 68;

  private static final int LAYOUT_FRAGMENTSCORE = 69;

  private static final int LAYOUT_FRAGMENTSEARCH = 70;

  private static final int LAYOUT_FRAGMENTSELECTINDUSTRY = 71;

  private static final int LAYOUT_FRAGMENTSELECTINDUSTRYCHILDNEW = 72;

  private static final int LAYOUT_FRAGMENTSELECTINDUSTRYNEW = 73;

  /**
   * fragment_set through fragment_setting occupy 74 to 79. The four names that continue with an
   * underscore sort before fragment_setting, whose next character is the letter "t".
   */
  private static final int LAYOUT_FRAGMENTSET = 74;

  private static final int LAYOUT_FRAGMENTSETEDIT = 75;

  private static final int LAYOUT_FRAGMENTSETEDITUNAME = 76;

  private static final int LAYOUT_FRAGMENTSETNETWORK = 77;

  private static final int LAYOUT_FRAGMENTSETPLAY = 78;

  private static final int LAYOUT_FRAGMENTSETTING = 79;

  private static final int LAYOUT_FRAGMENTTEST = 80;

  private static final int LAYOUT_FRAGMENTUSERTYPEINFO = 81;

  private static final int LAYOUT_FRAGMENTVERSIONUPDATE = 82;

  private static final int LAYOUT_FRAGMENTVOICECALLWAITING = 83;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 84;

  /**
   * include_title_bar (85) comes right after the last fragment_ layout, fragment_webview (84). It
   * comes before its own longer variant include_title_bar_framework (86), because a name sorts
   * before any longer name that starts with it.
   */
  private static final int LAYOUT_INCLUDETITLEBAR = 85;

  private static final int LAYOUT_INCLUDETITLEBARFRAMEWORK = 86;

  /**
   * Layouts whose names begin with item_ take 87 through 121, the largest group in the table.
   * getDataBinder builds the Item-prefixed Impl classes for them.
   */
  private static final int LAYOUT_ITEMALLGENRE = 87;

  private static final int LAYOUT_ITEMBRANDS = 88;

  private static final int LAYOUT_ITEMCHANGEINDUSTRYCHILDLIST = 89;

  private static final int LAYOUT_ITEMCHANGEINDUSTRYLIST = 90;

  private static final int LAYOUT_ITEMCLEANCACHEPLAN = 91;

  private static final int LAYOUT_ITEMCOLLECTLAYOUT = 92;

  private static final int LAYOUT_ITEMCOLLECTPROGRAMLAYOUT = 93;

  /**
   * item_dj is 94. The short name gives it no special handling; its case in getDataBinder follows
   * the same compare-then-construct pattern as all others.
   */
  private static final int LAYOUT_ITEMDJ = 94;

  private static final int LAYOUT_ITEMDOTTAB = 95;

  private static final int LAYOUT_ITEMFOLLOWBRANDS = 96;

  private static final int LAYOUT_ITEMFOLLOWDJ = 97;

  private static final int LAYOUT_ITEMFOLLOWGENRE = 98;

  private static final int LAYOUT_ITEMFOLLOWINDUSTRY = 99;

  private static final int LAYOUT_ITEMGENRELIST = 100;

  private static final int LAYOUT_ITEMHOTGENRE = 101;

  /**
   * The three item_industry_ layouts, 102 to 104, sort before the item_layout_ ones because "ind"
   * sorts before "lay".
   */
  private static final int LAYOUT_ITEMINDUSTRYCHILDRENLAYOUT = 102;

  private static final int LAYOUT_ITEMINDUSTRYPARENTLAYOUT = 103;

  private static final int LAYOUT_ITEMINDUSTRYSELECTNEWLAYOUT = 104;

  private static final int LAYOUT_ITEMLAYOUTCMINDUSTRYCHILD = 105;

  private static final int LAYOUT_ITEMLAYOUTINDUSTRY = 106;

  private static final int LAYOUT_ITEMLAYOUTINDUSTRYCHILD = 107;

  private static final int LAYOUT_ITEMLAYOUTLABELNORMAL = 108;

  private static final int LAYOUT_ITEMLAYOUTLABELSELECT = 109;

  private static final int LAYOUT_ITEMLAYOUTLAVAMSG = 110;

  /**
   * item_mine_plan (111) follows item_layout_lava_msg (110), since "la" sorts before "mi" in the
   * file names.
   */
  private static final int LAYOUT_ITEMMINEPLAN = 111;

  private static final int LAYOUT_ITEMMINEVOICECALLWAITING = 112;

  private static final int LAYOUT_ITEMPLANDOWNING = 113;

  private static final int LAYOUT_ITEMPLAYERLISTLAYOUT = 114;

  private static final int LAYOUT_ITEMPLAYINGPLAYINGLAYOUT = 115;

  /**
   * item_radio (116) comes before item_radio_tag (117), the same prefix rule that puts
   * layout_dialog before layout_dialog_ad.
   */
  private static final int LAYOUT_ITEMRADIO = 116;

  private static final int LAYOUT_ITEMRADIOTAG = 117;

  private static final int LAYOUT_ITEMRECORDLAYOUT = 118;

  private static final int LAYOUT_ITEMSELECTINDUSTYCHILD = 119;

  /**
   * This constant is declared before LAYOUT_ITEMUSERDOWNLAYOUT for the same name-ordering reason
   * as the fragment_downing pair. In the file names, item_user_down_layout sorts first because "_"
   * precedes "i", which gives it 120 and item_user_downing 121.
   */
  private static final int LAYOUT_ITEMUSERDOWNING = 121;

  /**
   * 120 and the 121 above must stay different. If two constants shared a value, the switch in
   * getDataBinder would not compile because of duplicate case labels.
   */
  private static final int LAYOUT_ITEMUSERDOWNLAYOUT = 120;

  private static final int LAYOUT_LAYOUTBRANDDETAILCONTENT = 122;

  private static final int LAYOUT_LAYOUTBRANDFRAGMENTHEADER = 123;

  private static final int LAYOUT_LAYOUTBRANDFRAGMENTHEADERLIBRARY = 124;

  /**
   * layout_dialog takes 125, one below layout_dialog_ad (126), because a name sorts before every
   * longer name it is a prefix of.
   */
  private static final int LAYOUT_LAYOUTDIALOG = 125;

  private static final int LAYOUT_LAYOUTDIALOGAD = 126;

  private static final int LAYOUT_LAYOUTDIALOGAGREEMENT = 127;

  private static final int LAYOUT_LAYOUTDIALOGDESC = 128;

  private static final int LAYOUT_LAYOUTDIALOGDOWNLOAD = 129;

  private static final int LAYOUT_LAYOUTDIALOGDOWNLOADMUSIC = 130;

  private static final int LAYOUT_LAYOUTDIALOGSCORE = 131;

  private static final int LAYOUT_LAYOUTDIALOGSWITCHINDUSTRY = 132;

  private static final int LAYOUT_LAYOUTDOWNCOMPLETEPOPUP = 133;

  /**
   * The three layout_empty_ layouts take 134 to 136 in the order home, plan, view, which is plain
   * letter order of the last word.
   */
  private static final int LAYOUT_LAYOUTEMPTYHOME = 134;

  private static final int LAYOUT_LAYOUTEMPTYPLAN = 135;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 136;

  private static final int LAYOUT_LAYOUTINPUTWIFIPASSWORD = 137;

  private static final int LAYOUT_LAYOUTLIKEPOPUPWINDOW = 138;

  private static final int LAYOUT_LAYOUTNEXTSENCEPOPUP = 139;

  private static final int LAYOUT_LAYOUTPWDEDITTEXT = 140;

  private static final int LAYOUT_LAYOUTSONGLISTDETAILCONTENT = 141;

  /**
   * my_songlist_header (142) and net_work_error_empty (143) fall between the layout_ and pop_
   * groups, following the letter order "l" < "m" < "n" < "p".
   */
  private static final int LAYOUT_MYSONGLISTHEADER = 142;

  private static final int LAYOUT_NETWORKERROREMPTY = 143;

  /**
   * The pop_ layouts take the last ten numbers, 144 to 153. 153 is the highest internal id and
   * equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_POPCHANNELLIST = 144;

  private static final int LAYOUT_POPCLOCKCLOSE = 145;

  private static final int LAYOUT_POPCOLLECTFOLDEROPRATE = 146;

  private static final int LAYOUT_POPCOLLECTPROGRAMTOFOLDER = 147;

  private static final int LAYOUT_POPCREATECOLLECTFOLDER = 148;

  private static final int LAYOUT_POPCREATESONGLIST = 149;

  private static final int LAYOUT_POPDELETEPROGRAM = 150;

  private static final int LAYOUT_POPSHAREPROGRAMOPRATE = 151;

  /**
   * pop_songlist_detial_menu gets 153 and pop_song_to_list gets 152. In the file names "song_"
   * sorts before "songl", while in the constant names "SONGL" sorts before "SONGT", so these two
   * are declared in the opposite order of their values.
   */
  private static final int LAYOUT_POPSONGLISTDETIALMENU = 153;

  /**
   * 152 must remain distinct from 153 above. Both the lookup table and the switch refer to it only
   * through this constant, so changing the number here changes both together.
   */
  private static final int LAYOUT_POPSONGTOLIST = 152;

  /**
   * Maps a layout resource id to one of the internal numbers above. The initial capacity of 153
   * equals the number of entries put in the static block, so filling it should need no growth. get
   * returns 0 for an id that was never put, which getDataBinder reads as "not one of these
   * layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(153);

  static {
    // The static initializer runs once and finishes before any method of the class can run, so
    // getDataBinder never reads a half-built table. SparseIntArray keeps its keys sorted and finds
    // them by binary search, so the order of these put calls has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_layout, LAYOUT_ACTIVITYADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_industry, LAYOUT_ACTIVITYAPPLYINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_login, LAYOUT_ACTIVITYAPPLYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_start, LAYOUT_ACTIVITYAPPLYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture2, LAYOUT_ACTIVITYCAPTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conn_device_wifi, LAYOUT_ACTIVITYCONNDEVICEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_device, LAYOUT_ACTIVITYFINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_framework, LAYOUT_ACTIVITYFRAMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_out_wifi, LAYOUT_ACTIVITYSELECTOUTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_wifi_conn, LAYOUT_ACTIVITYSELECTWIFICONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_fragment, LAYOUT_ACTIVITYSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_layout, LAYOUT_ACTIVITYSPLASHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // A second put with the same resource id would silently replace the earlier value. Each
    // R.layout field appears once in this block, so every layout keeps the number of its own
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backdoor, LAYOUT_BACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accout_info, LAYOUT_FRAGMENTACCOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_edit, LAYOUT_FRAGMENTADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_genre_list, LAYOUT_FRAGMENTALLGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_detail, LAYOUT_FRAGMENTBRANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands, LAYOUT_FRAGMENTBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands_v3, LAYOUT_FRAGMENTBRANDSV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_changed_industry_list, LAYOUT_FRAGMENTCHANGEDINDUSTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clean_cache, LAYOUT_FRAGMENTCLEANCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_detail, LAYOUT_FRAGMENTCOLLECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_mqtt_conn, LAYOUT_FRAGMENTDEVICEMQTTCONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_volume, LAYOUT_FRAGMENTDEVICEVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dj_brands_list, LAYOUT_FRAGMENTDJBRANDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dj_detail, LAYOUT_FRAGMENTDJDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dj_program_list, LAYOUT_FRAGMENTDJPROGRAMLIST);
    // Example trace: a view inflated from fragment_down_manager is passed with layoutId
    // R.layout.fragment_down_manager. This put makes get return 34, and getDataBinder then enters
    // the LAYOUT_FRAGMENTDOWNMANAGER case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_down, LAYOUT_FRAGMENTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_down_manager, LAYOUT_FRAGMENTDOWNMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downing, LAYOUT_FRAGMENTDOWNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_energy, LAYOUT_FRAGMENTENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expolore_hot, LAYOUT_FRAGMENTEXPOLOREHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_pwd_one, LAYOUT_FRAGMENTFINDPWDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_pwd_three, LAYOUT_FRAGMENTFINDPWDTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_pwd_two, LAYOUT_FRAGMENTFINDPWDTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_list, LAYOUT_FRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_list, LAYOUT_FRAGMENTGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hard_net, LAYOUT_FRAGMENTHARDNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_detail, LAYOUT_FRAGMENTINDUSTRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_select, LAYOUT_FRAGMENTINDUSTRYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_three_level_fragment, LAYOUT_FRAGMENTINDUSTRYTHREELEVELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_label_list, LAYOUT_FRAGMENTLABELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lava_msg, LAYOUT_FRAGMENTLAVAMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lava_msg_info, LAYOUT_FRAGMENTLAVAMSGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_activity, LAYOUT_FRAGMENTMYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_follow, LAYOUT_FRAGMENTMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_edit, LAYOUT_FRAGMENTPHONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_edit_no_pwd, LAYOUT_FRAGMENTPHONEEDITNOPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing, LAYOUT_FRAGMENTPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_list, LAYOUT_FRAGMENTPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_edit, LAYOUT_FRAGMENTPWDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_tab, LAYOUT_FRAGMENTRECORDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycleview, LAYOUT_FRAGMENTRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registe_shop_info, LAYOUT_FRAGMENTREGISTESHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registe_step_two, LAYOUT_FRAGMENTREGISTESTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_control, LAYOUT_FRAGMENTREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_score, LAYOUT_FRAGMENTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_industry, LAYOUT_FRAGMENTSELECTINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_industry_child_new, LAYOUT_FRAGMENTSELECTINDUSTRYCHILDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_industry_new, LAYOUT_FRAGMENTSELECTINDUSTRYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set, LAYOUT_FRAGMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_edit, LAYOUT_FRAGMENTSETEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_edit_uname, LAYOUT_FRAGMENTSETEDITUNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_network, LAYOUT_FRAGMENTSETNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_play, LAYOUT_FRAGMENTSETPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_type_info, LAYOUT_FRAGMENTUSERTYPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_version_update, LAYOUT_FRAGMENTVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_call_waiting, LAYOUT_FRAGMENTVOICECALLWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    // The title bar layouts are looked up exactly like the screen layouts. Nothing in this mapper
    // treats a layout differently by its name prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_framework, LAYOUT_INCLUDETITLEBARFRAMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_genre, LAYOUT_ITEMALLGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brands, LAYOUT_ITEMBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_industry_child_list, LAYOUT_ITEMCHANGEINDUSTRYCHILDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_industry_list, LAYOUT_ITEMCHANGEINDUSTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_cache_plan, LAYOUT_ITEMCLEANCACHEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_layout, LAYOUT_ITEMCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_program_layout, LAYOUT_ITEMCOLLECTPROGRAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dj, LAYOUT_ITEMDJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dot_tab, LAYOUT_ITEMDOTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_brands, LAYOUT_ITEMFOLLOWBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_dj, LAYOUT_ITEMFOLLOWDJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_genre, LAYOUT_ITEMFOLLOWGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_industry, LAYOUT_ITEMFOLLOWINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre_list, LAYOUT_ITEMGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_genre, LAYOUT_ITEMHOTGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_industry_children_layout, LAYOUT_ITEMINDUSTRYCHILDRENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_industry_parent_layout, LAYOUT_ITEMINDUSTRYPARENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_industry_select_new_layout, LAYOUT_ITEMINDUSTRYSELECTNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_cmindustry_child, LAYOUT_ITEMLAYOUTCMINDUSTRYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_industry, LAYOUT_ITEMLAYOUTINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_industry_child, LAYOUT_ITEMLAYOUTINDUSTRYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_label_normal, LAYOUT_ITEMLAYOUTLABELNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_label_select, LAYOUT_ITEMLAYOUTLABELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_lava_msg, LAYOUT_ITEMLAYOUTLAVAMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_plan, LAYOUT_ITEMMINEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_voice_call_waiting, LAYOUT_ITEMMINEVOICECALLWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_downing, LAYOUT_ITEMPLANDOWNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_list_layout, LAYOUT_ITEMPLAYERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playing_playing_layout, LAYOUT_ITEMPLAYINGPLAYINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_tag, LAYOUT_ITEMRADIOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_layout, LAYOUT_ITEMRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_industy_child, LAYOUT_ITEMSELECTINDUSTYCHILD);
    // item_user_down_layout is put before item_user_downing even though the constant for the
    // latter is declared first. The puts follow file-name order, which here is also value order,
    // 120 then 121.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_down_layout, LAYOUT_ITEMUSERDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_downing, LAYOUT_ITEMUSERDOWNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brand_detail_content, LAYOUT_LAYOUTBRANDDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brandfragment_header, LAYOUT_LAYOUTBRANDFRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brandfragment_header_library, LAYOUT_LAYOUTBRANDFRAGMENTHEADERLIBRARY);
    // layout_dialog maps to 125. SparseIntArray matches keys exactly, so the resource id for
    // layout_dialog never matches layout_dialog_ad or any other name that only starts with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog, LAYOUT_LAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_ad, LAYOUT_LAYOUTDIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_agreement, LAYOUT_LAYOUTDIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_desc, LAYOUT_LAYOUTDIALOGDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_download, LAYOUT_LAYOUTDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_download_music, LAYOUT_LAYOUTDIALOGDOWNLOADMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_score, LAYOUT_LAYOUTDIALOGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_switch_industry, LAYOUT_LAYOUTDIALOGSWITCHINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_down_complete_popup, LAYOUT_LAYOUTDOWNCOMPLETEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_home, LAYOUT_LAYOUTEMPTYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_plan, LAYOUT_LAYOUTEMPTYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_wifi_password, LAYOUT_LAYOUTINPUTWIFIPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_likepopupwindow, LAYOUT_LAYOUTLIKEPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nextsence_popup, LAYOUT_LAYOUTNEXTSENCEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pwd_edittext, LAYOUT_LAYOUTPWDEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_songlist_detail_content, LAYOUT_LAYOUTSONGLISTDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_songlist_header, LAYOUT_MYSONGLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_work_error_empty, LAYOUT_NETWORKERROREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_channel_list, LAYOUT_POPCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_clock_close, LAYOUT_POPCLOCKCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_collect_folder_oprate, LAYOUT_POPCOLLECTFOLDEROPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_collect_program_to_folder, LAYOUT_POPCOLLECTPROGRAMTOFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_create_collect_folder, LAYOUT_POPCREATECOLLECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_create_song_list, LAYOUT_POPCREATESONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_delete_program, LAYOUT_POPDELETEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share_program_oprate, LAYOUT_POPSHAREPROGRAMOPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_song_to_list, LAYOUT_POPSONGTOLIST);
    // With this last put, 153 for pop_songlist_detial_menu, the table holds 153 entries, one for
    // each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_songlist_detial_menu, LAYOUT_POPSONGLISTDETIALMENU);
  }

  /**
   * This is the entry point for a single root view. A layoutId the table does not know yields
   * null. A known layoutId requires the view to carry a tag equal to the one string expected for
   * that layout, otherwise an exception is thrown. Only when both match is a new BindingImpl
   * created for the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Every stored value is at least 1, so 0 here means exactly "layout not in this table". For
    // example, any resource id that was never put in the static block returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skipping the body for 0 lets control fall to the final return null. The view's tag is never
    // read for layouts this mapper does not handle.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. It is held in a final
      // local so that every case compares the same value.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding. This fails with
      // a RuntimeException instead of returning null, so the caller cannot mistake the view for an
      // unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below ends in either return or throw, so no case falls through into the next.
      // There is no default label: an internal id without a case would reach the return null at
      // the end, but every constant put in the table has a case here.
      switch(localizedLayoutId) {
        // Example trace: layoutId R.layout.activity_ad_layout gives internal id 1. With the tag
        // "layout/activity_ad_layout_0" a new ActivityAdLayoutBindingImpl is returned; with any
        // other tag the IllegalArgumentException below reports what was received.
        case LAYOUT_ACTIVITYADLAYOUT: {
          // The literal is on the left of equals, so a tag that is not a String (any other object
          // set with setTag) simply fails the comparison instead of causing a cast. The tag's
          // toString then appears in the exception message.
          if ("layout/activity_ad_layout_0".equals(tag)) {
            // A fresh binding object is built on every call and nothing here keeps a reference to
            // it, so calling twice for one view constructs two bindings.
            return new ActivityAdLayoutBindingImpl(component, view);
          }
          // This throws rather than returning null. The layout id says the view is
          // activity_ad_layout, so a different tag means the view and the id disagree. The
          // null-tag case never gets here because it was rejected before the switch.
          throw new IllegalArgumentException("The tag for activity_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYINDUSTRY: {
          if ("layout/activity_apply_industry_0".equals(tag)) {
            return new ActivityApplyIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_industry is invalid. Received: " + tag);
        }
        // Internal id 3 accepts only "layout/activity_apply_login_0". A tag naming another layout,
        // such as "layout/activity_apply_start_0", throws here even though that tag is valid for
        // id 4.
        case  LAYOUT_ACTIVITYAPPLYLOGIN: {
          if ("layout/activity_apply_login_0".equals(tag)) {
            return new ActivityApplyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSTART: {
          if ("layout/activity_apply_start_0".equals(tag)) {
            return new ActivityApplyStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_start is invalid. Received: " + tag);
        }
        // The digit belongs to the layout name, so the expected tag is
        // "layout/activity_capture2_0". A tag of "layout/activity_capture_0" would fail the
        // comparison and throw.
        case  LAYOUT_ACTIVITYCAPTURE2: {
          if ("layout/activity_capture2_0".equals(tag)) {
            return new ActivityCapture2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNDEVICEWIFI: {
          if ("layout/activity_conn_device_wifi_0".equals(tag)) {
            return new ActivityConnDeviceWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conn_device_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDDEVICE: {
          if ("layout/activity_find_device_0".equals(tag)) {
            return new ActivityFindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAMEWORK: {
          if ("layout/activity_framework_0".equals(tag)) {
            return new ActivityFrameworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_framework is invalid. Received: " + tag);
        }
        // Example: a view inflated from activity_main with R.layout.activity_main gives 9 from the
        // table. Its tag must read "layout/activity_main_0" to produce ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTOUTWIFI: {
          if ("layout/activity_select_out_wifi_0".equals(tag)) {
            return new ActivitySelectOutWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_out_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTWIFICONN: {
          if ("layout/activity_select_wifi_conn_0".equals(tag)) {
            return new ActivitySelectWifiConnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_wifi_conn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEFRAGMENT: {
          if ("layout/activity_single_fragment_0".equals(tag)) {
            return new ActivitySingleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHLAYOUT: {
          if ("layout/activity_splash_layout_0".equals(tag)) {
            return new ActivitySplashLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // This layout is handled exactly like every other: internal id 16, one accepted tag,
        // otherwise an IllegalArgumentException.
        case  LAYOUT_BACKDOOR: {
          if ("layout/backdoor_0".equals(tag)) {
            return new BackdoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for backdoor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        // The spelling "accout" in the tag, in the class FragmentAccoutInfoBindingImpl and in the
        // resource name must all agree. Renaming only one of them would make this comparison fail
        // and throw at runtime.
        case  LAYOUT_FRAGMENTACCOUTINFO: {
          if ("layout/fragment_accout_info_0".equals(tag)) {
            return new FragmentAccoutInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accout_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSEDIT: {
          if ("layout/fragment_address_edit_0".equals(tag)) {
            return new FragmentAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLGENRELIST: {
          if ("layout/fragment_all_genre_list_0".equals(tag)) {
            return new FragmentAllGenreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_genre_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDDETAIL: {
          if ("layout/fragment_brand_detail_0".equals(tag)) {
            return new FragmentBrandDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDS: {
          if ("layout/fragment_brands_0".equals(tag)) {
            return new FragmentBrandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brands is invalid. Received: " + tag);
        }
        // The suffix "_v3" is part of the layout name. The tag must be
        // "layout/fragment_brands_v3_0"; the tag of plain fragment_brands is checked in the case
        // for 22 and is rejected here.
        case  LAYOUT_FRAGMENTBRANDSV3: {
          if ("layout/fragment_brands_v3_0".equals(tag)) {
            return new FragmentBrandsV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brands_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEDINDUSTRYLIST: {
          if ("layout/fragment_changed_industry_list_0".equals(tag)) {
            return new FragmentChangedIndustryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changed_industry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEANCACHE: {
          if ("layout/fragment_clean_cache_0".equals(tag)) {
            return new FragmentCleanCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTDETAIL: {
          if ("layout/fragment_collect_detail_0".equals(tag)) {
            return new FragmentCollectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_detail is invalid. Received: " + tag);
        }
        // Internal id 28. The case builds FragmentDeviceMqttConnBindingImpl and does nothing else;
        // any connection work lies outside this mapper.
        case  LAYOUT_FRAGMENTDEVICEMQTTCONN: {
          if ("layout/fragment_device_mqtt_conn_0".equals(tag)) {
            return new FragmentDeviceMqttConnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_mqtt_conn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEVOLUME: {
          if ("layout/fragment_device_volume_0".equals(tag)) {
            return new FragmentDeviceVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDJBRANDSLIST: {
          if ("layout/fragment_dj_brands_list_0".equals(tag)) {
            return new FragmentDjBrandsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dj_brands_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDJDETAIL: {
          if ("layout/fragment_dj_detail_0".equals(tag)) {
            return new FragmentDjDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dj_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDJPROGRAMLIST: {
          if ("layout/fragment_dj_program_list_0".equals(tag)) {
            return new FragmentDjProgramListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dj_program_list is invalid. Received: " + tag);
        }
        // Internal id 33; the tag must be exactly "layout/fragment_down_0". A view from
        // fragment_down_manager arrives with id 34 instead and never reaches this case, so the
        // shared prefix cannot cause a mismatch.
        case  LAYOUT_FRAGMENTDOWN: {
          if ("layout/fragment_down_0".equals(tag)) {
            return new FragmentDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_down is invalid. Received: " + tag);
        }
        // Internal id 34. This case is listed before the one for 35, following value order even
        // though the constants were declared the other way round.
        case  LAYOUT_FRAGMENTDOWNMANAGER: {
          if ("layout/fragment_down_manager_0".equals(tag)) {
            return new FragmentDownManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_down_manager is invalid. Received: " + tag);
        }
        // Labels are matched by value, not by position, so listing this case for 35 after the one
        // for 34 is only a layout choice. Moving it elsewhere in the switch would not change
        // behaviour.
        case  LAYOUT_FRAGMENTDOWNING: {
          if ("layout/fragment_downing_0".equals(tag)) {
            return new FragmentDowningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENERGY: {
          if ("layout/fragment_energy_0".equals(tag)) {
            return new FragmentEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        // The tag uses the name as spelled, "layout/fragment_expolore_hot_0". A tag spelled
        // "explore_hot" would not match and would throw.
        case  LAYOUT_FRAGMENTEXPOLOREHOT: {
          if ("layout/fragment_expolore_hot_0".equals(tag)) {
            return new FragmentExpoloreHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expolore_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // The three find_pwd cases follow the numbering, so fragment_find_pwd_three (41) is listed
        // before fragment_find_pwd_two (42).
        case  LAYOUT_FRAGMENTFINDPWDONE: {
          if ("layout/fragment_find_pwd_one_0".equals(tag)) {
            return new FragmentFindPwdOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_pwd_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDPWDTHREE: {
          if ("layout/fragment_find_pwd_three_0".equals(tag)) {
            return new FragmentFindPwdThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_pwd_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDPWDTWO: {
          if ("layout/fragment_find_pwd_two_0".equals(tag)) {
            return new FragmentFindPwdTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_pwd_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWLIST: {
          if ("layout/fragment_follow_list_0".equals(tag)) {
            return new FragmentFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENRELIST: {
          if ("layout/fragment_genre_list_0".equals(tag)) {
            return new FragmentGenreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHARDNET: {
          if ("layout/fragment_hard_net_0".equals(tag)) {
            return new FragmentHardNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hard_net is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDUSTRYDETAIL: {
          if ("layout/fragment_industry_detail_0".equals(tag)) {
            return new FragmentIndustryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industry_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDUSTRYSELECT: {
          if ("layout/fragment_industry_select_0".equals(tag)) {
            return new FragmentIndustrySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industry_select is invalid. Received: " + tag);
        }
        // Internal id 48. The word "fragment" appears twice in the tag,
        // "layout/fragment_industry_three_level_fragment_0", and must appear twice for the match.
        case  LAYOUT_FRAGMENTINDUSTRYTHREELEVELFRAGMENT: {
          if ("layout/fragment_industry_three_level_fragment_0".equals(tag)) {
            return new FragmentIndustryThreeLevelFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industry_three_level_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABELLIST: {
          if ("layout/fragment_label_list_0".equals(tag)) {
            return new FragmentLabelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAVAMSG: {
          if ("layout/fragment_lava_msg_0".equals(tag)) {
            return new FragmentLavaMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lava_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAVAMSGINFO: {
          if ("layout/fragment_lava_msg_info_0".equals(tag)) {
            return new FragmentLavaMsgInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lava_msg_info is invalid. Received: " + tag);
        }
        // Example trace: R.layout.fragment_login gives 52. A tag of "layout/fragment_login_0"
        // yields FragmentLoginBindingImpl; a null tag has already thrown the RuntimeException
        // before the switch.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Internal id 53. fragment_main and activity_main (9) are separate layouts with separate
        // tags; neither tag is accepted in the other's case.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACTIVITY: {
          if ("layout/fragment_my_activity_0".equals(tag)) {
            return new FragmentMyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFOLLOW: {
          if ("layout/fragment_my_follow_0".equals(tag)) {
            return new FragmentMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEEDIT: {
          if ("layout/fragment_phone_edit_0".equals(tag)) {
            return new FragmentPhoneEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEEDITNOPWD: {
          if ("layout/fragment_phone_edit_no_pwd_0".equals(tag)) {
            return new FragmentPhoneEditNoPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_edit_no_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAN: {
          if ("layout/fragment_plan_0".equals(tag)) {
            return new FragmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
        }
        // Internal id 60 builds FragmentPlayingBindingImpl. It is distinct from
        // item_playing_playing_layout (115), whose tag carries the item_ prefix.
        case  LAYOUT_FRAGMENTPLAYING: {
          if ("layout/fragment_playing_0".equals(tag)) {
            return new FragmentPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMLIST: {
          if ("layout/fragment_program_list_0".equals(tag)) {
            return new FragmentProgramListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPWDEDIT: {
          if ("layout/fragment_pwd_edit_0".equals(tag)) {
            return new FragmentPwdEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDTAB: {
          if ("layout/fragment_record_tab_0".equals(tag)) {
            return new FragmentRecordTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_tab is invalid. Received: " + tag);
        }
        // The tag keeps the name's own spelling, "layout/fragment_recycleview_0"; only that exact
        // string passes.
        case  LAYOUT_FRAGMENTRECYCLEVIEW: {
          if ("layout/fragment_recycleview_0".equals(tag)) {
            return new FragmentRecycleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTESHOPINFO: {
          if ("layout/fragment_registe_shop_info_0".equals(tag)) {
            return new FragmentRegisteShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registe_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTESTEPTWO: {
          if ("layout/fragment_registe_step_two_0".equals(tag)) {
            return new FragmentRegisteStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registe_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTECONTROL: {
          if ("layout/fragment_remote_control_0".equals(tag)) {
            return new FragmentRemoteControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCORE: {
          if ("layout/fragment_score_0".equals(tag)) {
            return new FragmentScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // The three select_industry layouts take 71, 72 and 73. Each case accepts only its own
        // tag, so a child_new view passed with the id of the plain layout throws here.
        case  LAYOUT_FRAGMENTSELECTINDUSTRY: {
          if ("layout/fragment_select_industry_0".equals(tag)) {
            return new FragmentSelectIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_industry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTINDUSTRYCHILDNEW: {
          if ("layout/fragment_select_industry_child_new_0".equals(tag)) {
            return new FragmentSelectIndustryChildNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_industry_child_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTINDUSTRYNEW: {
          if ("layout/fragment_select_industry_new_0".equals(tag)) {
            return new FragmentSelectIndustryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_industry_new is invalid. Received: " + tag);
        }
        // Internal id 74. "layout/fragment_set_0" is the shortest of the fragment_set tags, and
        // equals rejects the longer ones, such as "layout/fragment_set_edit_0".
        case  LAYOUT_FRAGMENTSET: {
          if ("layout/fragment_set_0".equals(tag)) {
            return new FragmentSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETEDIT: {
          if ("layout/fragment_set_edit_0".equals(tag)) {
            return new FragmentSetEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETEDITUNAME: {
          if ("layout/fragment_set_edit_uname_0".equals(tag)) {
            return new FragmentSetEditUnameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_edit_uname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETNETWORK: {
          if ("layout/fragment_set_network_0".equals(tag)) {
            return new FragmentSetNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_network is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPLAY: {
          if ("layout/fragment_set_play_0".equals(tag)) {
            return new FragmentSetPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // This case for 80 is reached like every other: only through the table lookup and only
        // with its exact tag.
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERTYPEINFO: {
          if ("layout/fragment_user_type_info_0".equals(tag)) {
            return new FragmentUserTypeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_type_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERSIONUPDATE: {
          if ("layout/fragment_version_update_0".equals(tag)) {
            return new FragmentVersionUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_version_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICECALLWAITING: {
          if ("layout/fragment_voice_call_waiting_0".equals(tag)) {
            return new FragmentVoiceCallWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_call_waiting is invalid. Received: " + tag);
        }
        // Internal id 84, the last fragment_ layout. The cases after this handle include_, item_,
        // layout_, my_, net_ and pop_ names.
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Internal id 85. An included title bar's root view still needs its own tag
        // "layout/include_title_bar_0"; otherwise this case throws.
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        // Internal id 86, the framework variant of the title bar. Its tag differs from the one
        // above only by the "_framework" part, and equals treats the two as different strings.
        case  LAYOUT_INCLUDETITLEBARFRAMEWORK: {
          if ("layout/include_title_bar_framework_0".equals(tag)) {
            return new IncludeTitleBarFrameworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar_framework is invalid. Received: " + tag);
        }
        // The first item_ case, internal id 87. Item layouts are handled the same way as screen
        // layouts, one binding per tagged root view.
        case  LAYOUT_ITEMALLGENRE: {
          if ("layout/item_all_genre_0".equals(tag)) {
            return new ItemAllGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDS: {
          if ("layout/item_brands_0".equals(tag)) {
            return new ItemBrandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brands is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEINDUSTRYCHILDLIST: {
          if ("layout/item_change_industry_child_list_0".equals(tag)) {
            return new ItemChangeIndustryChildListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_industry_child_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEINDUSTRYLIST: {
          if ("layout/item_change_industry_list_0".equals(tag)) {
            return new ItemChangeIndustryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_industry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLEANCACHEPLAN: {
          if ("layout/item_clean_cache_plan_0".equals(tag)) {
            return new ItemCleanCachePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clean_cache_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTLAYOUT: {
          if ("layout/item_collect_layout_0".equals(tag)) {
            return new ItemCollectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTPROGRAMLAYOUT: {
          if ("layout/item_collect_program_layout_0".equals(tag)) {
            return new ItemCollectProgramLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_program_layout is invalid. Received: " + tag);
        }
        // Internal id 94 accepts only "layout/item_dj_0". item_follow_dj uses 97 and its own tag.
        case  LAYOUT_ITEMDJ: {
          if ("layout/item_dj_0".equals(tag)) {
            return new ItemDjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dj is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOTTAB: {
          if ("layout/item_dot_tab_0".equals(tag)) {
            return new ItemDotTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dot_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWBRANDS: {
          if ("layout/item_follow_brands_0".equals(tag)) {
            return new ItemFollowBrandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_brands is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWDJ: {
          if ("layout/item_follow_dj_0".equals(tag)) {
            return new ItemFollowDjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_dj is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWGENRE: {
          if ("layout/item_follow_genre_0".equals(tag)) {
            return new ItemFollowGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWINDUSTRY: {
          if ("layout/item_follow_industry_0".equals(tag)) {
            return new ItemFollowIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_industry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENRELIST: {
          if ("layout/item_genre_list_0".equals(tag)) {
            return new ItemGenreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_genre_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTGENRE: {
          if ("layout/item_hot_genre_0".equals(tag)) {
            return new ItemHotGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDUSTRYCHILDRENLAYOUT: {
          if ("layout/item_industry_children_layout_0".equals(tag)) {
            return new ItemIndustryChildrenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_children_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDUSTRYPARENTLAYOUT: {
          if ("layout/item_industry_parent_layout_0".equals(tag)) {
            return new ItemIndustryParentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_parent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDUSTRYSELECTNEWLAYOUT: {
          if ("layout/item_industry_select_new_layout_0".equals(tag)) {
            return new ItemIndustrySelectNewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_select_new_layout is invalid. Received: " + tag);
        }
        // The tag spells "cmindustry" as one word, "layout/item_layout_cmindustry_child_0",
        // matching the resource name exactly.
        case  LAYOUT_ITEMLAYOUTCMINDUSTRYCHILD: {
          if ("layout/item_layout_cmindustry_child_0".equals(tag)) {
            return new ItemLayoutCmindustryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_cmindustry_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTINDUSTRY: {
          if ("layout/item_layout_industry_0".equals(tag)) {
            return new ItemLayoutIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_industry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTINDUSTRYCHILD: {
          if ("layout/item_layout_industry_child_0".equals(tag)) {
            return new ItemLayoutIndustryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_industry_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTLABELNORMAL: {
          if ("layout/item_layout_label_normal_0".equals(tag)) {
            return new ItemLayoutLabelNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_label_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTLABELSELECT: {
          if ("layout/item_layout_label_select_0".equals(tag)) {
            return new ItemLayoutLabelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_label_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTLAVAMSG: {
          if ("layout/item_layout_lava_msg_0".equals(tag)) {
            return new ItemLayoutLavaMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_lava_msg is invalid. Received: " + tag);
        }
        // Internal id 111 builds ItemMinePlanBindingImpl. fragment_plan (59) and item_plan_downing
        // (113) are different layouts with different tags.
        case  LAYOUT_ITEMMINEPLAN: {
          if ("layout/item_mine_plan_0".equals(tag)) {
            return new ItemMinePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEVOICECALLWAITING: {
          if ("layout/item_mine_voice_call_waiting_0".equals(tag)) {
            return new ItemMineVoiceCallWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_voice_call_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANDOWNING: {
          if ("layout/item_plan_downing_0".equals(tag)) {
            return new ItemPlanDowningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plan_downing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERLISTLAYOUT: {
          if ("layout/item_player_list_layout_0".equals(tag)) {
            return new ItemPlayerListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_list_layout is invalid. Received: " + tag);
        }
        // The word "playing" appears twice in the name and so twice in the tag,
        // "layout/item_playing_playing_layout_0".
        case  LAYOUT_ITEMPLAYINGPLAYINGLAYOUT: {
          if ("layout/item_playing_playing_layout_0".equals(tag)) {
            return new ItemPlayingPlayingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playing_playing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIO: {
          if ("layout/item_radio_0".equals(tag)) {
            return new ItemRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOTAG: {
          if ("layout/item_radio_tag_0".equals(tag)) {
            return new ItemRadioTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDLAYOUT: {
          if ("layout/item_record_layout_0".equals(tag)) {
            return new ItemRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_layout is invalid. Received: " + tag);
        }
        // The tag keeps the spelling "industy", as the resource and the class
        // ItemSelectIndustyChildBindingImpl do. All three must agree for the binding to be built.
        case  LAYOUT_ITEMSELECTINDUSTYCHILD: {
          if ("layout/item_select_industy_child_0".equals(tag)) {
            return new ItemSelectIndustyChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_industy_child is invalid. Received: " + tag);
        }
        // Internal id 120. This is the layout whose constant is declared after
        // LAYOUT_ITEMUSERDOWNING; its value is still the lower of the two.
        case  LAYOUT_ITEMUSERDOWNLAYOUT: {
          if ("layout/item_user_down_layout_0".equals(tag)) {
            return new ItemUserDownLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_down_layout is invalid. Received: " + tag);
        }
        // Internal id 121. A view from item_user_down_layout carries a different tag and a
        // different layout id, so it cannot land here.
        case  LAYOUT_ITEMUSERDOWNING: {
          if ("layout/item_user_downing_0".equals(tag)) {
            return new ItemUserDowningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_downing is invalid. Received: " + tag);
        }
        // The first layout_ case, internal id 122. The tag begins "layout/layout_", with the
        // folder part followed by the file name that itself starts with "layout_".
        case  LAYOUT_LAYOUTBRANDDETAILCONTENT: {
          if ("layout/layout_brand_detail_content_0".equals(tag)) {
            return new LayoutBrandDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brand_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBRANDFRAGMENTHEADER: {
          if ("layout/layout_brandfragment_header_0".equals(tag)) {
            return new LayoutBrandfragmentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brandfragment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBRANDFRAGMENTHEADERLIBRARY: {
          if ("layout/layout_brandfragment_header_library_0".equals(tag)) {
            return new LayoutBrandfragmentHeaderLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brandfragment_header_library is invalid. Received: " + tag);
        }
        // Internal id 125. Only "layout/layout_dialog_0" passes; each longer dialog layout, such
        // as layout_dialog_ad, has its own case below.
        case  LAYOUT_LAYOUTDIALOG: {
          if ("layout/layout_dialog_0".equals(tag)) {
            return new LayoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
        }
        // Internal id 126. The tag differs from the plain dialog's by "_ad", so a plain dialog
        // view passed with this id throws.
        case  LAYOUT_LAYOUTDIALOGAD: {
          if ("layout/layout_dialog_ad_0".equals(tag)) {
            return new LayoutDialogAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGAGREEMENT: {
          if ("layout/layout_dialog_agreement_0".equals(tag)) {
            return new LayoutDialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGDESC: {
          if ("layout/layout_dialog_desc_0".equals(tag)) {
            return new LayoutDialogDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGDOWNLOAD: {
          if ("layout/layout_dialog_download_0".equals(tag)) {
            return new LayoutDialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGDOWNLOADMUSIC: {
          if ("layout/layout_dialog_download_music_0".equals(tag)) {
            return new LayoutDialogDownloadMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_download_music is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSCORE: {
          if ("layout/layout_dialog_score_0".equals(tag)) {
            return new LayoutDialogScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_score is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSWITCHINDUSTRY: {
          if ("layout/layout_dialog_switch_industry_0".equals(tag)) {
            return new LayoutDialogSwitchIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_switch_industry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNCOMPLETEPOPUP: {
          if ("layout/layout_down_complete_popup_0".equals(tag)) {
            return new LayoutDownCompletePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_down_complete_popup is invalid. Received: " + tag);
        }
        // The three empty-state layouts, 134 to 136, are separate cases. A view from one cannot be
        // bound as another even if their contents look alike.
        case  LAYOUT_LAYOUTEMPTYHOME: {
          if ("layout/layout_empty_home_0".equals(tag)) {
            return new LayoutEmptyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYPLAN: {
          if ("layout/layout_empty_plan_0".equals(tag)) {
            return new LayoutEmptyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        // Internal id 137 builds LayoutInputWifiPasswordBindingImpl for a root view tagged
        // "layout/layout_input_wifi_password_0".
        case  LAYOUT_LAYOUTINPUTWIFIPASSWORD: {
          if ("layout/layout_input_wifi_password_0".equals(tag)) {
            return new LayoutInputWifiPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_wifi_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIKEPOPUPWINDOW: {
          if ("layout/layout_likepopupwindow_0".equals(tag)) {
            return new LayoutLikepopupwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_likepopupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEXTSENCEPOPUP: {
          if ("layout/layout_nextsence_popup_0".equals(tag)) {
            return new LayoutNextsencePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nextsence_popup is invalid. Received: " + tag);
        }
        // Internal id 140. The tag joins "pwd" and "edittext" exactly as the resource name does.
        case  LAYOUT_LAYOUTPWDEDITTEXT: {
          if ("layout/layout_pwd_edittext_0".equals(tag)) {
            return new LayoutPwdEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pwd_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSONGLISTDETAILCONTENT: {
          if ("layout/layout_songlist_detail_content_0".equals(tag)) {
            return new LayoutSonglistDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_songlist_detail_content is invalid. Received: " + tag);
        }
        // Internal id 142. This is one of the two layouts whose names start with neither layout_
        // nor pop_ between the layout_ and pop_ groups.
        case  LAYOUT_MYSONGLISTHEADER: {
          if ("layout/my_songlist_header_0".equals(tag)) {
            return new MySonglistHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_songlist_header is invalid. Received: " + tag);
        }
        // Internal id 143. The tag splits "net_work" with an underscore, following the resource
        // name.
        case  LAYOUT_NETWORKERROREMPTY: {
          if ("layout/net_work_error_empty_0".equals(tag)) {
            return new NetWorkErrorEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_work_error_empty is invalid. Received: " + tag);
        }
        // The first pop_ case, internal id 144. The remaining cases run through 153 in value
        // order.
        case  LAYOUT_POPCHANNELLIST: {
          if ("layout/pop_channel_list_0".equals(tag)) {
            return new PopChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCLOCKCLOSE: {
          if ("layout/pop_clock_close_0".equals(tag)) {
            return new PopClockCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_clock_close is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOLLECTFOLDEROPRATE: {
          if ("layout/pop_collect_folder_oprate_0".equals(tag)) {
            return new PopCollectFolderOprateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_collect_folder_oprate is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOLLECTPROGRAMTOFOLDER: {
          if ("layout/pop_collect_program_to_folder_0".equals(tag)) {
            return new PopCollectProgramToFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_collect_program_to_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCREATECOLLECTFOLDER: {
          if ("layout/pop_create_collect_folder_0".equals(tag)) {
            return new PopCreateCollectFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_create_collect_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCREATESONGLIST: {
          if ("layout/pop_create_song_list_0".equals(tag)) {
            return new PopCreateSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_create_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDELETEPROGRAM: {
          if ("layout/pop_delete_program_0".equals(tag)) {
            return new PopDeleteProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_delete_program is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSHAREPROGRAMOPRATE: {
          if ("layout/pop_share_program_oprate_0".equals(tag)) {
            return new PopShareProgramOprateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_share_program_oprate is invalid. Received: " + tag);
        }
        // Internal id 152. This case comes before the one for 153, although the constants were
        // declared in the opposite order.
        case  LAYOUT_POPSONGTOLIST: {
          if ("layout/pop_song_to_list_0".equals(tag)) {
            return new PopSongToListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_song_to_list is invalid. Received: " + tag);
        }
        // Internal id 153, the highest value. Its tag keeps the spelling "detial" found in the
        // resource and class names.
        case  LAYOUT_POPSONGLISTDETIALMENU: {
          if ("layout/pop_songlist_detial_menu_0".equals(tag)) {
            return new PopSonglistDetialMenuBindingImpl(component, view);
          }
          // This is the last throw in the switch. Every path out of the switch either returns a
          // binding or throws, so the return null below is reached only for internal id 0.
          throw new IllegalArgumentException("The tag for pop_songlist_detial_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is for a layout id never put in the static
    // block. The null tells the caller this mapper has no binding for the view.
    return null;
  }

  /**
   * Variant for a layout inflated with more than one root view. Every path that does not throw
   * returns null. The only other outcome is the exception for a known layout whose first view
   * lacks a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a tag
    if(views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
      // The conditions are checked left to right and stop at the first true one, so views[0] is
      // read only after views is known to be non-null and non-empty. Example: an empty array
      // returns null at once, and a known layout with a tagged first view also returns null.
      return null;
    }
    // Reached only when views has at least one element, the layout id is in the table, and
    // views[0] has no tag. Only the first view's tag is inspected, so tags on later views change
    // nothing.
    throw new RuntimeException("view must have a tag");
  }

  /**
   * This reverses the tag check in getDataBinder, turning a tag string such as
   * "layout/fragment_login_0" back into R.layout.fragment_login.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so such a call does not trigger
    // initialisation of the nested lookup class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // Its 153-entry map is built on the first non-null call and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give null from the map. Testing before unboxing avoids a NullPointerException
    // and maps them to 0, the same value returned for a null tag. Example: "layout/unknown_0" is
    // not a key, so the result is 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable property by its numeric id; for example, 13 gives "title" and
   * 42 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so ids outside 0 to 49 come back
    // as null. The first call here also triggers initialisation of InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The name is returned unchanged, including null; callers get no empty-string fallback.
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new instances of two further mappers, which the binding
   * library consults alongside this one. A layout not among the puts above gets null from
   * getDataBinder here and has to be resolved through one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the data binding library's base-adapters mapper, listed first.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper of the core package, a separate class that has the same simple name as
    // this one. The fully qualified name tells the two apart.
    result.add(new com.ralnozo.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The id-to-name table for bindable properties sits in a nested class, so the JVM builds it on
   * the first call to convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 51 leaves room for one more than the 50 names put below, which use keys 0
     * through 49.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Key 0 is "_all", the name the data binding library gives to the id that stands for every
      // property at once. The remaining keys name this package's own bindable properties.
      sKeys.put(0, "_all");
      // Keys run without gaps from 0 to 49, so any id in that range resolves to a name. There is
      // no hole inside the range that would return null.
      sKeys.put(1, "vip_expires");
      sKeys.put(2, "uname");
      sKeys.put(3, "data");
      sKeys.put(4, "mobile");
      sKeys.put(5, "email");
      sKeys.put(6, "picsrc");
      sKeys.put(7, "whiteFilter");
      sKeys.put(8, "activity");
      sKeys.put(9, "supportDark");
      sKeys.put(10, "pageState");
      // Example: convertBrIdToString(13) returns "title" and convertBrIdToString(26) returns
      // "showTvTitle"; each id maps to exactly one string.
      sKeys.put(11, "program");
      sKeys.put(12, "pageNetError");
      sKeys.put(13, "title");
      sKeys.put(14, "showTvSave");
      sKeys.put(15, "login");
      sKeys.put(16, "addPerson");
      sKeys.put(17, "showfanstip");
      sKeys.put(18, "updateActivity");
      sKeys.put(19, "hideLine");
      sKeys.put(20, "pageParameterError");
      sKeys.put(21, "popwindow");
      sKeys.put(22, "tvsave");
      sKeys.put(23, "applystart");
      sKeys.put(24, "showIvShare");
      sKeys.put(25, "findpwdthree");
      sKeys.put(26, "showTvTitle");
      sKeys.put(27, "findpwdone");
      sKeys.put(28, "bean");
      sKeys.put(29, "inmmerseVm");
      sKeys.put(30, "showImmersePlaceholder");
      sKeys.put(31, "showcreate");
      sKeys.put(32, "titlerBarBackgroundColor");
      sKeys.put(33, "upgradeInfo");
      sKeys.put(34, "virtualBarHeigh");
      sKeys.put(35, "showMoreInfo");
      sKeys.put(36, "display");
      sKeys.put(37, "immersePaddingTop");
      sKeys.put(38, "pageNoData");
      sKeys.put(39, "applyact");
      // 40 is "fragment" and 8 is "activity". These are ordinary property names, and nothing in
      // this table ties them to the layout groups with the same prefixes.
      sKeys.put(40, "fragment");
      sKeys.put(41, "showPlayBack");
      sKeys.put(42, "vm");
      sKeys.put(43, "findpwdtwo");
      sKeys.put(44, "showTitleBar");
      sKeys.put(45, "user");
      sKeys.put(46, "clazz");
      sKeys.put(47, "labelDate");
      sKeys.put(48, "pageNormal");
      // The last entry, 49 for "immerseDrawable", sets the upper end of the range. An id of 50 or
      // more returns null from convertBrIdToString.
      sKeys.put(49, "immerseDrawable");
    }
  }

  /**
   * This tag-to-resource-id map is used only by getLayoutId. As a nested class it is initialised
   * on first use, so a process that never calls getLayoutId never builds it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 153 up to 256 buckets, with a resize threshold of 192 at the
     * default load factor of 0.75. The 153 puts below therefore cause no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(153);

    static {
      // The keys are the same tag strings getDataBinder compares against, and the values are the
      // same R.layout ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP. Together the two tables let a
      // tag be traced to a layout and on to its internal number.
      sKeys.put("layout/activity_ad_layout_0", com.melrarex.business.R.layout.activity_ad_layout);
      sKeys.put("layout/activity_apply_industry_0", com.melrarex.business.R.layout.activity_apply_industry);
      sKeys.put("layout/activity_apply_login_0", com.melrarex.business.R.layout.activity_apply_login);
      sKeys.put("layout/activity_apply_start_0", com.melrarex.business.R.layout.activity_apply_start);
      sKeys.put("layout/activity_capture2_0", com.melrarex.business.R.layout.activity_capture2);
      sKeys.put("layout/activity_conn_device_wifi_0", com.melrarex.business.R.layout.activity_conn_device_wifi);
      sKeys.put("layout/activity_find_device_0", com.melrarex.business.R.layout.activity_find_device);
      sKeys.put("layout/activity_framework_0", com.melrarex.business.R.layout.activity_framework);
      // Example: getLayoutId("layout/activity_main_0") returns R.layout.activity_main. Passing
      // that id to getDataBinder yields internal id 9, and an ActivityMainBindingImpl when the
      // view carries the same tag.
      sKeys.put("layout/activity_main_0", com.melrarex.business.R.layout.activity_main);
      sKeys.put("layout/activity_select_out_wifi_0", com.melrarex.business.R.layout.activity_select_out_wifi);
      sKeys.put("layout/activity_select_wifi_conn_0", com.melrarex.business.R.layout.activity_select_wifi_conn);
      sKeys.put("layout/activity_single_fragment_0", com.melrarex.business.R.layout.activity_single_fragment);
      sKeys.put("layout/activity_splash_layout_0", com.melrarex.business.R.layout.activity_splash_layout);
      sKeys.put("layout/activity_upgrade_0", com.melrarex.business.R.layout.activity_upgrade);
      sKeys.put("layout/activity_web_0", com.melrarex.business.R.layout.activity_web);
      sKeys.put("layout/backdoor_0", com.melrarex.business.R.layout.backdoor);
      sKeys.put("layout/fragment_account_0", com.melrarex.business.R.layout.fragment_account);
      sKeys.put("layout/fragment_accout_info_0", com.melrarex.business.R.layout.fragment_accout_info);
      sKeys.put("layout/fragment_address_edit_0", com.melrarex.business.R.layout.fragment_address_edit);
      sKeys.put("layout/fragment_all_genre_list_0", com.melrarex.business.R.layout.fragment_all_genre_list);
      sKeys.put("layout/fragment_brand_detail_0", com.melrarex.business.R.layout.fragment_brand_detail);
      sKeys.put("layout/fragment_brands_0", com.melrarex.business.R.layout.fragment_brands);
      sKeys.put("layout/fragment_brands_v3_0", com.melrarex.business.R.layout.fragment_brands_v3);
      sKeys.put("layout/fragment_changed_industry_list_0", com.melrarex.business.R.layout.fragment_changed_industry_list);
      sKeys.put("layout/fragment_clean_cache_0", com.melrarex.business.R.layout.fragment_clean_cache);
      sKeys.put("layout/fragment_collect_0", com.melrarex.business.R.layout.fragment_collect);
      sKeys.put("layout/fragment_collect_detail_0", com.melrarex.business.R.layout.fragment_collect_detail);
      sKeys.put("layout/fragment_device_mqtt_conn_0", com.melrarex.business.R.layout.fragment_device_mqtt_conn);
      sKeys.put("layout/fragment_device_volume_0", com.melrarex.business.R.layout.fragment_device_volume);
      sKeys.put("layout/fragment_dj_brands_list_0", com.melrarex.business.R.layout.fragment_dj_brands_list);
      sKeys.put("layout/fragment_dj_detail_0", com.melrarex.business.R.layout.fragment_dj_detail);
      sKeys.put("layout/fragment_dj_program_list_0", com.melrarex.business.R.layout.fragment_dj_program_list);
      sKeys.put("layout/fragment_down_0", com.melrarex.business.R.layout.fragment_down);
      // A HashMap matches whole strings, so "layout/fragment_down_0" and
      // "layout/fragment_down_manager_0" never collide despite the shared prefix.
      sKeys.put("layout/fragment_down_manager_0", com.melrarex.business.R.layout.fragment_down_manager);
      sKeys.put("layout/fragment_downing_0", com.melrarex.business.R.layout.fragment_downing);
      sKeys.put("layout/fragment_energy_0", com.melrarex.business.R.layout.fragment_energy);
      sKeys.put("layout/fragment_explore_0", com.melrarex.business.R.layout.fragment_explore);
      sKeys.put("layout/fragment_expolore_hot_0", com.melrarex.business.R.layout.fragment_expolore_hot);
      sKeys.put("layout/fragment_feedback_0", com.melrarex.business.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_find_pwd_one_0", com.melrarex.business.R.layout.fragment_find_pwd_one);
      sKeys.put("layout/fragment_find_pwd_three_0", com.melrarex.business.R.layout.fragment_find_pwd_three);
      sKeys.put("layout/fragment_find_pwd_two_0", com.melrarex.business.R.layout.fragment_find_pwd_two);
      sKeys.put("layout/fragment_follow_list_0", com.melrarex.business.R.layout.fragment_follow_list);
      sKeys.put("layout/fragment_genre_list_0", com.melrarex.business.R.layout.fragment_genre_list);
      sKeys.put("layout/fragment_hard_net_0", com.melrarex.business.R.layout.fragment_hard_net);
      sKeys.put("layout/fragment_industry_detail_0", com.melrarex.business.R.layout.fragment_industry_detail);
      sKeys.put("layout/fragment_industry_select_0", com.melrarex.business.R.layout.fragment_industry_select);
      sKeys.put("layout/fragment_industry_three_level_fragment_0", com.melrarex.business.R.layout.fragment_industry_three_level_fragment);
      sKeys.put("layout/fragment_label_list_0", com.melrarex.business.R.layout.fragment_label_list);
      sKeys.put("layout/fragment_lava_msg_0", com.melrarex.business.R.layout.fragment_lava_msg);
      sKeys.put("layout/fragment_lava_msg_info_0", com.melrarex.business.R.layout.fragment_lava_msg_info);
      sKeys.put("layout/fragment_login_0", com.melrarex.business.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.melrarex.business.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", com.melrarex.business.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_activity_0", com.melrarex.business.R.layout.fragment_my_activity);
      sKeys.put("layout/fragment_my_follow_0", com.melrarex.business.R.layout.fragment_my_follow);
      sKeys.put("layout/fragment_phone_edit_0", com.melrarex.business.R.layout.fragment_phone_edit);
      sKeys.put("layout/fragment_phone_edit_no_pwd_0", com.melrarex.business.R.layout.fragment_phone_edit_no_pwd);
      sKeys.put("layout/fragment_plan_0", com.melrarex.business.R.layout.fragment_plan);
      sKeys.put("layout/fragment_playing_0", com.melrarex.business.R.layout.fragment_playing);
      sKeys.put("layout/fragment_program_list_0", com.melrarex.business.R.layout.fragment_program_list);
      sKeys.put("layout/fragment_pwd_edit_0", com.melrarex.business.R.layout.fragment_pwd_edit);
      sKeys.put("layout/fragment_record_0", com.melrarex.business.R.layout.fragment_record);
      sKeys.put("layout/fragment_record_tab_0", com.melrarex.business.R.layout.fragment_record_tab);
      sKeys.put("layout/fragment_recycleview_0", com.melrarex.business.R.layout.fragment_recycleview);
      sKeys.put("layout/fragment_registe_shop_info_0", com.melrarex.business.R.layout.fragment_registe_shop_info);
      sKeys.put("layout/fragment_registe_step_two_0", com.melrarex.business.R.layout.fragment_registe_step_two);
      sKeys.put("layout/fragment_remote_control_0", com.melrarex.business.R.layout.fragment_remote_control);
      sKeys.put("layout/fragment_score_0", com.melrarex.business.R.layout.fragment_score);
      sKeys.put("layout/fragment_search_0", com.melrarex.business.R.layout.fragment_search);
      sKeys.put("layout/fragment_select_industry_0", com.melrarex.business.R.layout.fragment_select_industry);
      sKeys.put("layout/fragment_select_industry_child_new_0", com.melrarex.business.R.layout.fragment_select_industry_child_new);
      sKeys.put("layout/fragment_select_industry_new_0", com.melrarex.business.R.layout.fragment_select_industry_new);
      sKeys.put("layout/fragment_set_0", com.melrarex.business.R.layout.fragment_set);
      sKeys.put("layout/fragment_set_edit_0", com.melrarex.business.R.layout.fragment_set_edit);
      sKeys.put("layout/fragment_set_edit_uname_0", com.melrarex.business.R.layout.fragment_set_edit_uname);
      sKeys.put("layout/fragment_set_network_0", com.melrarex.business.R.layout.fragment_set_network);
      sKeys.put("layout/fragment_set_play_0", com.melrarex.business.R.layout.fragment_set_play);
      sKeys.put("layout/fragment_setting_0", com.melrarex.business.R.layout.fragment_setting);
      sKeys.put("layout/fragment_test_0", com.melrarex.business.R.layout.fragment_test);
      sKeys.put("layout/fragment_user_type_info_0", com.melrarex.business.R.layout.fragment_user_type_info);
      sKeys.put("layout/fragment_version_update_0", com.melrarex.business.R.layout.fragment_version_update);
      sKeys.put("layout/fragment_voice_call_waiting_0", com.melrarex.business.R.layout.fragment_voice_call_waiting);
      sKeys.put("layout/fragment_webview_0", com.melrarex.business.R.layout.fragment_webview);
      // The fully qualified R references here and the unqualified ones in the outer static block
      // name the same class, because the outer class is declared in that same package.
      sKeys.put("layout/include_title_bar_0", com.melrarex.business.R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_framework_0", com.melrarex.business.R.layout.include_title_bar_framework);
      sKeys.put("layout/item_all_genre_0", com.melrarex.business.R.layout.item_all_genre);
      sKeys.put("layout/item_brands_0", com.melrarex.business.R.layout.item_brands);
      sKeys.put("layout/item_change_industry_child_list_0", com.melrarex.business.R.layout.item_change_industry_child_list);
      sKeys.put("layout/item_change_industry_list_0", com.melrarex.business.R.layout.item_change_industry_list);
      sKeys.put("layout/item_clean_cache_plan_0", com.melrarex.business.R.layout.item_clean_cache_plan);
      sKeys.put("layout/item_collect_layout_0", com.melrarex.business.R.layout.item_collect_layout);
      sKeys.put("layout/item_collect_program_layout_0", com.melrarex.business.R.layout.item_collect_program_layout);
      sKeys.put("layout/item_dj_0", com.melrarex.business.R.layout.item_dj);
      sKeys.put("layout/item_dot_tab_0", com.melrarex.business.R.layout.item_dot_tab);
      sKeys.put("layout/item_follow_brands_0", com.melrarex.business.R.layout.item_follow_brands);
      sKeys.put("layout/item_follow_dj_0", com.melrarex.business.R.layout.item_follow_dj);
      sKeys.put("layout/item_follow_genre_0", com.melrarex.business.R.layout.item_follow_genre);
      sKeys.put("layout/item_follow_industry_0", com.melrarex.business.R.layout.item_follow_industry);
      sKeys.put("layout/item_genre_list_0", com.melrarex.business.R.layout.item_genre_list);
      sKeys.put("layout/item_hot_genre_0", com.melrarex.business.R.layout.item_hot_genre);
      sKeys.put("layout/item_industry_children_layout_0", com.melrarex.business.R.layout.item_industry_children_layout);
      sKeys.put("layout/item_industry_parent_layout_0", com.melrarex.business.R.layout.item_industry_parent_layout);
      sKeys.put("layout/item_industry_select_new_layout_0", com.melrarex.business.R.layout.item_industry_select_new_layout);
      sKeys.put("layout/item_layout_cmindustry_child_0", com.melrarex.business.R.layout.item_layout_cmindustry_child);
      sKeys.put("layout/item_layout_industry_0", com.melrarex.business.R.layout.item_layout_industry);
      sKeys.put("layout/item_layout_industry_child_0", com.melrarex.business.R.layout.item_layout_industry_child);
      sKeys.put("layout/item_layout_label_normal_0", com.melrarex.business.R.layout.item_layout_label_normal);
      sKeys.put("layout/item_layout_label_select_0", com.melrarex.business.R.layout.item_layout_label_select);
      sKeys.put("layout/item_layout_lava_msg_0", com.melrarex.business.R.layout.item_layout_lava_msg);
      sKeys.put("layout/item_mine_plan_0", com.melrarex.business.R.layout.item_mine_plan);
      sKeys.put("layout/item_mine_voice_call_waiting_0", com.melrarex.business.R.layout.item_mine_voice_call_waiting);
      sKeys.put("layout/item_plan_downing_0", com.melrarex.business.R.layout.item_plan_downing);
      sKeys.put("layout/item_player_list_layout_0", com.melrarex.business.R.layout.item_player_list_layout);
      sKeys.put("layout/item_playing_playing_layout_0", com.melrarex.business.R.layout.item_playing_playing_layout);
      sKeys.put("layout/item_radio_0", com.melrarex.business.R.layout.item_radio);
      sKeys.put("layout/item_radio_tag_0", com.melrarex.business.R.layout.item_radio_tag);
      sKeys.put("layout/item_record_layout_0", com.melrarex.business.R.layout.item_record_layout);
      sKeys.put("layout/item_select_industy_child_0", com.melrarex.business.R.layout.item_select_industy_child);
      sKeys.put("layout/item_user_down_layout_0", com.melrarex.business.R.layout.item_user_down_layout);
      // HashMap keeps no insertion order, so placing item_user_down_layout before
      // item_user_downing here has no effect on lookups.
      sKeys.put("layout/item_user_downing_0", com.melrarex.business.R.layout.item_user_downing);
      sKeys.put("layout/layout_brand_detail_content_0", com.melrarex.business.R.layout.layout_brand_detail_content);
      sKeys.put("layout/layout_brandfragment_header_0", com.melrarex.business.R.layout.layout_brandfragment_header);
      sKeys.put("layout/layout_brandfragment_header_library_0", com.melrarex.business.R.layout.layout_brandfragment_header_library);
      sKeys.put("layout/layout_dialog_0", com.melrarex.business.R.layout.layout_dialog);
      sKeys.put("layout/layout_dialog_ad_0", com.melrarex.business.R.layout.layout_dialog_ad);
      sKeys.put("layout/layout_dialog_agreement_0", com.melrarex.business.R.layout.layout_dialog_agreement);
      sKeys.put("layout/layout_dialog_desc_0", com.melrarex.business.R.layout.layout_dialog_desc);
      sKeys.put("layout/layout_dialog_download_0", com.melrarex.business.R.layout.layout_dialog_download);
      sKeys.put("layout/layout_dialog_download_music_0", com.melrarex.business.R.layout.layout_dialog_download_music);
      sKeys.put("layout/layout_dialog_score_0", com.melrarex.business.R.layout.layout_dialog_score);
      sKeys.put("layout/layout_dialog_switch_industry_0", com.melrarex.business.R.layout.layout_dialog_switch_industry);
      sKeys.put("layout/layout_down_complete_popup_0", com.melrarex.business.R.layout.layout_down_complete_popup);
      sKeys.put("layout/layout_empty_home_0", com.melrarex.business.R.layout.layout_empty_home);
      sKeys.put("layout/layout_empty_plan_0", com.melrarex.business.R.layout.layout_empty_plan);
      sKeys.put("layout/layout_empty_view_0", com.melrarex.business.R.layout.layout_empty_view);
      sKeys.put("layout/layout_input_wifi_password_0", com.melrarex.business.R.layout.layout_input_wifi_password);
      sKeys.put("layout/layout_likepopupwindow_0", com.melrarex.business.R.layout.layout_likepopupwindow);
      sKeys.put("layout/layout_nextsence_popup_0", com.melrarex.business.R.layout.layout_nextsence_popup);
      sKeys.put("layout/layout_pwd_edittext_0", com.melrarex.business.R.layout.layout_pwd_edittext);
      sKeys.put("layout/layout_songlist_detail_content_0", com.melrarex.business.R.layout.layout_songlist_detail_content);
      sKeys.put("layout/my_songlist_header_0", com.melrarex.business.R.layout.my_songlist_header);
      sKeys.put("layout/net_work_error_empty_0", com.melrarex.business.R.layout.net_work_error_empty);
      sKeys.put("layout/pop_channel_list_0", com.melrarex.business.R.layout.pop_channel_list);
      sKeys.put("layout/pop_clock_close_0", com.melrarex.business.R.layout.pop_clock_close);
      sKeys.put("layout/pop_collect_folder_oprate_0", com.melrarex.business.R.layout.pop_collect_folder_oprate);
      sKeys.put("layout/pop_collect_program_to_folder_0", com.melrarex.business.R.layout.pop_collect_program_to_folder);
      sKeys.put("layout/pop_create_collect_folder_0", com.melrarex.business.R.layout.pop_create_collect_folder);
      sKeys.put("layout/pop_create_song_list_0", com.melrarex.business.R.layout.pop_create_song_list);
      sKeys.put("layout/pop_delete_program_0", com.melrarex.business.R.layout.pop_delete_program);
      sKeys.put("layout/pop_share_program_oprate_0", com.melrarex.business.R.layout.pop_share_program_oprate);
      sKeys.put("layout/pop_song_to_list_0", com.melrarex.business.R.layout.pop_song_to_list);
      // This is the last of the 153 tag entries. Adding a layout needs a line here as well as a
      // constant, a put into INTERNAL_LAYOUT_ID_LOOKUP and a switch case; otherwise getLayoutId
      // and getDataBinder will disagree about it.
      sKeys.put("layout/pop_songlist_detial_menu_0", com.melrarex.business.R.layout.pop_songlist_detial_menu);
    }
  }
}
