package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A program of the user's download list on the server (listProgramDownload); the download sync
 * (ProgramAccess.syncUserDownProgramOnSubscribe) reads its program_id.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SyncUserDownProgramBean {

    private String program_id;

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }
}
