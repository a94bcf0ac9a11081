/*
 * Plain data holder for one favorites folder: its id, name, push flag, picture list and the
 * programs it contains, as read and written by the matching JSON mapper. Two further flags,
 * isPlaying and isSelect, hold view state that the mapper never touches. They start false after
 * parsing and are not serialized.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.List;

/**
 * The NONPRIVATE_FIELDS_AND_ACCESSORS policy lets LoganSquare reach the private fields through the
 * public getters and setters, so each JSON key needs a matching get/set pair with the same
 * snake_case spelling.
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectFolderBean extends BaseModel {

    /**
     * Stored as a string because favorites_folder_id itself is a String.
     */
    public static final String CREATE_FOLDER_ID = "-100";

    private String favorites_folder_id;
    private String favorites_folder_name;
    private int is_push;
    private List<String> piclist;

    private List<CollectProgramBean> program_detail;
    private List<String> program_id;

    private boolean isPlaying;
    private boolean isSelect;//是否被选中

    public int getIs_push() {
        return is_push;
    }

    public void setIs_push(int is_push) {
        this.is_push = is_push;
    }

    public String getFavorites_folder_id() {
        return favorites_folder_id;
    }

    public void setFavorites_folder_id(String favorites_folder_id) {
        this.favorites_folder_id = favorites_folder_id;
    }

    public String getFavorites_folder_name() {
        return favorites_folder_name;
    }

    public void setFavorites_folder_name(String favorites_folder_name) {
        this.favorites_folder_name = favorites_folder_name;
    }

    public List<String> getProgram_id() {
        return program_id;
    }

    public void setProgram_id(List<String> program_id) {
        this.program_id = program_id;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    /**
     * Gives the first picture entry, or "" when piclist is null or empty; for example,
     * ["x.png","y.png"] returns "x.png". It can still return null when the first parsed element
     * was a JSON null.
     */
    public String getFirstPiclist() {
        String s="";
        if (piclist != null && !piclist.isEmpty()){
            s = piclist.get(0);
        }
        return s;
    }

    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<CollectProgramBean> getProgram_detail() {
        return program_detail;
    }

    public void setProgram_detail(List<CollectProgramBean> program_detail) {
        this.program_detail = program_detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {}
}
