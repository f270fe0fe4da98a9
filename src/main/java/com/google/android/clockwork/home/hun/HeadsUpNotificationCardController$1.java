/*
 * Supplies the heads-up card background color. It takes the user's customizable dark background
 * from the second context and passes it through the dark UI palette with 15 as the second
 * argument. The ambient argument is ignored, so ambient and interactive colors match. The first
 * context goes only to the superclass.
 */
package com.google.android.clockwork.home.hun;

import android.content.Context;

import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;

final class HeadsUpNotificationCardController$1 extends StreamCard.CardColorProvider {
    private final Context context;

    HeadsUpNotificationCardController$1(Context context, Context context2) {
        super(context);
        this.context = context2;
    }

    public final int getCardBackgroundColor(boolean ambient) {
        return HomeColorPalette.getDarkUiPaletteColor(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDark(this.context), 15);
    }
}
