/*
 * Holds the string keys the player library shares with its callers: action names, event names sent
 * through the media session, and argument keys for Bundle entries and stored values. Keys match by
 * exact string value, so the value, not the field name, is what a sender and a receiver must
 * share. Every member is a static String; there are no methods or instances.
 */
package com.telredor.radio.playerlib.utils;

public class MusicPlayerLibConstant {

    /**
     * ACTION_B_PLAY_LIST and ACTION_B_PLAY_PLAYLIST are distinct values despite their similar
     * names, so the exact one must be used on both sides.
     */
    public static final String ACTION_B_SWITCH_CHANNEL = "action_b_switch_channel";//切换电台
    public static final String ACTION_B_PLAY_CHANNEL = "action_b_play_channel";//绑定播放电台
    public static final String ACTION_B_PLAY_COLLECT = "action_b_play_collect";//绑定播放精选集
    public static final String ACTION_B_PLAY_LIST = "action_b_play_list";
    public static final String ACTION_B_RESUME_DOWNLOAD = "action_b_resume_download";//回复下载线程
    public static final String ACTION_B_PAUSE_DOWNLOAD = "action_b_pause_download";//暂停下载线程
    public static final String ACTION_B_SEARCH_GENRE = "action_b_search_genre";//风格搜索
    public static final String ACTION_B_PLAY_PLAYLIST = "action_b_play_playlist";//播放歌单
    /**
     * The field names contain PLAY_SEARCH, but the values drop the word play, so receivers must
     * compare against these values and not the field names.
     */
    public static final String ACTION_B_PLAY_SEARCH_DJ = "action_b_search_dj";
    public static final String ACTION_B_PLAY_SEARCH_SCENE = "action_b_search_scene";
    public static final String ACTION_B_CHANGE_COVER_BITMAP = "action_b_change_cover_bitmap";
    public static final String ACTION_DELAY_STOP = "action_delay_stop";
    public static final String EVENT_ONLINE_4G_ALERT_DIALOG = "event_online_4g_alert_dialog";//更新4G网络
    /**
     * These values are upper case while most others are lower case. Keys are compared exactly, so
     * case is part of the key.
     */
    public static final String EVENT_B_ONPREPAREDONE = "EVENT_B_ONPREPAREDONE";//绑定后的播放prepare阶段完成回调
    public static final String EVENT_B_ONSTARTPREPARE = "EVENT_B_ONSTARTPREPARE";//绑定后的播放开始prepare前调用
    public static final String EVENT_B_ONSKIP = "event_b_onskip";//绑定后的播放跳到某首时间
    public static final String EVENT_B_STARTREFRESHINGTSIDDOWNLOAD = "event_b_startrefreshingtsiddownload";//刷新下载状态

    public static final String EVENT_B_NEW_RELOADING_RESULT = "event_b_new_reloading_result";
    public static final String ARGS_B_NEW_RELOADING_RESULT = "args_b_new_reloading_result";
    public static final String ARGS_B_NEW_RELOADING_RESULT_SIZE = "ARGS_B_NEW_RELOADING_RESULT_SIZE";

    public static final String EVENT_B_NEW_MUSICLIST_DOWNLOAD_PROGRESS = "event_b_new_musiclist_download_progress";//刷新下载状态
    public static final String ARGS_B_NEW_MUSICLIST_PROGRESS = "args_b_new_musiclist_progress";//刷新下载状态

    public static final String EVENT_B_NEW_MUSICLIST_DOWNLOAD_COMPLETE = "event_b_new_musiclist_download_complete";//刷新下载状态
    public static final String ARGS_B_NEW_MUSICLIST_SIZE = "args_b_new_musiclist_size";//刷新下载状态

    public static final String EVENT_B_FIRST_MUSIC_DOWN_PROGRESS = "event_b_first_music_down_progress";//刷新下载状态
    public static final String ARGS_B_FIRST_MUSIC_DOWN_PROGRESS = "ARGS_B_FIRST_MUSIC_DOWN_PROGRESS";//刷新下载状态

