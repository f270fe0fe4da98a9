/*
 * Contract for storing which provider fills each complication slot of a watch face, keyed by watch
 * face component and complication id. It also covers removing all configs for a package and moving
 * configs from one provider to another.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;

public interface ComplicationStore {
    ComplicationConfig getComplicationConfig(ComponentName watchFaceId, int complicationId);
    boolean setComplicationConfig(final ComponentName watchFaceId, final int complicationId, final ComponentName providerId,
            final int updatePeriodSeconds, final boolean acceptBackgroundData);
    void deleteComplicationConfigForPackage(String packageName);
    void updateToNewProvider(ComponentName oldProviderComponentName, ComponentName newProviderId);
}
