/*
 * Hosts the tile configuration screen. onCreate makes sure the shared tile repository is
 * initialized and builds a controller that can launch the tile chooser. The controller is
 * registered with the repository only between onResume and onPause.
 */
package com.google.android.clockwork.home.tiles;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityUiHelper;
import androidx.fragment.app.FragmentActivity;
import unnamed.TileConfigurationController;
import unnamed.TileRepository;
import unnamed.TileServices;

public class TileConfigurationActivity extends FragmentActivity {

    private TileRepository tileManager;
    private TileConfigurationController tileStateListener;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tile_configuration);
        tileManager = TileServices.TILE_MANAGER_PROVIDER.get(this);
        if (!tileManager.isInitialized()) {
            tileManager.initialize();
        }
        Intent chooseIntent = new Intent(this, TileChooserActivity.class);
        // FLAG_UPDATE_CURRENT keeps a single pending intent for request code 0 and updates its
        // extras if one already exists.
        tileStateListener = new TileConfigurationController(this, new ActivityUiHelper(this), tileManager,
                PendingIntent.getActivity(this /* context */,
                        0 /* requestCode */,
                        chooseIntent /* intent */,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    @Override
    protected final void onResume() {
        super.onResume();
        tileManager.addListener(tileStateListener);
        // Pushing the current tiles right after registering brings the controller up to date with
        // changes made while paused, since it received no callbacks then.
        tileStateListener.onTilesChanged(tileManager.getTiles());
    }

    @Override
    protected final void onPause() {
        super.onPause();
        tileManager.removeListener(tileStateListener);
    }
}