    public static final String ARGS_B_PLAY_LIST = "args_b_play_list";//传入播放队列列表
    /**
     * PlayListModel reads this key only when the stored program play type is recently, with an
     * empty string as the default.
     */
    public static final String ARGS_B_TSID = "args_b_tsid";
    public static final String ARGS_B_POSITION = "args_b_position";//传入播放队列下标
    public static final String ARGS_B_PROGRAM_POSITION = "args_b_program_position";//传入播放程序下标
    public static final String ARGS_B_INDUSTRY_ID = "args_b_industry_id";//传入行业ID
    public static final String ARGS_B_MUSIC = "args_b_music";//添加音乐
    public static final String ARGS_MUSIC_NAME = "args_music_name";//歌曲名称
    /**
     * This key is not final, unlike most keys here, so its value can be reassigned at runtime and
     * every reader then sees the new key.
     */
    public static String ARGS_PIC_URL = "args_pic_url";
    public static final String ARGS_MAIN_ID = "args_main_id";
    public static final String ARGS_CURRENT_POSITION = "args_current_position";//当前下标
    public static final String ARGS_CURRENT_DURATION = "args_current_duration";//当前播放duration
    public static final String ARGS_B_COVER_BITMAP = "args_b_cover_bitmap";
    public static final String ARGS_B_ERROR_MSG = "ARGS_B_ERROR_MSG";//播放错误码原因
    /**
     * SceneOnlineModel reads this key with getStringArrayList, so it must hold a string ArrayList
     * of program ids. A null or empty list stops scene playback before any program list is built.
     */
    public static final String ARGS_B_PROGRAM_ID_LIST = "args_b_program_id_list";//获取歌单列表
    public static final String ARGS_B_CONTENT = "args_b_content";//http请求String
    public static final String ARGS_B_IS_OFFLINE_PLAY = "args_b_is_offline_play";//是否离线播放
    public static final String EVENT_B_SESSION_ID = "event_b_session_id";
    //当前播放的音乐
    public static final String ARGS_PROGRAM_DETAIL = "args_program_detail";
    public static final String EVENT_PLAY_INTERRUPT_COUNT = "event_play_interrupt_count";//获取计数器返回
    public static final String ACTION_PLAY_PLAN = "action_play_plan";//进入播放计划
    public static final String ARGS_PLAY_PLANBEAN = "args_play_planbean";//进入播放计划
    public static final String EVENT_PLAY_PLAN = "event_play_plan";//进入播放计划
    public static final String ACTION_PLAY_WAIT_END = "action_play_wait_end";//播放计划等待结束,开始播放
    public static final String ACTION_PLAY_LOCAL_PLAYLIST = "action_play_local_playlist";//播放本地歌单
    public static final String EVENT_PLAY_LOCAL_PLAYLIST = "event_play_local_playlist";//播放歌单
    public static final String ACTION_ONLINE_4G_ALERT_DIALOG_END = "action_online_4g_alert_dialog_end";//本地4G提示结束
    public static final String ARGS_INTERRUPT_BEAN = "args_interrupt_bean";//插播的bean
    public static final String ARGS_INTERRUPT_NAME = "args_interrupt_name";

    public static final String EVENT_PLAY_BRANDS = "event_play_brands";//播放品牌列表
    public static final String ACTION_PLAY_BRANDS = "ACTION_PLAY_BRANDS";//播放品牌列表
    public static final String ARGS_B_BRAND_ID = "args_b_brand_id";//传入品牌ID

