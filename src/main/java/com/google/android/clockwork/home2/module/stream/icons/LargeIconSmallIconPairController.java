/*
 * Shows a card's icons either as a large icon with a small satellite icon at its bottom right or,
 * when the item has no large icon, as the small icon alone, centred and enlarged to the large
 * size. onStreamItemChanged first shows any bitmaps already in the shared StreamBitmapCache for
 * the item. It then loads the large icon and, after that arrives, the small one, putting each
 * freshly loaded bitmap into the cache under a key built from the item id. Both setters relayout
 * through configureLayout, so mHasLargeIcon must be settled by setLargeIcon before setSmallIcon
 * runs. Ambient mode is passed to both ambient-aware image views.
 */
package com.google.android.clockwork.home2.module.stream.icons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.home.view.ambient.AmbientableShapeDrawable;
import com.google.android.clockwork.stream.StreamBitmapCache;
import com.google.android.wearable.app.R;

/**
 * Implementation of the icon stack used for cards with a large icon and an optional small icon
 * overlaid at the bottom right.
 */
public final class LargeIconSmallIconPairController extends StreamCardIconController {
  public CwAsyncTask mLoadTask;

  public View mIcon;
  public AmbientableImageView mLargeIcon;
  public AmbientableImageView mSmallIcon;

  
  /**
   * Id of the current item, used to build cache keys; null after a reset, which makes
   * deriveCacheKey return null.
   */
  public StreamItemId mId;
  /**
   * Drives the layout: false means the small icon is shown standalone.
   */
  public boolean mHasLargeIcon;
   
  public Context mContext;

  public final StreamBitmapCache mCache;

  
  public ShapeDrawable mSmallIconBackground;
   
  /**
   * Paint of the large icon's circular background; configureLayout toggles its alpha to show or
   * hide that background.
   */
  public Paint mLargeIconBackgroundPaint;

  public LargeIconSmallIconPairController(Context context, ViewStub stub) {
    super(context, stub);
    mContext = context;
    mCache = (StreamBitmapCache) StreamBitmapCache.SUPPLIER.get();
  }

  /**
   * Runs from the base constructor before this constructor's body, so it must use the context
   * parameter because mContext is still null then. The mIcon it assigns survives because that
   * field has no initializer.
   */
  @Override
  protected View inflateSubviews(Context context, ViewStub stub) {
    stub.setLayoutResource(R.layout.w2_stream_card_default_icons);
    mIcon = stub.inflate();

    mLargeIcon = mIcon.findViewById(R.id.large_icon);
    mSmallIcon = mIcon.findViewById(R.id.small_icon);

    // Large icon: a white outline ring in ambient mode and an inset circular background.
    ShapeDrawable ambientRing = new ShapeDrawable(new OvalShape());
    Paint ringPaint = ambientRing.getPaint();
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(1);
    ringPaint.setColor(0xFFFFFFFF);
    ambientRing.setIntrinsicWidth(
        context.getResources().getDimensionPixelSize(R.dimen.w2_stream_large_icon_size));
    ambientRing.setIntrinsicHeight(
        context.getResources().getDimensionPixelSize(R.dimen.w2_stream_large_icon_size));
    mLargeIcon.setAmbientDrawable(ambientRing);

    ShapeDrawable largeIconBackground = new ShapeDrawable(new OvalShape());
    int inset =
        context
            .getResources()
            .getDimensionPixelSize(R.dimen.w2_stream_large_icon_background_inset);
    largeIconBackground.setPadding(-inset, -inset, -inset, -inset);
    mLargeIconBackgroundPaint = largeIconBackground.getPaint();
    mLargeIconBackgroundPaint.setColor(context.getColor(R.color.w2_stream_default_card_bgd));
    // The background starts fully transparent; configureLayout raises it to 255 once a large icon
    // is shown.
    mLargeIconBackgroundPaint.setAlpha(0);
    mLargeIcon.setBackground(largeIconBackground);
    mLargeIcon.setClipToOutline(true);

    // Small icon: a tinted circular background that follows ambient mode.
    mSmallIconBackground = new AmbientableShapeDrawable(new OvalShape());
    mSmallIconBackground.setTint(context.getColor(R.color.w2_stream_default_satellite_icon_bgd));
    mSmallIcon.setBackground(mSmallIconBackground);
    mSmallIcon.setClipToOutline(true);

    return mIcon;
  }

