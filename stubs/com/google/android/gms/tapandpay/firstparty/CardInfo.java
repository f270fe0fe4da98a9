// Stand-in for the Play services pay API's CardInfo (tapandpay.firstparty): one card of a
// GetAllCardsResponse. No payment is set up here, so no card is ever returned.
package com.google.android.gms.tapandpay.firstparty;

import android.net.Uri;

public final class CardInfo {
  /** The client token id of the card. */
  public String clientTokenId;
  /** The card art image; null when the card has none. */
  public Uri cardImageUrl;
}
