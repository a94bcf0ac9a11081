package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Asks for the next download to be chosen (posted when a download run ends or downloads
 * should resume); download screens refresh on it too.
 * Carries nothing; receivers tell it apart by type.
 */
@SuppressLint("ParcelCreator")
public class DownWhatMessage extends BaseMessage {
}
