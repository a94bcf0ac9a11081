// Stand-in for the MobLink SDK (com.mob.moblink), written from this app's callers.
package com.mob.moblink;

import java.util.HashMap;

/** The scene a MobLink link restores: its path, source and parameters. */
public class Scene {
    public String path;
    public String source;
    public HashMap<String, Object> params;
}
