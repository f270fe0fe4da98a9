/*
 * Lets the user pick a tile to add, or tells them no room is left. onCreate initializes the tile
 * store and asks the database config store whether another tile fits. If not, it shows a message
 * screen whose count is capped at 10, with a button that finishes the activity, and pads the
 * content on round screens. Otherwise it builds a TileAdapter from the store, two helper clients,
 * a finisher and the UI executor, and sets it on a RecyclerView. onDestroy removes that adapter
 * from the store's listener set, and logs a warning if it is not in the set.
 */
package com.google.android.clockwork.sysui.mainui.module.tiles;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.DatabaseTileConfigStore;
import unnamed.ExecutorProvider;
import unnamed.InjectableActivity5;
import unnamed.ListenerSet;
import unnamed.LogUtil;
import unnamed.TileAdapter;
import unnamed.TileStoreHolder;
import unnamed.TileChooserFinisher;
import unnamed.TileWrapper;

public class TileChooserActivity extends InjectableActivity5 implements View.OnClickListener {
  public ExecutorProvider executorProvider;

  // Ratio of how much of the screen being padded on each side to avoid out-of-bounds contents
  // of a maximally-sized square within the circular screen is in a round display.
  // This ratio should be (# screen radii out to the bounding square) / (# screen diameters).
  private static final double ROUND_PADDING_RATIO = (1 - 1 / Math.sqrt(2)) / 2;

  private TileAdapter adapter;

  public TileWrapper tileWrapper;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TileWrapper tileWrapper1 = this.tileWrapper;
    TileStoreHolder storeHolder = (TileStoreHolder) tileWrapper1.wrapped;
    storeHolder.ensureInitialized();
    DatabaseTileConfigStore databaseTileConfigStore = (DatabaseTileConfigStore) storeHolder.store;
    if (!databaseTileConfigStore.hasRoomForTile()) {
      Resources resources = this.getResources();
      this.setContentView(2131624073);
      if (resources.getConfiguration().isScreenRound()) {
        // Pads every side so a square fits inside the round screen. For example, 400 px width
        // times about 0.1464 is 58.6, rounded up to 59 px.
        double d = TileChooserActivity.ROUND_PADDING_RATIO;
        double d1 = ((double)resources.getDisplayMetrics().widthPixels);
        d1 *= d;
       
        int i = (int)Math.ceil(d1);
        this.findViewById(2131428012).setPadding(i, i, i, i);
      }

      ((TextView)this.findViewById(2131428013)).setText(resources.getString(2132017783, new Object[]{Math.min(10, resources.getInteger(2131492975))}));
      this.findViewById(2131428011).setOnClickListener(this);
      return;
    }

    this.setContentView(2131624207);
    RecyclerView widgetGrid = findViewById(2131428398);
    PackageManager packageManager = this.getPackageManager();
    LayoutInflater layoutInflater = this.getLayoutInflater();
    TileWrapper aliumGatewayClient = new TileWrapper((Context) this);
    TileWrapper aliumGateway = new TileWrapper((Context) this, (byte[]) null, (char[]) null, (byte[]) null);
    TileChooserFinisher aliumGateway1 = new TileChooserFinisher(this);
    TileAdapter tileAdapter = new TileAdapter(packageManager, tileWrapper1, aliumGatewayClient, layoutInflater, aliumGateway, aliumGateway1, executorProvider.getUiExecutor());
    widgetGrid.setAdapter(tileAdapter);
    this.adapter = tileAdapter;
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    TileAdapter tileAdapter = this.adapter; 
    // adapter stays null when onCreate took the no-room path, so nothing is removed then.
    if (tileAdapter != null) {
      TileWrapper tileWrapper1 = tileAdapter.tileStore;
      TileStoreHolder storeHolder = (TileStoreHolder) tileWrapper1.wrapped;
      storeHolder.ensureInitialized();
      ListenerSet listenerSet = (ListenerSet) storeHolder.listeners;
      if (listenerSet.items.contains(tileAdapter)) {
        ListenerSet listenerSet2 = listenerSet;
        listenerSet2.items.remove(tileAdapter);
      } else {
        LogUtil.warn("ListenerWrapper", "Listener unsubscribed has not been subscribed to.");
      }
    }
  }

  /**
   * Only the no-room screen's button registers this listener, so a click simply closes the
   * activity.
   */
  public final void onClick(View view) {
    this.finish();
  }
}
