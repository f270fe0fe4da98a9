package com.google.android.libraries.wear.wcs.client.tiles;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

/** Creates Intents to start config activities. */
public final class TileConfigIntentCreator {

  /**
   * @param instance the tile instance to create a config intent for.
   * @return an intent that can be used to start the TileProvider activity or null if it does not
   *     support a config Activity.
   */
  public static Intent createConfigIntent(TileInstance instance) {
    TileProvider tileProvider = instance.getTileProvider();
    String configActivity = tileProvider.getConfigAction();
    // A null or empty action both mean the provider has no config activity, and null is returned.
    if (!TextUtils.isEmpty(configActivity)) {
      Intent intent = new Intent(configActivity);
      // Limiting the intent to the provider's package stops it resolving to another app's activity
      // with the same action.
      intent.setPackage(tileProvider.getComponentName().getPackageName());
      intent.addCategory("com.google.android.clockwork.tiles.category.PROVIDER_CONFIG");
      intent.addCategory("android.intent.category.DEFAULT");
      // Together with the component extra below, this identifies which tile instance is being
      // configured.
      intent.putExtra("com.google.android.clockwork.EXTRA_PROVIDER_CONFIG_TILE_ID", instance.getId());
      intent.putExtra("com.google.android.clockwork.EXTRA_CONFIG_PROVIDER_COMPONENT", tileProvider.getComponentName());
      return intent;
    } else {
      return null;
    }
  }

  private TileConfigIntentCreator() {}
}
