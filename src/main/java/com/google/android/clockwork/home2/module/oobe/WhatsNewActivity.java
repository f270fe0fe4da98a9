/*
 * Screen opened from the "What's new" card, offering to start the tutorial or to open more
 * information remotely. onCreate binds an OobeServiceConnection to OobeService; the start button
 * sends event 8 through it and closes the screen. The other button packs a URL into a DataMap and
 * launches RemoteActionConfirmationActivity with RPC extras. On local-edition devices that button
 * is hidden and the text and image are swapped. onDestroy unbinds only if binding succeeded.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.companion.RemoteActionConfirmationActivity;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.wearable.DataMap;
import com.google.android.wearable.app.R;

public class WhatsNewActivity extends WearableActivity {

  public OobeServiceBase.OobeServiceConnection mOobeServiceConnection;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.w2_oobe_whats_new);

    final boolean isLocalEdition =
        ((FeatureManager) FeatureManager.INSTANCE.get(this)).isLocalEditionDevice();
    // The connection is kept in a field so onDestroy can check and unbind it.
    mOobeServiceConnection = new OobeServiceBase.OobeServiceConnection();
    OobeServiceBase.bindForClient(
        this, mOobeServiceConnection, OobeService.class);

    findViewById(R.id.start_tutorial)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mOobeServiceConnection.onEvent(8, null);
                // Finishing removes this screen once the event is sent.
                finish();
              }
            });
    final View moreThings = findViewById(R.id.more_things);
    final TextView description = (TextView) findViewById(R.id.textView2);
    final ImageView imageView = (ImageView) findViewById(R.id.imageView3);

    // The click listener below is still attached, but a GONE view cannot be clicked.
    if (isLocalEdition) {
      moreThings.setVisibility(View.GONE);
      description.setText(R.string.oobe_whats_new_quick_writing);
      imageView.setImageResource(R.drawable.ic_apps_market);
    }

    moreThings.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The URL is read at click time rather than when the screen is created.
            String url = (String) GKeys.WHATS_NEW_URL.retrieve();
            // Request sent to the companion, carrying the "What's new" URL.
            DataMap config = new DataMap();
            config.putInt("1", 19);
            config.putString("12", url);
            final Intent intent =
                new Intent(WhatsNewActivity.this, RemoteActionConfirmationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The DataMap travels as a Bundle extra alongside the feature tag, RPC path and target
            // node.
            intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data",
                config.toBundle());
            intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag",
                "s3");
            intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path",
                "/rpc");
            intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.node",
                "othernode");
            startActivity(intent);
            // Finishing keeps the back action from returning to this screen.
            finish();
          }
        });
  }

  @Override
  protected void onDestroy() {
    // unbindService throws IllegalArgumentException for a connection that is not bound, hence the
    // check.
    if (mOobeServiceConnection.getIsBound()) {
      unbindService(mOobeServiceConnection);
    }
    super.onDestroy();
  }
}
