// Stand-in for the Play services pay API's GetAllCardsResponse (tapandpay.firstparty): the wallet's
// cards and the default card. No payment is set up here, so the pay client never delivers one.
package com.google.android.gms.tapandpay.firstparty;

public final class GetAllCardsResponse {
  public CardInfo[] cardInfos;
  /** The client token id of the default card, or null. */
  public String defaultClientTokenId;
  /** A client token id that overrides the default one, or null. */
  public String overrideClientTokenId;
}
