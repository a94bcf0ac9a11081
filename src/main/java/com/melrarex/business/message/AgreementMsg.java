/*
 * An empty type with no fields or superclass of its own, so only its class identity carries
 * meaning.
 */
package com.melrarex.business.message;

public class AgreementMsg {
}
