package com.ralnozo.core.bean.remote_control;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A channel of a hardware knob (getKnobContent).
 * The callers only hand this response on; none of its fields is read yet, so it maps no key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HardwareChannel {
}
