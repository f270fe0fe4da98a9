/*
 * Shows the tile chooser during setup in one of two layouts, picked by the config from
 * TileDependencies. The older layout is static, padded inward on round screens, and wired to a
 * settings click listener. The newer one fills a RecyclerView from TileChooserAdapter, which is
 * handed finish as a callback so it can close the activity.
 */
package com.google.android.clockwork.home.tiles;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import unnamed.ActivityHelper;
import unnamed.OobeBaseActivity;
import unnamed.TileChooserAdapter;
import unnamed.TileChooserConfig;
import unnamed.TileDependencies;
import unnamed.SettingsClickListener;
import unnamed.TileInstaller;

/** Lets users select tiles. */
public class TileChooserActivity extends OobeBaseActivity {

  /**
   * Fraction of the screen width used as padding on each edge of a round screen, so that a square
   * inscribed in the circle fits.
   */
  private static final double ROUND_PADDING_RATIO = (1.0 - (1.0 / Math.sqrt(2.0))) / 2.0;

  /**
   * Set only on the newer-layout path and otherwise stays null, which is why onDestroy checks it
   * before use.
   */
  private TileChooserAdapter tileAdapter;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TileChooserConfig config = TileDependencies.PROVIDER.get(this);
    if (!config.useNewTileLayout()) {
      setContentView(R.layout.tile_chooser_settings);

      if (this.getResources().getConfiguration().isScreenRound()) {
        // Example: a width of 400 px gives 0.1464 × 400 = 58.6, rounded up to 59 on each side.
        // That leaves a 282 px square that fits inside the 400 px circle.
        int paddingPx =
            (int) Math.ceil(
                ROUND_PADDING_RATIO * this.getResources().getDisplayMetrics().widthPixels);
        findViewById(2131427885)
            .setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
      }

      findViewById(2131427884)
          .setOnClickListener(new SettingsClickListener(this));
    } else {
      setContentView(2131624198);
      RecyclerView tileScrollList = findViewById(2131428254);
      tileAdapter =
          new TileChooserAdapter(
              config,
              new ActivityHelper(this),
              this.getLayoutInflater(),
              new TileInstaller(this),
              this::finish);
      tileScrollList.setAdapter(tileAdapter);
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    if (tileAdapter != null) {
      // Unregisters the adapter's change listener from its repository, so the repository stops
      // notifying an adapter whose activity is gone.
      tileAdapter.tileRepository.removeListener(tileAdapter.changeListener);
    }
  }
}
