package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.clockwork.sysui.mainui.notification.compact.ui.NoNotificationsWithSetting$ConnectedPhoneResultReceiver;

/**
 * The connected-phone button's click: asks the phone to open the card's deep link destination and
 * reports the outcome on a confirmation screen.
 */
public final class ConnectedPhoneClickListener implements View.OnClickListener {
  private final NoNotificationsWithSetting$ConnectedPhoneResultReceiver receiver;

  public ConnectedPhoneClickListener(NoNotificationsWithSetting$ConnectedPhoneResultReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public final void onClick(View view) {
    // The destination is taken from the card when it is clicked, not when the listener is built.
    NoNotifsCard card = receiver.callback;
    Intent deepLinkIntent = new Intent("com.google.android.wearable.action.DEEP_LINK_WITH_PHONE")
        .putExtra("PhoneDeepLinkRequestType", "OpenDeepLinkOnPhoneRequest")
        .putExtra("PhoneDeepLinkDestination", card.position);
    card.deepLinkLauncher.handleLaunchIntent(deepLinkIntent, new SettingResultActivityCallback(card));
  }
}
