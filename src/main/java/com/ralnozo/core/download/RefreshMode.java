package com.ralnozo.core.download;

/**
 * Why a download is started: Auto when the app decides to download (a plan is due, the network
 * came back, a run ended), Reloading when the player has asked for a song it could not find.
 */
public enum RefreshMode {
    Auto,
    Reloading
}
