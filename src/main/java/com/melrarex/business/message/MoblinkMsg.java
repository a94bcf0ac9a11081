package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.mob.moblink.Scene;
import com.ralnozo.core.message.BaseMessage;

/**
 * A MobLink scene (a link opened into the app) for MainActivity to route.
 */
@SuppressLint("ParcelCreator")
public class MoblinkMsg extends BaseMessage {
    private final Scene scene;

    public MoblinkMsg(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }
}
