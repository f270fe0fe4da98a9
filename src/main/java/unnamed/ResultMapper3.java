/*
 * Collects unrelated one-argument conversions for use as Guava Functions. Each constant casts its
 * input to the type it expects and returns a looked-up value, a logging result, a constant or a
 * converted object, so an input of the wrong type fails with ClassCastException inside apply.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import android.content.pm.PackageInfo;

import com.google.common.base.Function;

import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import java.io.IOException;
import java.util.List;
import com.google.common.collect.ImmutableMap;

/**
 * Fixed Function instances, each passing apply() to one delegate. The constructor is private, so
 * these constants are the only instances.
 */
public final class ResultMapper3 implements Function {
  public static final ResultMapper3 LOOKUP_BY_NAME =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              String packageName = (String) input;
              // CommonUtils.initialize runs on every call, before the registry lookup keyed by
              // package name.
              CommonUtils.initialize();
              return (PackageInfo) ExperimentTokenUtil.secondaryRegistry.get(packageName);
            }
          });

  public static final ResultMapper3 LOG_WARNING_ON_ERROR =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              // Returns the int that Log.w gives back, so the result is a number rather than null.
              return Log.w("AccountRemovedRecv", "Failed to remove account snapshot: ", (IOException) input);
            }
          });

  public static final ResultMapper3 LOG_ERROR_FETCH =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              Log.e("CheckboxChecker", "fetching usage reporting opt-in failed", (Throwable) input);
              // Logs and then returns true every time, so a failed fetch maps to true.
              return true;
            }
          });

  public static final ResultMapper3 FIND_FIRST =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              // An empty list gives Optional.empty(); a null first element makes findFirst throw
              // NullPointerException.
              return ((ImmutableList) input).stream().findFirst();
            }
          });

  public static final ResultMapper3 NULL_LIST =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              // The cast only checks that the input is a List (null passes); the result is null
              // every time.
              Object o = (List) input;
              return null;
            }
          });

  public static final ResultMapper3 ZERO =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              // Returns a boxed 0 for any input; a Void can only be null.
              Object o = (Void) input;
              return 0;
            }
          });

  public static final ResultMapper3 WATCH_FACE_INFO =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              return FaceItem.face((SysUiWatchFaceInfo) input);
            }
          });

  public static final ResultMapper3 UPDATE_OPERATION =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              ContentValues values = (ContentValues) input;
              // Builds an update with the given values on ChannelContract.CONTENT_URI; no
              // selection is added here.
              return ContentProviderOperation.newUpdate(ChannelContract.CONTENT_URI).withValues(values).build();
            }
          });

  public static final ResultMapper3 BITMAP_TO_IMAGE_ALT =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              Bitmap bitmap = (Bitmap) input;
              // A null bitmap yields null instead of an image; BITMAP_TO_IMAGE below behaves the
              // same.
              return bitmap != null ? CwImage.createWithBitmap(bitmap) : null;
            }
          });

  public static final ResultMapper3 PAIR_SECOND_FIELD =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              // Only the second element of the pair is read, and it must be a TimelineEntry; its
              // sequence number is the sort key.
              return ((TimelineEntry) ((Pair) input).second).sequence;
            }
          });

  public static final ResultMapper3 TO_ASSET_FILE =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              ParcelFileDescriptor fd = (ParcelFileDescriptor) input;
              // Offset 0 with length -1, AssetFileDescriptor's unknown length, covers the whole
              // file from its start; a null descriptor maps to null.
              return fd == null ? null : new AssetFileDescriptor(fd, 0L, -1L);
            }
          });

  public static final ResultMapper3 UNFLATTEN_COMPONENT =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              // A string without "/" yields null rather than throwing.
              return ComponentName.unflattenFromString((String) input);
            }
          });

  public static final ResultMapper3 TILE_COMPONENT =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              return ((TileProvider) input).getComponentName();
            }
          });

  public static final ResultMapper3 DRAWABLE_TO_BITMAP =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              Drawable drawable = (Drawable) input;
              // Only a BitmapDrawable gives a bitmap; any other drawable, or null, maps to null,
              // which BITMAP_TO_IMAGE in turn maps to null.
              return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            }
          });

  public static final ResultMapper3 BITMAP_TO_IMAGE =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              Bitmap bitmap = (Bitmap) input;
              return bitmap != null ? CwImage.createWithBitmap(bitmap) : null;
            }
          });

  public static final ResultMapper3 INTEGER_NULL =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              Object o = (Integer) input;
              // Like NULL_LIST, only checks the Integer type and returns null.
              return null;
            }
          });

  public static final ResultMapper3 WRAP_LIST =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              // Builds a new SmartReplyEvents around the list on every call.
              return new SmartReplyEvents((List) input, 0);
            }
          });

  private final AsyncFunctionBuilder delegate;

  private ResultMapper3(AsyncFunctionBuilder delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object apply(Object input) {
    // No null or type check happens here; the delegate's cast decides which inputs are accepted.
    return this.delegate.apply(input);
  }

  /**
   * A single-method interface that each constant implements as an anonymous class.
   */
  interface AsyncFunctionBuilder {
    Object apply(Object input);
  }
}