  @Override
  public void recycle() {
    if (mLoadTask != null) {
      mLoadTask.cancel(true);
      mLoadTask = null;
    }
    resetIcons();
  }

  @Override
  public void onStreamItemChanged(StreamItem oldCard, StreamItem newCard) {
    if (mLoadTask != null) {
      mLoadTask.cancel(true);
      mLoadTask = null;
    }

    if (!StreamItemId.equalsById(oldCard, newCard)) {
      resetIcons();
    }

    // Set before any icon is applied, because setLargeIcon and setSmallIcon derive their cache
    // keys from mId.
    mId = newCard.id;
    mSmallIcon.setContentDescription(newCard.getAppName());

    StreamItemPage page = newCard.getMainPage();

    // Icons restored from the cache are not written back to it.
    boolean allowAmbientTransition = true;
      // Bitmaps cached for this item are shown at once, but a cached large icon is ignored if the
      // page no longer reports one.
      Bitmap largeIconBitmap = (Bitmap) mCache.getCachedValue(deriveCacheKey(mId, "largeIcon"));
      Bitmap smallIconBitmap = (Bitmap) mCache.getCachedValue(deriveCacheKey(mId, "smallIcon"));
      if (largeIconBitmap != null && page.getImageProvider().hasLargeIcon()) {
        setLargeIcon(
            new BitmapDrawable(mContext.getResources(), largeIconBitmap), allowAmbientTransition);
      }
      if (smallIconBitmap != null) {
        setSmallIcon(
            new BitmapDrawable(mContext.getResources(), smallIconBitmap), allowAmbientTransition);
      }
    

    // Load the large icon first, if there is one, then the small icon; both get cached.
      if (page.getImageProvider().hasLargeIcon()) {
        // The small-icon load starts only inside the large-icon callback, so setLargeIcon has
        // fixed mHasLargeIcon and the layout before setSmallIcon runs. The nested task replaces
        // mLoadTask so a later cancel reaches it. A null large icon still leaves the small icon
        // laid out standalone.
        mLoadTask =
            page.getImageProvider()
                .loadLargeIcon(
                    mContext,
                    largeIcon -> {
                      setLargeIcon(largeIcon, false);
                      mLoadTask =
                          page.getImageProvider()
                              .loadSmallIcon(mContext, smallIcon -> setSmallIcon(smallIcon, false));
                    });
      } else {
        // Switches to the standalone layout before the small icon arrives.
        setLargeIcon(null, allowAmbientTransition);
        mLoadTask =
            page.getImageProvider().loadSmallIcon(mContext, smallIcon -> setSmallIcon(smallIcon, false));
      }
    
  }

  @Override
  public void setAmbientMode(boolean isAmbient, boolean animate) {
    if (isAmbient) {
      mSmallIcon.enterAmbientMode(animate);
      mLargeIcon.enterAmbientMode(animate);
    } else {
      mSmallIcon.exitAmbientMode();
      mLargeIcon.exitAmbientMode();
    }
  }

  private void resetIcons() {
    // Clears both icons and the layout flag; with mId null, every cache key is null until the next
    // item sets it.
    mId = null;
    mHasLargeIcon = false;
    mLargeIcon.setImageDrawable(null);
    mSmallIcon.setImageDrawable(null);
  }

