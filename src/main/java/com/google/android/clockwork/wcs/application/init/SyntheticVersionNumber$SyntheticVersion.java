/*
 * Pairs a major number with a start counter from which the minor part of the version string is
 * derived.
 */
package com.google.android.clockwork.wcs.application.init;

final class SyntheticVersionNumber$SyntheticVersion {
    public final int homeCounterStart;
    public final int major;

    public SyntheticVersionNumber$SyntheticVersion(int major, int homeCounterStart) {
        this.major = major;
        this.homeCounterStart = homeCounterStart;
    }
}
