package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimerEvent;

/**
 * An immutable class that stores metadata which represents a single configured Watch Face Instance
 * ("Favourite").
 *
 * <p>Regarding terminology, a Watch Face Service, identified by a {@link ComponentName}, can be
 * thought of a "class". A Favourite describes an "instance" of a Watch Face Service, identified by
 * an integer ID. The same Watch Face Service can have multiple Favourite instances, hence the
 * {@link ComponentName} of the service is only in the metadata of the Favourite object instead of
 * the unique identifier of the Favourite.
 */
public abstract class WatchFaceFavoriteInfo implements Parcelable {

  private static final String TAG = "WatchFaceFavoriteInfo";

  private static final String INSTANCE_ID_PREFIX = "wfId-"; //$NON-NLS-1$

  private static final String LEGACY_INSTANCE_ID_PREFIX = "instance-"; //$NON-NLS-1$

  private static final String INSTANCE_ID_KEY = "instanceId";

  /**
   * Marks lastUpdatedAt as not known; builder(), the deprecated create and the parcel reader all
   * use -1.
   */
  private static final int UNKNOWN_TIMESTAMP = -1;

  /**
   * Gets an instance ID based on the favourite ID.
   *
   * @return instance ID of the form "wfId-${number}"
   */
  public static String generateInstanceIdFromFavoriteId(int id) {
    // Only ids with this prefix can go back through instanceIdToFavouriteId; the legacy
    // "instance-" form cannot.
    return TimerEvent.appendInt(id, INSTANCE_ID_PREFIX);
  }

  /**
   * Extracts the favourite ID from an instance ID of the form "wfId-${number}".
   *
   * <p>See {@link #generateInstanceIdFromFavoriteId}
   *
   * @param instanceId: a string of the form "wfId-${number}".
   * @return favourite ID
   */
  public static int instanceIdToFavouriteId(String instanceId) {
    // Legacy "instance-" ids fail here with IllegalArgumentException.
    if (!instanceId.startsWith(INSTANCE_ID_PREFIX)) {
      throw new IllegalArgumentException(instanceId + " does not start with " + INSTANCE_ID_PREFIX);
    }
    // The suffix must parse as an int: "wfId-12" gives 12 and "wfId--3" gives -3, while "wfId-",
    // "wfId-x" or a value past Integer.MAX_VALUE throw NumberFormatException.
    return Integer.parseInt(instanceId.substring(INSTANCE_ID_PREFIX.length()));
  }

  /** @return favourite ID */
  public abstract int id();

  /** @return string which represents a uniquely generated instance identifier */
  public abstract String instanceId();

  /** @return watch face component */
  public abstract ComponentName watchFaceComponent();

  /** @return style configuration map */
  public abstract ImmutableMap<String, byte[]> style();

  /** @return complication configuration list */
  public abstract ImmutableList<WatchFaceFavoriteInfo$ComplicationInfo> complicationInfos();

  /** @return watch face instance preview */
  public abstract Icon preview();

  /** Timestamp when this favorite was last updated. */
  public abstract long lastUpdatedAt();

  /** Creates a WatchFaceFavoriteInfo */
  public static WatchFaceFavoriteInfo create(
          int id,
          String instanceId,
          ComponentName watchFaceComponent,
          Map<String, byte[]> style,
          List<WatchFaceFavoriteInfo$ComplicationInfo> complicationInfos,
          Icon preview,
          long lastUpdatedAt) {

    // Every property is set here, including instanceId and lastUpdatedAt.
    return new AutoValue_WatchFaceFavoriteInfo$Builder()
            .setId(id)
            .setInstanceId(instanceId)
            .setWatchFaceComponent(watchFaceComponent)
            .setStyle(ImmutableMap.copyOf(style))
            .setComplicationInfos(ImmutableList.copyOf(complicationInfos))
            .setPreview(preview)
            .setLastUpdatedAt(lastUpdatedAt)
            .build();
  }

  /**
   * Creates a WatchFaceFavoriteInfo with a legacy instance ID.
   *
   * @deprecated use the overload that takes an instance ID
   */
  @Deprecated
  public static WatchFaceFavoriteInfo create(
          int id,
          ComponentName watchFaceComponent,
          Map<String, byte[]> style,
          List<WatchFaceFavoriteInfo$ComplicationInfo> complicationInfos,
          Icon preview) {

    // The instance id takes the legacy "instance-${id}" form, which instanceIdToFavouriteId
    // rejects, and the timestamp is unknown.
    return create(
            id,
            convertIdToLegacyInstanceId(id),
            watchFaceComponent,
            ImmutableMap.copyOf(style),
            ImmutableList.copyOf(complicationInfos),
            preview,
            UNKNOWN_TIMESTAMP);
  }

  /** Converts an immutable WatchFaceFavoriteInfo to a Builder. */
  public abstract WatchFaceFavoriteInfo$Builder toBuilder();

  /** @return new Builder object associated with WatchFaceFavoriteInfo Builder */
  public static WatchFaceFavoriteInfo$Builder builder() {
    // Presets lastUpdatedAt to unknown, so callers set it only when they have a real time.
    return new AutoValue_WatchFaceFavoriteInfo$Builder().setLastUpdatedAt(UNKNOWN_TIMESTAMP);
  }

  public static final Parcelable.Creator<WatchFaceFavoriteInfo> CREATOR =
          new WatchFaceFavoriteInfo$1();

  /**
   * Produces a <b>legacy</b> Watch Face Instance ID.
   *
   * @param id: favourite ID
   * @return instance ID string
   */
  static String convertIdToLegacyInstanceId(final int id) {

    return TimerEvent.appendInt(id, LEGACY_INSTANCE_ID_PREFIX);
  }

  /**
   * Flattens style into a Bundle so it can be parcelled; each byte array is stored under its own
   * key.
   */
  private static Bundle getStyleBundle(final Map<String, byte[]> style) {

    final Bundle styleBundle = new Bundle(style.size());

    for (final Map.Entry<String, byte[]> entry : style.entrySet()) {

      styleBundle.putByteArray(entry.getKey(), entry.getValue());
    }

    return styleBundle;
  }

  /**
   * Inverse of getStyleBundle. A key whose value is not a byte array maps to null because
   * Bundle.getByteArray returns null for it, and a null bundle throws.
   */
  static Map<String, byte[]> getStyleFromBundle(final Bundle styleBundle) {

    final Map<String, byte[]> styleMap = new HashMap<>();

    for (final String key : styleBundle.keySet()) {

      styleMap.put(key, styleBundle.getByteArray(key));
    }

    return styleMap;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // The write order must match WatchFaceFavoriteInfo$1.createFromParcel exactly. lastUpdatedAt
    // is not written, so it reads back as -1.
    dest.writeInt(id());
    dest.writeParcelable(watchFaceComponent(), flags);
    dest.writeBundle(getStyleBundle(style()));
    dest.writeList(complicationInfos());
    dest.writeParcelable(preview(), flags);

    // The instance id goes last in its own Bundle; a reader that gets no bundle or cannot read it
    // falls back to the legacy id.
    final Bundle bundle = new Bundle();
    bundle.putString(INSTANCE_ID_KEY, instanceId());

    // Same bundle that is read back by the creator
    dest.writeBundle(bundle);
  }
}
