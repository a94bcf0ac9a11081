/*
 * Carries one program's song list and its channel, DJ and user-state values, filled in by its
 * LoganSquare mapper.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.bean.program.SongBean

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class OpenSongListBean {
    var program_id: Int = 0
    var program_name: String = ""
    var song_num: Int = 0
    /**
     * Stays null unless the JSON supplies an array for "list".
     */
    var list: ArrayList<SongBean>? = null
    var channel_desc: String = ""
    var channel_name: String = ""
    var dj_id: Int = 0
    var dj_picsrc: String = ""
    var picsrc: String = ""
    var dj_name: String = ""
    var is_collect: Int = 0
    var is_like: Int = 0
}
