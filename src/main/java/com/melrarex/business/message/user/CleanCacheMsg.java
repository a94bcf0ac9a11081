/*
 * Empty marker class: only its type carries meaning, no data.
 */
package com.melrarex.business.message.user;

public class CleanCacheMsg {
}
