/*
 * Groups three collaborators (the phone number manager, the iOS notification poster and the
 * send-message metrics logger) into public final fields set once by the constructor. It has no
 * behaviour of its own, so callers use the collaborators directly.
 */
package unnamed;

import com.google.android.clockwork.home.ios.notification.IosNotificationPoster;
import com.google.android.clockwork.home.ios.sendmessage.DisambigPhoneNumberManager;
import com.google.android.clockwork.home.ios.sendmessage.SendMessageMetricsLogger;

/** What the forget-number screen acts on: the saved numbers, the notification poster and the logger. */
public final class ForgetNumberPresenter {
  public final DisambigPhoneNumberManager numberStore;
  public final IosNotificationPoster notificationHandler;
  public final SendMessageMetricsLogger logger;

  public ForgetNumberPresenter(DisambigPhoneNumberManager numberStore,
      IosNotificationPoster notificationHandler, SendMessageMetricsLogger logger) {
    this.numberStore = numberStore;
    this.notificationHandler = notificationHandler;
    this.logger = logger;
  }
}
