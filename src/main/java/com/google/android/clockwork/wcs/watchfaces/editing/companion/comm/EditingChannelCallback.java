/*
 * Marker type that narrows the protocomm controller callback to the editing channel.
 */
package com.google.android.clockwork.wcs.watchfaces.editing.companion.comm;

import com.google.android.clockwork.common.protocomm.Controller;
import com.google.android.clockwork.common.protocomm.Controller$Callback;

public interface EditingChannelCallback extends Controller$Callback {}
