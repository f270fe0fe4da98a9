package com.google.android.clockwork.home2.module.packagestatus;

/** An event describing a change to an installed package. */
public final class PackageChangedEvent {
    public final String mAction;
    public final String mPackageName;
    public final boolean mIsReplacing;

    /**
     * Package-private constructor. All fields are final, so an event never changes after it is
     * built.
     */
    PackageChangedEvent(String action, String packageName, boolean isReplacing) {
        mAction = action;
        mPackageName = packageName;
        mIsReplacing = isReplacing;
    }
}
