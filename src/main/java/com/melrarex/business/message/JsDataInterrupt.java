/*
 * A LoganSquare JSON model with one string field. Its detection policy lets the private field be
 * mapped through its public getter and setter.
 */
package com.melrarex.business.message;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class JsDataInterrupt {
    private String canInterrupt;

    public String getCanInterrupt() {
        return canInterrupt;
    }

    public void setCanInterrupt(String canInterrupt) {
        this.canInterrupt = canInterrupt;
    }
}