  /**
   * Lays out the icons either for a standalone small icon or for a large icon with a small
   * satellite icon.
   */
  private void configureLayout(boolean standalone) {
    Resources res = mContext.getResources();
    int largeSize = res.getDimensionPixelSize(R.dimen.w2_stream_large_icon_size);
    int width = res.getDimensionPixelSize(R.dimen.w2_stream_icon_width);
    int height = res.getDimensionPixelSize(R.dimen.w2_stream_icon_height);
    // Standalone gives the small icon the large icon's size with standalone padding; otherwise it
    // gets the small size with satellite padding.
    int smallSize =
        res.getDimensionPixelSize(
            standalone
                ? R.dimen.w2_stream_large_icon_size
                : R.dimen.w2_stream_small_icon_size);
    int smallPadding =
        res.getDimensionPixelSize(
            standalone
                ? R.dimen.w2_stream_standalone_small_icon_content_padding
                : R.dimen.w2_stream_satellite_icon_content_padding);

    // Resize icons in their respective containers as well as the containers in the view.
    if (standalone) {
      // Standalone shrinks the container to a largeSize square; with a large icon it takes the
      // full icon width and height.
      setIconSize(largeSize, largeSize);
    } else {
      setIconSize(width, height);
    }
    ViewGroup.LayoutParams smallIconLayoutParams = mSmallIcon.getLayoutParams();
    smallIconLayoutParams.width = smallSize;
    smallIconLayoutParams.height = smallSize;
    mSmallIcon.setLayoutParams(smallIconLayoutParams);

    // Move and resize the child views, clipping overflow as necessary.
    int gravity = standalone ? Gravity.CENTER : Gravity.BOTTOM | Gravity.RIGHT;
    // The cast assumes the small icon's parent is a FrameLayout.
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) mSmallIcon.getLayoutParams();
    layoutParams.gravity = gravity;
    mSmallIcon.setLayoutParams(layoutParams);
    mSmallIcon.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
    // Only the satellite is clipped to its circular outline.
    mSmallIcon.setClipToOutline(!standalone);

    // Show the large-icon background only when there's a large icon.
    mLargeIconBackgroundPaint.setAlpha(standalone ? 0 : 255);
  }

  void setLargeIcon(Drawable largeIcon, boolean allowAmbientTransition) {
    // Set before configureLayout and read again by setSmallIcon, so a null large icon keeps every
    // later layout standalone until another large icon is set.
    mHasLargeIcon = largeIcon != null;
    configureLayout(!mHasLargeIcon);
    mLargeIcon.setImageDrawable(largeIcon);
    // False marks a fresh load, so only freshly loaded bitmap drawables are cached, sized by their
    // byte count; other drawable types are shown but not cached.
    if (!allowAmbientTransition && largeIcon instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) largeIcon).getBitmap();
      mCache.put(deriveCacheKey(mId, "largeIcon"), bitmap, bitmap.getByteCount());
    }
  }

  void setSmallIcon(Drawable smallIcon, boolean allowAmbientTransition) {
    configureLayout(!mHasLargeIcon);
    mSmallIcon.setImageDrawable(smallIcon);
    if (!allowAmbientTransition && smallIcon instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) smallIcon).getBitmap();
      mCache.put(deriveCacheKey(mId, "smallIcon"), bitmap, bitmap.getByteCount());
    }
  }

  /**
   * Joins the id fields and the icon tag with colons. For example, package "pkg", tag "t", id 7,
   * key "k", revision 3 and "smallIcon" give "pkg:t:7:k:3:smallIcon". A null id gives a null key.
   */
  private static String deriveCacheKey(StreamItemId id, String tag) {
    return id == null
        ? null
        : String.format(
            "%s:%s:%d:%s:%d:%s",
            id.packageName,
            id.tag,
            id.id,
            id.notifKey,
            id.originalRevision,
            tag);
  }

  private void setIconSize(int width, int height) {
    ViewGroup.LayoutParams iconLayoutParams = mIcon.getLayoutParams();
    iconLayoutParams.width = width;
    iconLayoutParams.height = height;
    mIcon.setLayoutParams(iconLayoutParams);
    // The scaling pivot is the top centre; a 100 px wide container pivots at x 50, y 0.
    mIcon.setPivotX(width / 2);
    mIcon.setPivotY(0);
  }

  /**
   * A satellite view is reported only while the large icon has a drawable.
   */
  @Override
  public View getSecondaryIconView() {
    return mLargeIcon.getDrawable() != null ? mSmallIcon : null;
  }
}
