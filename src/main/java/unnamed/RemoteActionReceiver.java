/*
 * Broadcast receiver for remote-action intents. It describes its own registration: itself as the
 * receiver, an IntentFilter on the remote-action action, and a permission chosen by platform
 * version. On each broadcast it injects itself and hands the intent to a wakeful start of
 * ExecuteRemoteActionService.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionService;

public final class RemoteActionReceiver extends InjectableReceiver2 implements ReceiverProvider {
   public Provider2 remoteActionProvider;

   @Override
   public final BroadcastReceiver getReceiver() {
      return this;
   }

   @Override
   public final IntentFilter getIntentFilter() {
      return new IntentFilter(RemoteActionIntents.ACTION);
   }

   @Override
   public final String getPermission() {
      // On R and above the wearable permission name is required; on older releases the other
      // permission name is used.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         return "com.google.android.wearable.permission.EXECUTE_REMOTE_ACTION";
      } else {
         return "com.google.android.clockwork.home.localedition.permission.EXECUTE_REMOTE_ACTION";
      }
   }

   @Override
   public final boolean isContextRegistered() {
      return false;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // remoteActionProvider stays null until injection, so this must run before the provider is
      // used below.
      this.inject(context);
      // setClass changes the received intent in place and returns it, so its extras go to the
      // service unchanged.
      Intent serviceIntent = intent.setClass(context, ExecuteRemoteActionService.class);
      ((Shim)this.remoteActionProvider.get()).startWakefulServiceSafely(context, serviceIntent);
   }
}
