/*
 * Declares no methods; ComplicationController holds one as sysUiDataSender.
 */
package com.google.android.clockwork.wcs.complications;

public interface ComplicationDataSender {
}
