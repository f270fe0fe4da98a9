/*
 * Holds the state shared by the config screens: the complication id, the settings store and the
 * continent list. The ui, continentsUi and lastSelectedContinentItem fields are left null by the
 * constructor and are filled in after construction.
 */
package com.google.android.clockwork.wcs.complications.providers;

import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings;

import java.util.List;

final class WorldClockProviderConfigController {
    public ContinentConfigFragment$Ui continentsUi;
    public final int complicationId;
    public ContinentItem lastSelectedContinentItem;
    public final ComplicationProviderSettings store;
    public final List continents;
    public WorldClockProviderConfigActivity$WorldClockUI ui;

    public WorldClockProviderConfigController(
            int complicationId, TimeZoneDataGetter dataGetter,
            ComplicationProviderSettings settings) {
        this.complicationId = complicationId;
        this.store = settings;
        this.continents = dataGetter.continentItems;
    }
}
