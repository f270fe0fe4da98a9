/*
 * Shows one circular icon for heads-up notification cards. inflateSubviews builds the view from
 * the stub and runs from the base constructor. onStreamItemChanged tints the round background,
 * then loads the item's large icon off the UI path, falling back to the small icon when there is
 * none or the large load returns null. mLoadTask holds whichever load is pending, so a later item
 * change or recycle can cancel it before anything new starts.
 */
package com.google.android.clockwork.home2.module.stream.icons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.streamitemutil.StreamColorPalette;
import com.google.android.wearable.app.R;

/**
 * Implementation of icon stack used for HUN cards.
 */
public final class HunIconController extends StreamCardIconController {
  /**
   * Pending icon load. The small-icon fallback replaces it, and it is null once cancelled.
   */
  public CwAsyncTask mLoadTask;
  
  public ImageView mIconView;

  public HunIconController(Context context, ViewStub stub) {
    super(context, stub);
  }

  @Override
  protected View inflateSubviews(Context context, ViewStub stub) {
    stub.setLayoutResource(R.layout.w2_heads_up_notification_icon);
    View root = stub.inflate();

    mIconView = root.findViewById(R.id.image);
    // Fully opaque oval background; clipping to the outline also crops the image to the circle.
    ShapeDrawable circleBackground = new ShapeDrawable(new OvalShape());
    circleBackground.getPaint().setAlpha(255);
    mIconView.setBackground(circleBackground);
    mIconView.setClipToOutline(true);

    return root;
  }

  @Override
  public void onStreamItemChanged(StreamItem oldCard, StreamItem newCard) {
    if (mLoadTask != null) {
      mLoadTask.cancel(true);
      mLoadTask = null;
    }

    // The image is cleared only when the card identity changes, so an update to the same item
    // keeps the old icon until the new load replaces it.
    if (!StreamItemId.equalsById(oldCard, newCard)) {
      resetIcons();
    }

    // Tint the icon background with the item's base color.
    Context context = mIconView.getContext();
    // The second argument is the fallback color handed to the palette.
    int themeColor =
        StreamColorPalette.getBaseColor(
            newCard, context.getColor(R.color.cw_system_notification));
    StreamItemPage page = newCard.data.getMainPage();
    mIconView.getBackground().setTint(themeColor);

    if (page.getImageProvider().hasLargeIcon()) {
      mLoadTask =
          page.getImageProvider()
              .loadLargeIcon(
                  mIconView.getContext(),
                  drawable -> {
                    // A null large icon falls through to the small icon, whose load takes over
                    // mLoadTask.
                    if (drawable != null) {
                      mIconView.setImageDrawable(drawable);
                    } else {
                      loadSmallIcon(page);
                    }
                  });
    } else {
      loadSmallIcon(page);
    }
  }

  @Override
  public void setAmbientMode(boolean isAmbient, boolean animate) {
    mIconView.setVisibility(isAmbient ? View.GONE : View.VISIBLE);
  }

  @Override
  public int getPeekHeight() {
    Resources res = mIconView.getResources();
    // Peek extent is the icon height dimension plus the bottom margin below it, not the base
    // class's measurement of the laid-out view.
    int height = res.getDimensionPixelSize(R.dimen.w2_stream_icon_height);
    height += res.getDimensionPixelOffset(R.dimen.w2_hun_fab_bottom_margin);
    return height;
  }

  @Override
  public void recycle() {
    if (mLoadTask != null) {
      mLoadTask.cancel(true);
      mLoadTask = null;
    }
    resetIcons();
  }

  private void resetIcons() {
    mIconView.setImageDrawable(null);
  }

  @Override
  public View getSecondaryIconView() {
    return null;
  }

  void loadSmallIcon(StreamItemPage page) {
    mLoadTask =
        page.getImageProvider()
            .loadSmallIcon(
                mIconView.getContext(),
                drawable -> {
                  if (drawable != null) {
                    mIconView.setImageDrawable(drawable);
                  }
                });
  }
}