    /**
     * EVENT_ values are passed to MediaSessionCompat.sendSessionEvent. The playlist and scene
     * models send EVENT_PLAY_PLAYLIST and EVENT_PLAY_ONLINE_SCENE with null extras once their
     * lists are ready.
     */
    public static final String EVENT_PLAY_WAIT = "event_play_wait";//播放等待
    public static final String EVENT_PLAY_ONLINE_INDUSTRY = "event_play_online_industry";//播放行业
    public static final String EVENT_PLAY_ONLINE_BRAND = "event_play_online_brand";//播放品牌
    public static final String EVENT_PLAY_ONLINE_GENRE = "event_play_online_genre";//播放风格搜索
    public static final String EVENT_PLAY_ONLINE_DJ = "event_play_online_dj";//播放主持人搜索
    public static final String EVENT_PLAY_ONLINE_SCENE = "event_play_online_scene";//播放试听场景
    public static final String EVENT_PLAY_PLAYLIST = "event_play_playlist";//播放歌单
    public static final String EVENT_PLAY_COLLECT = "event_play_collect";//播放精选集
    public static final String EVENT_START_PLAY = "event_start_play";
    public static final String ACTION_PLAY_PROGRAM_BY_POSITION = "action_play_program_by_position";//播放指定下标的歌曲
    public static final String EVENT_CHANGED_PROGRAM = "event_changed_program";//歌曲变化事件
    public static final String ARGS_PROGRAM_LIST = "args_program_list";//歌曲列表
    public static final String ARGS_PROGRAM_TYPE = "args_program_type";
    /**
     * PlayListModel reads the playlist id under this key and writes it back to the same key before
     * publishing the bundle as session extras.
     */
    public static final String ARGS_PROGRAM_ID = "args_program_id";
    public static final String ARGS_B_IS_PLAY = "args_b_is_play";
    /**
     * The genre, dj and scene keys are not final, and their values leave out the b_ part their
     * field names carry. SceneOnlineModel both reads and writes ARGS_B_SCENE_ID, so it uses
     * whatever value this field holds at that moment.
     */
    public static String ARGS_B_GENRE_ID = "args_genre_id";//传入风格ID
    public static String ARGS_B_DJ_ID = "args_dj_id";//传入主持人ID
    public static String ARGS_B_SCENE_ID = "args_scene_id";//传入场景ID
    /**
     * The value stored under this key is a PlayType constant name, such as that of PlayList or
     * Search_Scene. The models save the same name under SharedPreferencesUtils.KEY_PLAY_TYPE.
     */
    public static final String ARGS_PLAY_TYPE = "args_play_type";
    public static final String ARGS_B_COLLECT_ID = "args_b_collect_id";
    public static final String ACTION_START_PLAY_NEXT = "action_start_play_next";//音乐自动播放下一首
    public static final String ARGS_B_TITLE = "args_b_title";//传入精选集标题
    public static final String ACTION_B_PLAY_SEARCH_INDUSTRY = "action_b_play_search_industry";//搜索行业
    public static final String ACTION_B_PLAY_SEARCH_BRAND = "action_b_play_search_brand";//搜索品牌
    public static final String ACTION_B_UPDATE_NOTICE = "action_b_update_notice";//更新通知
    public static final String ACTION_B_DEL_CURRENT_MUSIC = "ACTION_B_DEL_CURRENT_MUSIC";//删除当前歌曲
    public static final String ARGS_PLAY_WAIT_TYPE = "args_play_wait_type";//播放等待
    public static final String ARGS_INTERRUPT_ID = "args_interrupt_id";//原始ID
    public static final String EVENT_INTERRUPT_PLAY = "event_interrupt_play";//插播播放
    public static final String EVENT_CLOSE_INTERRUPT = "event_close_interrupt";//中断插播
    /**
     * These three event names are not final, so unlike the other EVENT_ values they can be
     * reassigned at runtime.
     */
    public static String EVENT_RELOADING = "event_reloading";//玩命播放中
    public static String EVENT_PLAY_STOP = "event_play_stop";//暂停
    public static String EVENT_PLAY_PLAN_STOP = "event_play_plan_stop";//计划停止
    /**
     * The field name lacks the EVENT_ prefix, although its value starts with event_.
     */
    public static final String CLEAR_PLAYING_LIST = "event_clear_playing_list";
    public static final String ACTION_PLAY_INTERRUPT = "action_play_interrupt";//插播

    public static String ARGS_SONG_BEAN = "args_song_bean";// 具体音乐
    public static final String ARGS_B_CHANNEL_ID = "args_b_channel_id";
    public static final String ARGS_B_ISSWITCHUSERORINDUSTRY = "args_b_isswitchuserorindustry";

    /**
     * These index keys use their upper-case field names as their values, so case must match
     * exactly.
     */
    public static final String JUMP_CURRENT_PLAY_INDEX = "JUMP_CURRENT_PLAY_INDEX";//跳转当前播放位置
    public static final String UPDATE_CURRENT_PLAY_INDEX = "UPDATE_CURRENT_PLAY_INDEX";//更新当前下载下标
    public static final String REMOVE_JUMP_CURRENT_PLAY_INDEX = "REMOVE_JUMP_CURRENT_PLAY_INDEX";
    public static final String REMOVE_QUEUEITEM_BY_INDEX = "REMOVE_QUEUEITEM_BY_INDEX";//移除队列中的歌曲
    public static final String REMOVE_CURRENT_LAST_SONG = "REMOVE_CURRENT_LAST_SONG";
    public static final String ACTION_PAUSE_GET_PROGRESS = "action_pause_get_progress";
    public static final String ACTION_RESUME_PLAY = "action_resume_play";
    /**
     * 通知更新播放进度事件
     */
    public static final String EVENT_UPDATE_CURRENT_POSITION = "event_current_position";
}
