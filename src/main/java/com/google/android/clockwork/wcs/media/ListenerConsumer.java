/*
 * Callback that applies one action to a listener, used to dispatch media commands.
 */
package com.google.android.clockwork.wcs.media;

interface ListenerConsumer<T> {
  void apply(T listener);
}
