// Stand-in for the Flurry ad type (com.flurry.android.FlurryAdType): the game only names the type.
package com.flurry.android;

/**
 * No ad is ever served, so no value is needed.
 */
public enum FlurryAdType {
}
