/*
 * Supplies greenrobot EventBus with a prebuilt table that maps each subscriber class to its
 * handler methods, the event type each method takes and the thread it runs on. A static
 * initializer fills one shared map once, at class initialization, through putIndex. After that,
 * getSubscriberInfo only reads the map. For a class found here, EventBus resolves each listed
 * method by its name and parameter type instead of scanning the class for annotations. A class
 * that is not in the table gets null back.
 */
package com.melrarex.business.application;

import com.melrarex.business.message.AgreementMsg;
import com.melrarex.business.message.ApplyBean;
import com.melrarex.business.message.AttentionEventStateMsg;
import com.melrarex.business.message.BrandsFragmentV2Resume;
import com.melrarex.business.message.BrandsV4ScrollTop;
import com.melrarex.business.message.CloseInterruptMsg;
import com.melrarex.business.message.CollectFolderChangeMessage;
import com.melrarex.business.message.CollectOperateMessage;
import com.melrarex.business.message.DelayedPlayPlanMsg;
import com.melrarex.business.message.DeleteSongMessage;
import com.melrarex.business.message.DownProgramTaskMessage;
import com.melrarex.business.message.ExitAppMessage;
import com.melrarex.business.message.ExploreTurnToTab;
import com.melrarex.business.message.FinishClockCloseMsg;
import com.melrarex.business.message.FocusEventStateMsg;
import com.melrarex.business.message.GlobalMessage;
import com.melrarex.business.message.H5InAppBean;
import com.melrarex.business.message.HasNewEnergyMsg;
import com.melrarex.business.message.HasNewFollowMsg;
import com.melrarex.business.message.HasNewLavaMsg;
import com.melrarex.business.message.HasNewScoreMsg;
import com.melrarex.business.message.LikeAction;
import com.melrarex.business.message.LikeSongMessage;
import com.melrarex.business.message.LoginErrorMsg;
import com.melrarex.business.message.LoginMsg;
import com.melrarex.business.message.MainTurnToTab;
import com.melrarex.business.message.MeNewSongListOperateMessage;
import com.melrarex.business.message.MoblinkMsg;
import com.melrarex.business.message.MyIndustryPlayFailMsg;
import com.melrarex.business.message.PausePlayEventStateMsg;
import com.melrarex.business.message.PausePlayPlanEventStateMsg;
import com.melrarex.business.message.PlayEventStateMsg;
import com.melrarex.business.message.PlayTypeMsg;
import com.melrarex.business.message.PopToChildMsg;
import com.melrarex.business.message.RecordChangeTimeMsg;
import com.melrarex.business.message.RemoteControlVolumeMsg;
import com.melrarex.business.message.ResumePlayMsg;
import com.melrarex.business.message.ResumePlayPlanEventStateMsg;
import com.melrarex.business.message.ScrollEventMsg;
import com.melrarex.business.message.SetPwdSucMsg;
import com.melrarex.business.message.StartClockCloseMsg;
import com.melrarex.business.message.StartInterruptMsg;
import com.melrarex.business.message.StartPlayEventStateMsg;
import com.melrarex.business.message.StartPlayPlanEventStateMsg;
import com.melrarex.business.message.StopClockCloseMsg;
import com.melrarex.business.message.StopInterruptMsg;
import com.melrarex.business.message.StopPlayPlanEventStateMsg;
import com.melrarex.business.message.StopVideoWebViewMsg;
import com.melrarex.business.message.SwitchIndustryMsg;
import com.melrarex.business.message.TickClockCloseMsg;
import com.melrarex.business.message.ToMainActivityMsg;
import com.melrarex.business.message.TurnToTab;
import com.melrarex.business.message.UpgradeMsg;
import com.melrarex.business.message.home.BottomEvent;
import com.melrarex.business.message.home.PlanPopWindowEvent;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.message.home.TabChangeHomeMsg;
import com.melrarex.business.message.user.LoginSuccessMsg;
import com.melrarex.business.message.user.RegistSuccBackActivityMsg;
import com.melrarex.business.message.user.ToLoginMsg;
import com.melrarex.business.message.user.UserAddressUpdateMsg;
import com.melrarex.business.message.user.UserMobileUpdateMsg;
import com.melrarex.business.message.user.UserSnameUpdateMsg;
import com.melrarex.business.message.user.UserUnameUpdateMsg;
import com.telredor.radio.playerlib.ClearPlayListMsg;
import com.telredor.radio.playerlib.StopPlanMsg;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.app.OnKeyClick;
import com.ralnozo.core.bean.msg.UploadPlayLogActionOkMsg;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.GetTimeMsg;
import com.ralnozo.core.message.OnOffMsg;
import com.ralnozo.core.message.PlanChangedMsg;
import com.ralnozo.core.message.PlanDownMsg;
import com.ralnozo.core.message.SelectIndustryMsg;
import com.ralnozo.core.message.SyncUserDownProgramMsg;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.message.UserInfoChangeMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus中的Index类。
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class, and each value carries that class's handler list. It is written
     * only inside the static initializer, which the JVM finishes before any other thread can use
     * this class. So later reads by getSubscriberInfo see the complete table without locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // This map must be created before the first putIndex call below, because putIndex writes
        // straight into it and would throw a NullPointerException on a null field.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each registration pairs a class with its handlers, and the true argument is the
        // library's check-superclass flag, set the same way on every entry. Each
        // SubscriberMethodInfo gives a method name, the single event type it takes and its
        // ThreadMode. MAIN runs the handler on the Android main thread: directly when the event is
        // posted from that thread, and queued otherwise. Here an OnOffMsg post reaches handleMsg
        // and an ExploreTurnToTab post reaches handleTab.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.search.ExploreFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", OnOffMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleTab", ExploreTurnToTab.class, ThreadMode.MAIN),
        }));

        // PlayTypeMsg is also listed for CollectFragment, BrandDetailFragment,
        // CollectDetailFragment, BusinessSongListFragment, DJProgramListFragment and DownFragment.
        // One post of it reaches every one of these that is registered at the time, each through
        // its own onStartPlayCollectEvent.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.PlanFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayPlanEvent", StartPlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStopPlayPlanEvent", StopPlayPlanEventStateMsg.class, ThreadMode.MAIN),
        }));

        // The method-name strings must match the declared names exactly, spelling included.
        // EventBus looks each one up as a method declared on this class whose only parameter is
        // the listed event type. A name or type that does not match makes that lookup fail when
        // this class registers.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.search.OpenSongListDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteSongMessageEvent", DeleteSongMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLikeEvent", LikeAction.class, ThreadMode.MAIN),
        }));

        // OnKeyClick handling here has the same shape as in Popup_CreateSongList. Each class still
        // needs its own entry, because the map lookup uses the exact class object as the key.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.dialog.Popup_CreateCollectFolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", OnKeyClick.class, ThreadMode.MAIN),
        }));

        // Eight entries share the name handleMessage with different event types. Since lookup uses
        // both name and parameter type, each one must be a separate overload declared on
        // MainFragment itself.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.main.fragment.MainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", H5InAppBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", PopToChildMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewScoreMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewEnergyMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", OnOffMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewFollowMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabChange", TabChangeHomeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toLogin", ToLoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", MainTurnToTab.class, ThreadMode.MAIN),
        }));

        // CollectOperateMessage is also listed for three popups, CollectDetailFragment,
        // PlayingFragment and DJProgramListFragment, so one post can reach all of them that are
        // registered.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.CollectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // Interrupt start and close arrive as separate event types with separate handlers.
        // StartInterruptMsg also reaches PlayingFragment, while StopInterruptMsg is listed only
        // for MainActivity.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.VoiceCallWaitingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("closeInterruptEvent", CloseInterruptMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startInterruptEvent", StartInterruptMsg.class, ThreadMode.MAIN),
        }));

        // onUserSetSnameEvent is listed twice, for UserUnameUpdateMsg and UserSnameUpdateMsg, so
        // this class declares two overloads with that name. AccountInfoFragment lists the same
        // pair.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.AccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewLavaMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserUnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewFollowMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserInfoMsg", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserSnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetAddressEvent", UserAddressUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetPhoneEvent", UserMobileUpdateMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.dialog.Popup_CreateSongList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", OnKeyClick.class, ThreadMode.MAIN),
        }));

        // onCollectOpreateMessage here takes CollectFolderChangeMessage, not CollectOperateMessage
        // as in CollectFragment. The same method name can take different event types in different
        // classes, and each entry must name the type its own class declares.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.search.BrandDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectFolderChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onClearPlayListMsg", ClearPlayListMsg.class, ThreadMode.MAIN),
        }));

        // Entries built without a ThreadMode use EventBus's default, POSTING. So onGlobal runs on
        // whatever thread posted the GlobalMessage, with no switch to the main thread. The same
        // holds for the onGlobal entries of LavaBaseActivity, BaseViewModel and LavaBaseFragment.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.framework.FrameworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.apply.activity.ApplyStartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApplyIndustryEvent", ApplyBean.class, ThreadMode.MAIN),
        }));

        // TickClockCloseMsg and FinishClockCloseMsg also reach PlayingFragment, so a single tick
        // goes to both this popup and the playing screen when both are registered.
        // StartClockCloseMsg is listed only for MainActivity.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.dialog.PopupClockClose.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTickClockClose", TickClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFinishClockClose", FinishClockCloseMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.splash.AdActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toMainActivity", ToMainActivityMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.main.fragment.FullScreenFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("scrollEvent", ScrollEventMsg.class, ThreadMode.MAIN),
        }));

        // SwitchIndustryMsg is also handled by MainActivity under the same method name
        // handleIndustryMsg, and by LoginActivity under receiveLoginMsg.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.AccountInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserSetSnameEvent", UserSnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserUnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetAddressEvent", UserAddressUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetPhoneEvent", UserMobileUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleIndustryMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.search.MySongListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("meNewSongListOperateMessage", MeNewSongListOperateMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.dialog.Popup_DeleteProgramFromFolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // receiveLoginMsg is listed for both LoginMsg and SwitchIndustryMsg, so LoginActivity
        // declares two overloads of that name.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.register_login.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveLoginMsg", LoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveLoginMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
        }));

        // DownProgramTaskMessage also goes to OpenSongListDetailFragment, DowningFragment and
        // DownFragment through handleUserDownMessage, and to DownManagerFragment through
        // handleTitleNum.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.CollectDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
        }));

        // This is the widest fragment entry: plan stop and pause, clock-close tick, finish and
        // stop, interrupt start, likes and both collect message types all arrive here. Every one
        // is MAIN, so none of these handlers runs on a background posting thread.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.playing.ui.PlayingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStopPlayPlanEvent", StopPlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPausePlayPlanEvent", PausePlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("collectProgramEvent", CollectFolderChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTickClockClose", TickClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFinishClockClose", FinishClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopClockClose", StopClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startInterruptEvent", StartInterruptMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("addLikeEvent", LikeSongMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // NetMessage also goes to MainActivity and DowningFragment as networkStateChanged, and to
        // SplashActivity as receiveNetMsg.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.device.fragment.HardNetFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
        }));

        // The two handlers here differ in thread: onGlobal runs on the posting thread, while
        // startBrother runs on the main thread.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.application.LavaBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
            new SubscriberMethodInfo("startBrother", StartBrotherEvent.class, ThreadMode.MAIN),
        }));

        // The entries with a trailing 0, true keep the default priority of 0 and mark the handler
        // sticky. On register, EventBus hands it the most recent BottomEvent, PlanPopWindowEvent
        // or SelectIndustryMsg sent with postSticky, if there is one, before any later posts. All
        // other entries here are non-sticky and see only events posted after registration.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.main.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleGetTokenMsg", GetTimeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStopPlayPlanEvent", StopPlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPausePlayPlanEvent", PausePlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onResumePlayPlanEvent", ResumePlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHandleBottomEvent", BottomEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onHandlePlanPopWindowEvent", PlanPopWindowEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("handleSelectIndustryEvent", SelectIndustryMsg.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("checkDownWhat", DownWhatMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPlanChangedEvent", PlanChangedMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleIndustryMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDelayedPlayPlan", DelayedPlayPlanMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("agreement", AgreementMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("scrollEvent", ScrollEventMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startClockClose", StartClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopClockClose", StopClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReturnSceneData", MoblinkMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopInterruptEvent", StopInterruptMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onResumePlayMsg", ResumePlayMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStopPlanMsg", StopPlanMsg.class, ThreadMode.MAIN),
        }));

        // RemoteControlVolumeMsg has no other subscriber in this table, so only this fragment
        // reacts to it.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.device.fragment.DeviceVolumeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVolumeChanged", RemoteControlVolumeMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.dialog.Popup_LikesongToList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.dialog.Popup_CollectProgramToFolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // HasNewScoreMsg is also handled by one of MainFragment's handleMessage overloads.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.MyActivityFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", HasNewScoreMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.search.BusinessSongListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectFolderChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
        }));

        // Both UploadPlayLogActionOkMsg and RecordChangeTimeMsg land in methods named
        // stopClockClose on this class, one overload per event type. These are distinct from the
        // stopClockClose handlers in PlayingFragment and MainActivity, which take
        // StopClockCloseMsg.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.RecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("stopClockClose", UploadPlayLogActionOkMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopClockClose", RecordChangeTimeMsg.class, ThreadMode.MAIN),
        }));

        // Because the entry is sticky, this widget's handler runs once on registration with the
        // last PlayEventStateMsg sent through postSticky, if any, instead of waiting for the next
        // post.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.widget.LavaBottomPlayer.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlayEventStateMsg", PlayEventStateMsg.class, ThreadMode.MAIN, 0, true),
        }));

        // LoginSuccessMsg is listed for five classes in this table: MainFragment, AccountFragment,
        // MainActivity, this fragment and WebJsFragment. Each one handles it independently when
        // registered.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.BrandsFragmentV4.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("brandsV4ScrollTop", BrandsV4ScrollTop.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBrandsFragmentV2Resume", BrandsFragmentV2Resume.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserInfoMsg", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewLavaMsg.class, ThreadMode.MAIN),
        }));


        // The DownProgramTaskMessage type that other classes receive in handleUserDownMessage
        // comes here to handleTitleNum. DownWhatMessage also reaches DowningFragment under the
        // same handleDownWhatMessage name, and MainActivity as checkDownWhat.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.DownManagerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleTitleNum", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleDownWhatMessage", DownWhatMessage.class, ThreadMode.MAIN),
        }));

        // handleMsg is overloaded here for RegistSuccBackActivityMsg and LoginErrorMsg.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.register_login.LoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", RegistSuccBackActivityMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMsg", LoginErrorMsg.class, ThreadMode.MAIN),
        }));

        // StopVideoWebViewMsg is listed only for this class.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.register_login.WebJsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStopVideoEvent", StopVideoWebViewMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.SetFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPwdEvent", SetPwdSucMsg.class, ThreadMode.MAIN),
        }));

        // handlePlanDownMessage is listed for both PlanDownMsg and SyncUserDownProgramMsg, so two
        // overloads share that name. PlanDownMsg also reaches DownFragment.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.DowningFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleDownWhatMessage", DownWhatMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlePlanDownMessage", PlanDownMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlePlanDownMessage", SyncUserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
        }));

        // ExitAppMessage has no other subscriber in this table.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.application.LavaApplication.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitApp", ExitAppMessage.class, ThreadMode.MAIN),
        }));

        // LoginMsg goes to this activity, LoginActivity and LavaBaseFragment, each under the name
        // receiveLoginMsg.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.splash.SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveLoginMsg", LoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveNetMsg", NetMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpgradeEvent", UpgradeMsg.class, ThreadMode.MAIN),
        }));

        // Like the base activity and base fragment entries, this one uses POSTING, so onGlobal can
        // be called off the main thread.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.viewmodel.BaseViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
        }));

        // onGlobal runs on the posting thread, while receiveLoginMsg is delivered on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.application.LavaBaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
            new SubscriberMethodInfo("receiveLoginMsg", LoginMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.search.DJProgramListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // This is the last entry. A new subscriber class needs its own putIndex block inside this
        // static block, with method names and event types that match its declared handlers.
        // Otherwise this index offers nothing for it.
        putIndex(new SimpleSubscriberInfo(com.melrarex.business.module.mine.DownFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlePlanDownMessage", PlanDownMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class it describes. Because HashMap.put replaces an existing value, a
     * second registration for the same class would drop the first one's handlers. So each class
     * should appear once, with all its handlers in one array.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this with a class it is collecting handlers for, and it returns that class's
     * entry. The lookup matches the exact class only: a class missing from the table gets null
     * even if its parent is listed.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Returning null rather than an empty info tells the caller that this index has no
            // entry for the class.
            return null;
        }
    }
}
