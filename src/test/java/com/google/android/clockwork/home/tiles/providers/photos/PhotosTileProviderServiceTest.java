package com.google.android.clockwork.home.tiles.providers.photos;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.WatchDataLayer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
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
 * J17: in the started launcher, the phone's answer to the photos tile's preview request is stored
 * as that tile's photo URLs, where the tile's next update reads them.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j17p")
public final class PhotosTileProviderServiceTest {
  @Test
  public void phoneAnswerToPreviewRequestIsStoredAsTheTilesPhotos() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    PhotosTileController controller =
        Robolectric.setupService(PhotosTileProviderService.class).tileController;
    // No phone is connected here: the watch's own node stands in for the phone and answers.
    String phone = WatchDataLayer.get().getLocalNode().getId();

    ListenableFuture<List<String>> preview =
        new SettingPreviewFunction(controller.settingsClient, SettingPreviewRequest.DEFAULT_INSTANCE)
            .apply(phone);
    Futures.addCallback(
        preview,
        new PhotosFetchCallback(controller, "PhotosTileCtr", preview, 5),
        MoreExecutors.directExecutor());
    Wearable.MessageApi.sendMessage(
        null,
        phone,
        SettingsClient.SETTING_PREVIEW_RESULT_PATH,
        "[\"https://photos.example/1.jpg\",\"https://photos.example/2.jpg\"]"
            .getBytes(StandardCharsets.UTF_8));
    ShadowLooper.idleMainLooper();

    assertEquals(
        Arrays.asList("https://photos.example/1.jpg", "https://photos.example/2.jpg"),
        PhotosStore.decodeUrls(
            context
                .getSharedPreferences("photos_tile", Context.MODE_PRIVATE)
                .getString("photos_data_5", "")));
  }
}
