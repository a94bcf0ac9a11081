package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Request and answer of checkContentSync. The client sends the update times it last got; the
 * server answers with its current times and, in sync_list, which contents changed since. The
 * answer is kept as the next request.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CheckContentSyncBean {
    private String folder_update_time;
    private String spot_update_time;
    private String play_plan_update_time;
    private String spot_play_plan_update_time;
    private SyncList sync_list;

    public String getFolder_update_time() {
        return folder_update_time;
    }

    public void setFolder_update_time(String folder_update_time) {
        this.folder_update_time = folder_update_time;
    }

    public String getSpot_update_time() {
        return spot_update_time;
    }

    public void setSpot_update_time(String spot_update_time) {
        this.spot_update_time = spot_update_time;
    }

    public String getPlay_plan_update_time() {
        return play_plan_update_time;
    }

    public void setPlay_plan_update_time(String play_plan_update_time) {
        this.play_plan_update_time = play_plan_update_time;
    }

    public String getSpot_play_plan_update_time() {
        return spot_play_plan_update_time;
    }

    public void setSpot_play_plan_update_time(String spot_play_plan_update_time) {
        this.spot_play_plan_update_time = spot_play_plan_update_time;
    }

    public SyncList getSync_list() {
        return sync_list;
    }

    public void setSync_list(SyncList sync_list) {
        this.sync_list = sync_list;
    }

    /**
     * Which contents must be fetched again: the play plans, the favourites folders, the spot
     * (interrupt) plans.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class SyncList {
        private boolean sync_play_plan;
        private boolean sync_folder;
        private boolean sync_spot_play_plan;

        public boolean getSync_play_plan() {
            return sync_play_plan;
        }

        public void setSync_play_plan(boolean sync_play_plan) {
            this.sync_play_plan = sync_play_plan;
        }

        public boolean getSync_folder() {
            return sync_folder;
        }

        public void setSync_folder(boolean sync_folder) {
            this.sync_folder = sync_folder;
        }

        public boolean getSync_spot_play_plan() {
            return sync_spot_play_plan;
        }

        public void setSync_spot_play_plan(boolean sync_spot_play_plan) {
            this.sync_spot_play_plan = sync_spot_play_plan;
        }
    }
}
