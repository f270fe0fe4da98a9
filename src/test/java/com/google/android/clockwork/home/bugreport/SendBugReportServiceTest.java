package com.google.android.clockwork.home.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.Wearable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.BugReportPaths;

/**
 * Sending a bug report: in the started launcher, whose registered state the report's dumpsys
 * reaches through the dump provider, the bug report broadcast's receiver hands
 * the shell's report and screenshot to the send service, which copies them into its cache and puts
 * both on the data layer for the phone, as the assets of one bug report item (the screenshot
 * gzipped).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.sendbugreportservice")
public final class SendBugReportServiceTest {
    private static Uri write(File dir, String name, String text) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(file);
    }

    private static InputStream open(DataItemAsset asset) {
        DataApi.GetFdForAssetResult result = (DataApi.GetFdForAssetResult) WearableHost.await(
                Wearable.DataApi.getFdForAsset(WearableHost.getSharedClient(), asset));
        return new ParcelFileDescriptor.AutoCloseInputStream(result.getFd());
    }

    private static String read(DataItemAsset asset) throws IOException {
        try (InputStream in = open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void shellReportAndScreenshotArePutOnTheDataLayer() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LauncherTestSupport.startLongLivedProcess(application);
        while (shadowOf(application).getNextStartedService() != null) {
            // The start's own services.
        }
        // The report's dumpsys reaches the state the start registered through the dump provider.
        StringWriter dump = new StringWriter();
        try (PrintWriter writer = new PrintWriter(dump)) {
            application.getContentResolver()
                    .acquireContentProviderClient("com.google.android.wearable.app.dump")
                    .getLocalContentProvider().dump(null, writer, new String[0]);
        }
        assertTrue(dump.toString(), dump.toString().contains("Clearcut"));

        // The shell's files, as its SEND_MULTIPLE names them.
        File shell = new File(application.getFilesDir(), "shell");
        shell.mkdirs();
        ArrayList<Uri> streams = new ArrayList<>(List.of(
                write(shell, "bugreport-1.zip", "report"), write(shell, "screenshot-1.png", "png")));
        // The shell's share, delivered as the platform does to the receiver the launcher's
        // manifest declares for it (Robolectric's own delivery ignores a manifest filter's type).
        Intent share = new Intent("com.google.android.clockwork.SEND_BUGREPORT")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setType("application/vnd.android.bugreport")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        List<ResolveInfo> receivers = application.getPackageManager().queryBroadcastReceivers(share, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance()).onReceive(application, share);
        Intent send = shadowOf(application).getNextStartedService();
        assertNotNull("send service started", send);
        assertEquals(SendBugReportService.class.getName(), send.getComponent().getClassName());

        SendBugReportService service =
                Robolectric.buildService(SendBugReportService.class, send).create().get();
        service.onHandleIntent(send);

        assertTrue(new File(application.getCacheDir(), "bugreport-1.zip").isFile());
        DataItemBuffer items = (DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(
                WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(BugReportPaths.BUGREPORT_PATH),
                DataApi.FILTER_PREFIX));
        assertEquals(1, items.getCount());
        DataItem report = items.get(0).freeze();
        items.release();
        // The report and the screenshot, in the order of their keys (watch_bugreport_asset,
        // watch_screenshot_asset); the screenshot goes gzipped.
        assertEquals(2, report.getAssets().size());
        assertEquals("report", read(report.getAssets().get("0")));
        try (InputStream screenshot = new GZIPInputStream(open(report.getAssets().get("1")))) {
            assertEquals("png", new String(screenshot.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
