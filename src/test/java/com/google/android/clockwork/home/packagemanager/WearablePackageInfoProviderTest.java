package com.google.android.clockwork.home.packagemanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CompanionUtil;

/**
 * J45 (package info): in the started launcher, the package info provider, opened by its manifest
 * authority, serves a phone app's synced icon by the asset digest its icon URIs carry; a URI
 * outside its paths is refused.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j45")
public final class WearablePackageInfoProviderTest {
    private static final String AUTHORITY = "content://com.google.android.clockwork.home.provider";

    @Test
    public void servesSyncedIconByDigestAndRefusesOtherUris() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LauncherTestSupport.startLongLivedProcess(application);

        // A phone app's package item with its watch icon, as the phone's package sync puts it.
        byte[] icon = "icon-bytes".getBytes(StandardCharsets.UTF_8);
        PutDataRequest request = PutDataRequest.create(
                CompanionUtil.buildApkPath(application, "com.example.phone.notes"));
        request.putAsset("0", Asset.createFromBytes(icon));
        DataItem item = ((DataApi.DataItemResult) WearableHost.await(Wearable.DataApi.putDataItem(
                WearableHost.getSharedClient(), request))).getDataItem();
        String digest = item.getAssets().get("0").getId();

        try (ParcelFileDescriptor file = application.getContentResolver()
                        .openFileDescriptor(Uri.parse(AUTHORITY + "/icon/" + digest), "r");
                InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(file)) {
            assertArrayEquals(icon, in.readAllBytes());
        }

        assertThrows(IllegalArgumentException.class, () -> application.getContentResolver()
                .query(Uri.parse(AUTHORITY + "/apps"), null, null, null, null));
    }
}
