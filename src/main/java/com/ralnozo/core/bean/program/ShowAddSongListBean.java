/*
 * Holds two lists of program entries, one read from "like_list" and one from "self_build_list",
 * each filled by the generated mapper through its setter. Either list stays null when its key is
 * absent or its value is not an array.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

import java.util.List;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ShowAddSongListBean extends BaseModel {

    public static final int CREATE_FOLDER_ID = -100;
    /**
     * Holds whatever list the setter receives. The mapper supplies a new ArrayList or null.
     */
    private List<ShowAddProgramBean> like_list;
    private List<ShowAddProgramBean> self_build_list;

    public List<ShowAddProgramBean> getLike_list() {
        return like_list;
    }

    public void setLike_list(List<ShowAddProgramBean> like_list) {
        this.like_list = like_list;
    }

    public List<ShowAddProgramBean> getSelf_build_list() {
        return self_build_list;
    }

    public void setSelf_build_list(List<ShowAddProgramBean> self_build_list) {
        this.self_build_list = self_build_list;
    }

    /**
     * 0 reports that the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
