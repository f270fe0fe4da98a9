package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity;
import com.google.android.clockwork.home.module.oobe.WhatsNewActivity;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.DataMap;

/**
 * The What's New screen's "more things" entry: asks the phone, through the remote action
 * confirmation screen, to open the What's New page, then closes.
 */
public final class WhatsNewNextListener implements View.OnClickListener {
    private final WhatsNewActivity activity;

    public WhatsNewNextListener(WhatsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String url = (String) GKeys.WHATS_NEW_URL.retrieve();
        // Request 19 with the URL under "12", the open-on-phone request the confirmation
        // screen's router lets through for the s3 feature.
        DataMap config = new DataMap();
        config.putInt("1", 19);
        config.putString("12", url);
        Intent intent = new Intent("com.google.android.clockwork.home.OPEN_ON_PHONE_ACTION")
                .setClass(this.activity, RemoteActionConfirmationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data", config.toBundle());
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag", "s3");
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path", "/rpc");
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.node", "othernode");
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
