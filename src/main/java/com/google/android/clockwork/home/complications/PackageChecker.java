package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.support.wearable.complications.ComplicationProviderInfo;

import java.util.List;

/** Wraps access to package manager. */
public interface PackageChecker {
    /** Returns true if the package {@code packageName} has UID {@code expectedUid}. */
    boolean packageHasUid(String packageName, int expectedUid);

    /** Returns true if the package {@code packageName} has permission {@code permission}. */
    boolean packageHasPermission(String packageName, String permission);

    /** Returns true if the provider for {@code component} exists. */
    boolean doesProviderExist(ComponentName component);

    /** Returns the complication provider info for {@code providerComponent}. */
    ComplicationProviderInfo getProviderInfo(ComponentName providerComponent, int complicationId);

    /**
     * Returns true if the provider component has been marked safe for use with the given
     * watch face.
     */
    boolean checkIfWatchFaceSafeForProvider(
            ComponentName providerComponent, ComponentName watchFaceComponent);

    /**
     * Returns the supported complication types specified by {@code providerComponent}.
     */
    List getSupportedTypes(ComponentName providerComponent);

    /**
     * Returns the update period configured by the provider, or the default update period.
     */
    public int getUpdatePeriod(ComponentName providerComponent);
}
