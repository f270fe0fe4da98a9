/*
 * Forwards the intent held in the "remoteIntent" extra to its target activity and finishes once a
 * result comes back. onCreate checks the intent and launches it with request code 123, and
 * onActivityResult closes the activity when that request returns. Each early exit in onCreate
 * finishes at once.
 */
package com.google.android.clockwork.sysui.experiences.contacts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.wearable.app.R;
import androidx.fragment.app.FragmentActivity;
import unnamed.LogUtil;

/**
 * Springboard activity that launches a remote Contacts intent and finishes once the remote action returns a result.
 */
public final class ContactsRemoteActionSpringboardActivity extends FragmentActivity {

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      LogUtil.verboseFormat("Contacts", "Springboard result: %d %d %s", requestCode, resultCode, data);
      // A result for any other request code is logged and ignored, and the activity stays open.
      if (requestCode != 123) {
          LogUtil.error("Contacts", new StringBuilder(36).append("Unexpected request code: ").append(requestCode).toString());
          return;
      }
      // Any other code is logged, but the activity still finishes.
      if (resultCode != RESULT_OK) {
          LogUtil.error("Contacts", new StringBuilder(33).append("Remote action failed: ").append(resultCode).toString());
      }
      finish();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (getIntent() == null) {
          finish();
          return;
      }
      Intent intent = (Intent) getIntent().getParcelableExtra("remoteIntent");
      if (intent == null) {
          finish();
          return;
      }
      // All URI grant flags are removed, so the launch passes on none of this activity's URI
      // permissions.
      intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
              | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
              | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
              | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
      ActivityInfo targetInfo = intent.resolveActivityInfo(getPackageManager(), 0);
      // A target that resolves but is not exported is refused. When nothing resolves, targetInfo
      // is null and the launch is still tried, which ends in the ActivityNotFoundException branch.
      if (targetInfo != null && !targetInfo.exported) {
          LogUtil.error("Contacts", "Remote action target is not exported");
          finish();
          return;
      }
      try {
          startActivityForResult(intent, 123);
      } catch (ActivityNotFoundException e) {
          // The user sees a toast before the activity closes.
          Toast.makeText(this, getString(R.string.contacts_remote_action_springboard_activity_text), Toast.LENGTH_LONG).show();
          LogUtil.errorWithThrowable("Contacts", e, "Remote Action API activity not found");
          finish();
      }
    }
}
