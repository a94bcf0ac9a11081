/*
 * A bare type with no members, so an instance says nothing beyond its class.
 */
package com.melrarex.business.message;

public class BrandsV4ScrollTop {
}
