package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewStub;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.home2.module.stream.icons.StreamCardIconController;
import com.google.android.wearable.app.R;

/**
 * Media card icon controller. Shows the media art as a round bitmap icon.
 */
public final class MediaIconController extends StreamCardIconController {
  /**
   * Package-private so MediaCard can set the art directly; null until inflateSubviews runs.
   */
  AmbientableImageView mIcon;

  public MediaIconController(Context context, ViewStub iconContainer) {
    super(context, iconContainer);
  }

  @Override
  protected View inflateSubviews(Context context, ViewStub containerStub) {
    containerStub.setLayoutResource(R.layout.w2_stream_media_card_icon);
    View icon = containerStub.inflate();
    mIcon = (AmbientableImageView) icon.findViewById(R.id.large_icon);
    ShapeDrawable sd = new ShapeDrawable(new OvalShape());
    // Invisible oval background, used only to clip the icon to a circle.
    sd.setAlpha(0);
    mIcon.setBackground(sd);
    // Clips to the background's outline, which the oval makes round.
    mIcon.setClipToOutline(true);
    return icon;
  }

  @Override
  public void onStreamItemChanged(StreamItem curr, StreamItem next) {
    // Rebinding the same item keeps the current art.
    if (!StreamItemId.equalsById(curr, next)) {
      // Clear the old art until new art for this item is set.
      mIcon.setImageDrawable(null);
    }
  }

  @Override
  public void setAmbientMode(boolean ambientMode, boolean animate) {
    if (ambientMode) {
      mIcon.enterAmbientMode(animate);
    } else {
      mIcon.exitAmbientMode();
    }
  }

  @Override
  public View getSecondaryIconView() {
    // Media cards have no secondary icon.
    return null;
  }

  @Override
  public void recycle() {
    // Drops the bitmap so a recycled card does not keep the old art.
    mIcon.setImageDrawable(null);
  }

}
