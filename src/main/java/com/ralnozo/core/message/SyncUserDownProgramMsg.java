package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Posted when the user's downloaded programs have been synced with the server.
 * Carries nothing; receivers tell it apart by type.
 */
@SuppressLint("ParcelCreator")
public class SyncUserDownProgramMsg extends BaseMessage {
}
