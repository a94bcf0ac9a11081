/*
 * A BaseMessage carrying one plan_id string, fixed at construction and exposed through getPlan_id.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class StartPlayPlanEventStateMsg extends BaseMessage {

    String plan_id;

    public StartPlayPlanEventStateMsg(String plan_id) {
        this.plan_id = plan_id;
    }


    public String getPlan_id() {
        return plan_id;
    }

}
