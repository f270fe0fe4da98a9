/*
 * Lists the apps that a setting spec can name as readers or writers.
 */
package com.google.android.libraries.wear.protogen;

public enum App {
    APP_HOME,
    APP_ANDROID_COMPANION,
    APP_IOS_COMPANION,
    APP_SAFETY,
    APP_PDMS;
}
