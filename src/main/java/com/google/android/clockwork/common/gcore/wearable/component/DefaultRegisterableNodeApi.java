/*
 * Holds the WearableHost that GmsWrappers passes in; the class has no other state or behaviour.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import com.google.android.clockwork.host.WearableHost;

public final class DefaultRegisterableNodeApi {
    public final WearableHost wearableHost;

    public DefaultRegisterableNodeApi(WearableHost wearableHost) {
        this.wearableHost = wearableHost;
    }
}
