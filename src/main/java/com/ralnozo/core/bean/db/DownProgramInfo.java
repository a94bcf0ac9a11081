package com.ralnozo.core.bean.db;

/**
 * 下载节目DB: one program downloaded for a main id (plan id, industry id or the user's MID) and a
 * DownProgramType. major_key is DB_KeyUtil.getKey(main_id, program_id, type). downState is one of
 * "pending", "downloading", "pause", "stop", "completed", "delete", "error_query_song_link".
 * isPlaying is list state only and is not stored.
 */
public class DownProgramInfo {
    private String major_key; // 主键
    private String main_id;
    private String program_id;
    private int type;
    private String downState;
    private String songIdList; // 节目歌曲id, comma separated
    private int totalMusicSize; // 节目歌曲数
    private long create_time;

    private boolean isPlaying;

    public DownProgramInfo() {
    }

    public DownProgramInfo(String major_key, String main_id, String program_id, int type, String downState, String songIdList, int totalMusicSize, long create_time) {
        this.major_key = major_key;
        this.main_id = main_id;
        this.program_id = program_id;
        this.type = type;
        this.downState = downState;
        this.songIdList = songIdList;
        this.totalMusicSize = totalMusicSize;
        this.create_time = create_time;
    }

    public String getMajor_key() {
        return major_key;
    }

    public void setMajor_key(String major_key) {
        this.major_key = major_key;
    }

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDownState() {
        return downState;
    }

    public void setDownState(String downState) {
        this.downState = downState;
    }

    public String getSongIdList() {
        return songIdList;
    }

    public void setSongIdList(String songIdList) {
        this.songIdList = songIdList;
    }

    public int getTotalMusicSize() {
        return totalMusicSize;
    }

    public void setTotalMusicSize(int totalMusicSize) {
        this.totalMusicSize = totalMusicSize;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
