/*
 * Runs the photos tile's whole path inside the started launcher. A local HTTP server serves a 3 by
 * 2 PNG. A preview request is sent to the watch's own node, and the answer, a JSON array of two
 * URLs, is sent back on the result path. The callback then stores the URLs for tile 5. A tile
 * update for id 5 must then download the image, so the sent views show a bitmap 3 pixels wide.
 */
package com.google.android.clockwork.home.tiles.providers.photos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.google.android.wearable.app.R;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.WatchDataLayer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.PhotosFetchCallback;
import unnamed.PhotosStore;
import unnamed.PhotosTileController;
import unnamed.SettingPreviewFunction;
import unnamed.SettingPreviewRequest;
import unnamed.SettingsClient;

/**
 * In the started launcher, the phone's answer to the photos tile's preview request is stored
 * as that tile's photo URLs; the tile's next update downloads the first photo and the tile host
 * receives the tile showing it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.photostileproviderservice")
public final class PhotosTileProviderServiceTest {
  @Test
  public void phoneAnswerToPreviewRequestBecomesTheTilesPhoto() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    PhotosTileProviderService service = Robolectric.setupService(PhotosTileProviderService.class);
    // Taken from the set-up service, so the request and callback below act on the same controller
    // the tile updates use.
    PhotosTileController controller = service.tileController;
    // The photos' server: a 3x2 PNG on this machine's loopback.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // An all-black 3 by 2 image; its width of 3 is what the last assertion checks.
    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
    // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default; the
    // chosen port is read back just below.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // Every path gets the same PNG, with status 200 and its exact length, so both /1.png and
    // /2.png resolve.
    server.createContext("/", exchange -> {
      exchange.sendResponseHeaders(200, png.size());
      exchange.getResponseBody().write(png.toByteArray());
      exchange.close();
    });
    server.start();
    String photos = "http://127.0.0.1:" + server.getAddress().getPort();
    // No phone is connected here: the watch's own node stands in for the phone and answers.
    String phone = WatchDataLayer.get().getLocalNode().getId();

    ListenableFuture<List<String>> preview =
        new SettingPreviewFunction(controller.settingsClient, SettingPreviewRequest.DEFAULT_INSTANCE)
            .apply(phone);
    // The tile id 5 passed here decides the preference key photos_data_5 read below;
    // directExecutor runs the callback on whatever thread completes the future.
    Futures.addCallback(
        preview,
        new PhotosFetchCallback(controller, "PhotosTileCtr", preview, 5),
        MoreExecutors.directExecutor());
    // Sending the JSON array on the preview result path to the same node is what completes the
    // preview future above.
    Wearable.MessageApi.sendMessage(
        null,
        phone,
        SettingsClient.SETTING_PREVIEW_RESULT_PATH,
        ("[\"" + photos + "/1.png\",\"" + photos + "/2.png\"]").getBytes(StandardCharsets.UTF_8));
    // Delivers the message and runs the callback, so the URLs are stored before they are read.
    ShadowLooper.idleMainLooper();

    // The empty-string default only matters if nothing was stored, and then the list comparison
    // fails.
    assertEquals(
        Arrays.asList(photos + "/1.png", photos + "/2.png"),
        PhotosStore.decodeUrls(
            context
                .getSharedPreferences("photos_tile", Context.MODE_PRIVATE)
                .getString("photos_data_5", "")));

    ITileProvider provider = RecordingTilesHost.bind(service);
    RecordingTilesHost host = new RecordingTilesHost();
    // Uses id 5, the same id the callback stored the URLs under.
    provider.onTileUpdate(5, host.asBinder());
    // The download runs on a server thread, so this polls up to 100 times at 50 ms, about five
    // seconds, until tile 5 arrives.
    for (int i = 0; i < 100 && !host.sent.containsKey(5); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Stopped at once only after the tile was received, since the download needs the server.
    server.stop(0);
    ImageView photo =
        host.sent.get(5).getRemoteViews().apply(context, null)
            .findViewById(R.id.photos_tile_provider_service_remote_views_2);
    assertEquals(3, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
  }
}
