/*
 * Applies default muting once for a fixed list of three apps, using the owner's context, mute
 * store, notification sink and a strict preferences file.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

final class EnsureDefaultAppMutingTask extends NamedRunnable {
   final IosNotificationListener owner;

   public EnsureDefaultAppMutingTask(IosNotificationListener owner) {
      super("IosNotificationListener.EnsureDefaultAppMuting");
      this.owner = owner;
   }

   @Override
   public final void run() {
      if(!this.owner.initialized) {
         IosNotificationListener listener = this.owner;
         new IosMutedAppsHelper(listener.context, listener.muteStore, listener.notificationSink,
               ImmutableList.of(AppleAltModeApp.CALENDAR, GoogleAltModeApp.CALENDAR, GoogleAltModeApp.SEARCH),
               SharedPreferencesLoader.getStrictPreferences(this.owner.context, "AltModeHelper.SharedPreferences"))
               .applyDefaultMuting();
         // Set only after applyDefaultMuting returns, so if it throws the flag stays false and a
         // later run tries again.
         this.owner.initialized = true;
      }

   }
}
