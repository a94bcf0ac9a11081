/*
 * An empty class with no fields, whose identity is its only content.
 */
package com.melrarex.business.message;

public class BrandsFragmentV2Resume {
}
