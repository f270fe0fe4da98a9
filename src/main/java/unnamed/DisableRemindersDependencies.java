package unnamed;

import com.google.android.gms.common.GoogleSignatureVerifier;

import com.google.android.clockwork.home.reminders.DisableRemindersMicroappService;

/**
 * What the disable-reminders controller needs besides its package helper: the service and the
 * signature checker that vets callers (split from DependencyBundle, whose constructor for these
 * two it was).
 */
public final class DisableRemindersDependencies {
   public final DisableRemindersMicroappService first;
   public final GoogleSignatureVerifier second;

   public DisableRemindersDependencies(DisableRemindersMicroappService service, GoogleSignatureVerifier checker) {
      this.first = service;
      this.second = checker;
   }
}
