// Stand-in for ShareSDK (cn.sharesdk), written from this app's callers. Nothing leaves the device.
package cn.sharesdk.framework;

/** What a platform knows of itself: here only its name. */
public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /** The platform's name (the SDK spells the getter this way). */
    public String getPlatformNname() {
        return platformName;
    }
}
