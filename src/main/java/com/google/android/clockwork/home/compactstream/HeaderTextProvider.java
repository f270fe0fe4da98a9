package com.google.android.clockwork.home.compactstream;

/**
 * The card whose header text line a header view builds (app name, timestamp or title). Split off
 * PhoneStateListener, which held this card as its launcher meaning.
 */
public final class HeaderTextProvider {
  public final CompactStreamCard card;

  public HeaderTextProvider(CompactStreamCard card) {
    this.card = card;
  }
}
