/*
 * Declares an empty package-private class with no members.
 */
package com.google.android.libraries.wear.wcs.contract.notification.channel;

class AutoValue_CwChannel$1 {

}
