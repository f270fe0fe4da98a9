/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

class AutoValue_OngoingActivityData$1 {

}
