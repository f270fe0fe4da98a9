/*
 * Lets the alerter ask whether the top activity is immersive.
 */
package com.google.android.clockwork.home.hun;

interface HeadsUpNotificationStreamAlerter$ImmersivenessChecker {
    boolean isTopActivityImmersive();
}
