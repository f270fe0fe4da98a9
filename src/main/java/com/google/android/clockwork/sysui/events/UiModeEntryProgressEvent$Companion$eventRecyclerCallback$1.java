/*
 * Stateless singleton callback that recycles a dispatched progress event into the shared pool.
 */
package com.google.android.clockwork.sysui.events;

import kotlin.jvm.internal.Intrinsics;

import unnamed.PostDispatchCallback;

final class UiModeEntryProgressEvent$Companion$eventRecyclerCallback$1
  implements PostDispatchCallback
{
  public static final UiModeEntryProgressEvent$Companion$eventRecyclerCallback$1 INSTANCE = new UiModeEntryProgressEvent$Companion$eventRecyclerCallback$1();
  
  // Marks the dispatched event as recycled and returns it to the pool.
  public final void onDispatched(Object event, boolean flag)
  {
    // The event must be non-null and of type UiModeEntryProgressEvent; otherwise the check or the
    // cast throws.
    Intrinsics.checkNotNullParameter(event, "event");
    UiModeEntryProgressEvent progressEvent = (UiModeEntryProgressEvent)event;
    progressEvent.obtained = false;
    // SimplePool discards the event once both slots are full, and throws if the same object is
    // already pooled.
    UiModeEntryProgressEvent.eventPool.release(progressEvent);
  }
  
  public UiModeEntryProgressEvent$Companion$eventRecyclerCallback$1() {}
}
