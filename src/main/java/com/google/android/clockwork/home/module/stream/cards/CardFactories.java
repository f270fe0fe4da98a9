/*
 * Keeps an ordered list of card factories and maps stream items to view types by list position.
 * getViewType returns the index of the first factory whose card type the item carries, and
 * getCardFactory turns that index back into the factory. The list order therefore sets priority,
 * and indices must mean the same thing in both calls. Compact mode leaves out the OOBE binder and
 * the messaging, inbox and remote-views factories, which shifts the index of every later factory.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnectionBinder;
import com.google.android.clockwork.home.streamitemutil.StreamItemTypeUtil;

import java.util.ArrayList;

public final class CardFactories {
  /**
   * Built once in the constructor and never reordered, so a view type stays valid for the life of
   * this object.
   */
  private final ArrayList<CardFactory> factoryList = new ArrayList<>();

  public CardFactories(OobeServiceConnection$Factory oobeServiceConnectionFactory, boolean compactMode) {
    if (!compactMode) {
      // With no connection factory the OOBE entry is left out, and the calendar factory moves from
      // index 1 to index 0.
      if (oobeServiceConnectionFactory != null) {
        factoryList.add(new OobeServiceConnectionBinder(oobeServiceConnectionFactory));
      }
    }

    factoryList.add(new CalendarCardFactory());
    factoryList.add(new MediaCardFactory());
    factoryList.add(new ChronometerCardFactory());

    if (!compactMode) {
      factoryList.add(new MessagingCardFactory());
      factoryList.add(new InboxCardFactory());
      factoryList.add(new RemoteViewsCardFactory());
    }

    factoryList.add(new DisplayIntentCardFactory());
    factoryList.add(new BigPictureCardFactory());
    factoryList.add(new SimpleStreamCardFactory());
  }

  /** Returns {@link CardFactory} for {@link StreamCard} at {@code pos} */
  public final CardFactory getCardFactory(int pos) {
    // Out-of-range positions, including the -1 that getViewType returns for no match, give null.
    if (pos >= 0 && pos < factoryList.size()) {
      return factoryList.get(pos);
    }

    return null;
  }

  /**
   * Returns the {@link CardFactory} position in the factoryList. This value is also used to
   * identify StreamCard viewType.
   */
  public final int getViewType(StreamItem streamItem) {
    final int factoryListSize = factoryList.size();

    // The first match wins, so an item carrying several types gets the earliest factory in the
    // list order.
    for (int i = 0; i < factoryListSize; i++) {
      final CardFactory factory = factoryList.get(i);

      if (StreamItemTypeUtil.hasType(
          streamItem.id, streamItem.data, factory.getCardType())) {
        // For example, in compact mode a calendar item returns 0 and a chronometer item returns 2.
        return i;
      }
    }

    return -1;
  }

  /** Destroys CardFactories and frees up any resources that need to be explicitly released */
  public final void destroy() {
    final int count = factoryList.size();

    // Each factory is destroyed in list order; the list itself is kept, so lookups still work
    // afterward.
    for (int i = 0; i < count; i++) {
      factoryList.get(i).destroy();
    }
  }
}
