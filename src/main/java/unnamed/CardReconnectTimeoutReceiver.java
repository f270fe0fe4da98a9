/*
 * Marks its ReconnectCardController as timed out when the alt_reconnect_card_timeout broadcast
 * arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.google.common.base.Preconditions;

final class CardReconnectTimeoutReceiver extends BroadcastReceiver
{
    final ReconnectCardController owner;
    
    public CardReconnectTimeoutReceiver(final ReconnectCardController owner) {
        this.owner = owner;
    }
    
    public final void onReceive(final Context context, final Intent intent) {
        // Any other action throws IllegalArgumentException before the flag is set.
        Preconditions.checkArgument(intent.getAction().equals("alt_reconnect_card_timeout"));
        this.owner.setTimedOut(true);
    }
}
