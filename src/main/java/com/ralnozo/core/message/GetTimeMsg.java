package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Posted about the server time; MainActivity then retries the visitor token if it still
 * needs one.
 * Carries nothing; receivers tell it apart by type.
 */
@SuppressLint("ParcelCreator")
public class GetTimeMsg extends BaseMessage {
}
