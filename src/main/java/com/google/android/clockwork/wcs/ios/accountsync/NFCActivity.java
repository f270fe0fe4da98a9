/*
 * Activity that publishes a URL over NFC card emulation. When it is created with a "url" extra, it
 * enables the AccountSyncHostApduService component and starts that service with the URL as
 * "ndefMessage". A "finish" extra, at creation or in a later intent, ends the activity instead.
 * Every destroy disables the component again, so the service is enabled only while an activity
 * with a URL is alive.
 */
package com.google.android.clockwork.wcs.ios.accountsync;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.clockwork.wcs.ios.accountsync.nfc.AccountSyncHostApduService;

import unnamed.Log2;
import unnamed.NfcBaseActivity;

public class NFCActivity extends NfcBaseActivity {
    /**
     * Tries the system window flag only when the permission is granted. A NoSuchMethodError or
     * SecurityException is caught, so a failure here only logs and the activity keeps working.
     */
    private final void enablePalmLock() {
        if (checkSelfPermission("com.google.wear.permission.PALM_LOCK_WINDOW") == PackageManager.PERMISSION_GRANTED) {
            try {
                getWindow().addSystemFlags(32);
            } catch (NoSuchMethodError e) {
                Log2.debug("NFCActivity", "Palm lock could not be enabled");
            } catch (SecurityException e) {
                Log2.debug("NFCActivity", "Needs permission: android.permission.PALM_LOCK_WINDOW ".concat(String.valueOf(e.getMessage())));
            }
        } else {
            Log2.warn("NFCActivity", "Permission is not granted!");
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A "finish" intent at creation ends the activity before the service is enabled or
        // started.
        if (getIntent().getBooleanExtra("finish", false)) {
            Log2.debug("NFCActivity", "Finishing activity");
            finish();
            return;
        }
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra == null) {
            Log2.warn("NFCActivity", "URL does not exist");
            finish();
            return;
        }
        setContentView(2131623970);
        // The component is enabled before startService because a disabled service component cannot
        // be started.
        setHostServiceState(1);
        Intent intent = new Intent(this, AccountSyncHostApduService.class);
        intent.putExtra("ndefMessage", stringExtra);
        startService(intent);
        initializeContent();
        enablePalmLock();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This also runs after the early finish() paths in onCreate, where the component is
        // disabled even though it was never enabled.
        disableHostService();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The component is disabled before finishing; onDestroy then sets the same disabled state
        // again.
        if (intent.getBooleanExtra("finish", false)) {
            Log2.debug("NFCActivity", "Finishing activity");
            disableHostService();
            finish();
        }
    }

    private final void disableHostService() {
        setHostServiceState(2);
    }

    /**
     * State 1 and 2 are PackageManager's enabled and disabled states. Flag 1 is DONT_KILL_APP,
     * which keeps the app's process alive across the change.
     */
    private final void setHostServiceState(int state) {
        PackageManager packageManager = getPackageManager();
        packageManager.setComponentEnabledSetting(
                new ComponentName(this, AccountSyncHostApduService.class.getCanonicalName()),
                state,
                1
        );
    }
}
