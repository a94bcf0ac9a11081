package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Posted when the server answers that the user has no industry yet (errors 5102, 5603);
 * MainActivity then opens the industry selection.
 * Carries nothing; receivers tell it apart by type.
 */
@SuppressLint("ParcelCreator")
public class SelectIndustryMsg extends BaseMessage {
}
