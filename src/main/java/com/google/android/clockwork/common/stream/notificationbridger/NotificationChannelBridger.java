/*
 * Names a data-event listener type for channel bridging, adding no methods.
 */
package com.google.android.clockwork.common.stream.notificationbridger;

import com.google.android.clockwork.host.SingleDataEventListener;

public interface NotificationChannelBridger extends SingleDataEventListener {
}
