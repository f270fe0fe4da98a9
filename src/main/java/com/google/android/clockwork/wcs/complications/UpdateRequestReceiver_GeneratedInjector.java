/*
 * Declares one no-argument injection method for the update request receiver.
 */
package com.google.android.clockwork.wcs.complications;

public interface UpdateRequestReceiver_GeneratedInjector {
  void injectUpdateRequestReceiver();
}
