/*
 * Callback that the owning map's handler invokes after the map's contents change.
 */
package com.google.android.apps.wearable.mutedapps;

public interface SynchronousDataItemStringMap$Listener {
   void onChange();
}
