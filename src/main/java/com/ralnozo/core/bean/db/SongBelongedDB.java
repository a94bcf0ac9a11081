/*
 * A plain row object with no logic. The full constructor sets every column in one call, while the
 * empty one leaves the database layer to set them by setter. toString prints only the key, song
 * id, paths and status for logs.
 */
package com.ralnozo.core.bean.db;

/**
 * 歌曲归属DB: one song of a downloaded program, for a main id and a DownProgramType. major_key is
 * DB_KeyUtil.getKey(main_id, program_id, type) + "&" + song_tsid. path is the song's URL,
 * download_path the local file it downloads to. song_down_status is one of "pending",
 * "downloading", "pause", "error", "completed".
 */
public class SongBelongedDB {
    /**
     * For a key K from DB_KeyUtil and song_tsid 42 this is "K&42", so the same song under another
     * main id, program or type gets its own row.
     */
    private String major_key; // 主键
    private String main_id;
    private String program_id;
    /**
     * An int like DownProgramInfo.type, so a song row and its program row share main_id,
     * program_id and type.
     */
    private int type;
    private String song_tsid;
    private String path;
    private String download_path;
    private String song_down_status;
    /**
     * Left at 0 by the empty constructor until a caller sets it; nothing in this class updates it
     * on play.
     */
    private long last_play_time;
    private long create_time;

    public SongBelongedDB() {
    }

    /**
     * Takes the columns in declaration order and derives none of them, so the caller must build
     * major_key to agree with main_id, program_id, type and song_tsid.
     */
    public SongBelongedDB(String major_key, String main_id, String program_id, int type, String song_tsid, String path, String download_path, String song_down_status, long last_play_time, long create_time) {
        this.major_key = major_key;
        this.main_id = main_id;
        this.program_id = program_id;
        this.type = type;
        this.song_tsid = song_tsid;
        this.path = path;
        this.download_path = download_path;
        this.song_down_status = song_down_status;
        this.last_play_time = last_play_time;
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

    public String getSong_tsid() {
        return song_tsid;
    }

    public void setSong_tsid(String song_tsid) {
        this.song_tsid = song_tsid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownload_path() {
        return download_path;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }

    public String getSong_down_status() {
        return song_down_status;
    }

    public void setSong_down_status(String song_down_status) {
        this.song_down_status = song_down_status;
    }

    public long getLast_play_time() {
        return last_play_time;
    }

    public void setLast_play_time(long last_play_time) {
        this.last_play_time = last_play_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Omits main_id, program_id, type and both times, so a log line shows them only as far as
     * major_key carries them.
     */
    @Override
    public String toString() {
        return "SongBelongedDB{" +
                "major_key='" + major_key + '\'' +
                ", song_tsid='" + song_tsid + '\'' +
                ", path='" + path + '\'' +
                ", download_path='" + download_path + '\'' +
                ", song_down_status='" + song_down_status + '\'' +
                '}';
    }
}
