package com.melrarex.business;

import com.mob.moblink.Scene;

/**
 * Hand-off of a MobLink scene (a shared link that opened the app) to the home screen: whoever
 * receives a scene before MainFragment exists leaves it here, and MainFragment takes it (and
 * clears it) when it builds its tabs. Nothing in the app registers or starts a MobLink activity,
 * so only this field is kept.
 */
public final class MobLinkActivity {

    /**
     * The scene waiting for MainFragment, or null.
     */
    public static Scene mScene;

    private MobLinkActivity() {
    }
}
