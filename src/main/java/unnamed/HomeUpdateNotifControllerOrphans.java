/*
 * Holds four untyped fields that each constructor fills with different objects, plus two
 * formatters that read those fields back by casting them. Both formatters take the same path: they
 * pass the helper, source and config fields to CompanionUtil.useCelsius, convert the value with
 * toCelsius when it answers true, and then format it through a string resource of the context
 * field. The third constructor builds its state from a context and stores a loaded vibration
 * pattern in an AtomicReference after every field is set.
 */
package unnamed;

import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.CodedOutputStream;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.Protobuf;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.RemoteViews;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.module.timeonlymode.TimeOnlyModeWatchFace;
import com.google.android.clockwork.home.module.watchfacepicker.FavoritesCache;
import com.google.android.clockwork.home.updates.HomeUpdateNotifService;
import com.google.android.clockwork.wcs.complications.WatchFaceId;
import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;
import java.util.Optional;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Members of HomeUpdateNotifController that nothing calls (split from it): formatTemperatureHint,
 * formatTemperatureLabel; and the constructors that nothing calls whose parameter types
 * (ComplicationRegistry, ComplicationBinder, FavoritesUpdater) are declared nowhere. Out of the build.
 */
public final class HomeUpdateNotifControllerOrphans {
  /**
   * These fields are typed as Object because each constructor stores a different kind of object in
   * them, so a reader must cast each one to what the constructor that built the instance stored.
   */
  public final Object source;
  public final Object config;
  public final Object context;
  public final Object helper;

  /**
   * Stores the list as config, the registry as helper, the binder as context and the optional as
   * source.
   */
  public HomeUpdateNotifControllerOrphans(List paramList, ComplicationRegistry paramRegistry, ComplicationBinder paramBinder, Optional paramOptional) {
    this.config = paramList;
    this.helper = paramRegistry;
    this.context = paramBinder;
    this.source = paramOptional;
  }

  /**
   * Uses the same field slots as the other list constructor but with different roles: the updater
   * goes in helper, the cache in source and the resolver in context.
   */
  public HomeUpdateNotifControllerOrphans(List paramList, FavoritesUpdater paramFavoritesUpdater, FavoritesCache paramFavoritesCache, ContentResolver paramContentResolver) {
    this.helper = paramFavoritesUpdater;
    this.source = paramFavoritesCache;
    this.context = paramContentResolver;
    this.config = paramList;
  }

    byte[] serialized;
    String text;
    String label;
    int iconResId;
    int newState;

  /**
   * The value is converted only when useCelsius answers true and is otherwise formatted as given;
   * an input of 50, for example, passes through unchanged when the answer is false.
   */
  public final String formatTemperatureHint(int paramInt) {
    boolean useCelsius = CompanionUtil.useCelsius((HomeUpdateNotifController) this.helper, (WatchFaceSupport) this.source, (Locale) this.config);
    if (useCelsius) {
      paramInt = toCelsius(paramInt);
    }

    Context ctx = (Context) this.context;
    // The int is boxed into the argument array that getString applies to the resource's format.
    Object[] formatArgs = new Object[] {paramInt};
    return ctx.getString(2132017740, formatArgs);
  }

  /**
   * Follows the same steps as formatTemperatureHint and differs only in the string resource it
   * formats with.
   */
  public final String formatTemperatureLabel(int paramInt) {
    boolean useCelsius = CompanionUtil.useCelsius((HomeUpdateNotifController) this.helper, (WatchFaceSupport) this.source, (Locale) this.config);
    if (useCelsius) {
      paramInt = toCelsius(paramInt);
    }

    Context ctx = (Context) this.context;
    Object[] formatArgs = new Object[] {paramInt};
    return ctx.getString(2132017675, formatArgs);
  }

  /** The vibration-pattern constructor: nothing calls it, and its key type is declared nowhere. */
  public HomeUpdateNotifControllerOrphans(Context contextt, SettingsReader paramSettingsReader, ApiKey apiKey) {
    // This constructor keeps the content resolver, not the context itself, in the context field.
    ContentResolver contentResolver = contextt.getContentResolver();
    AtomicReference vibrationPatternRef = new AtomicReference();
    this.helper = vibrationPatternRef;
    this.source = apiKey;
    this.config = paramSettingsReader;
    this.context = contentResolver;
    // Runs last so that loadVibrationPattern sees every field already assigned, and the reference
    // starts out holding its result.
    vibrationPatternRef.set(this.loadVibrationPattern());
  }
}
