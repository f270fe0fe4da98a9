/*
 * Holds one small notification icon that rests at translationY 0 and hides by sliding to offsetY.
 * bind resets the placeholder when the item changes, requests the small icon from the image cache
 * through imageListener and sets the tint. It then either shows the icon at once or attaches a
 * listener that reacts once the view is attached. show waits, by setting pendingShow, until
 * offsetY is non-zero. hideRunnable is cancelled by show, cancelHide, hideIfShown and hideNow.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

public final class StreamCard {

  public final Shim layoutHolder;
  private static final Interpolator EXIT_INTERPOLATOR = new ExitMotionInterpolator();
  private static final Interpolator ENTER_INTERPOLATOR = new EnterMotionInterpolator();
  public long timestamp;
  private final ImageCache imageServer;
  public final View itemView;
  public StreamItemId currentId;
  public final ImageView iconView;
  public final int shapeType;
  public final Drawable placeholderDrawable;
  /**
   * Set when show is called before offsetY has been given a value.
   */
  public boolean pendingShow;
  private final Listener imageListener;
  private final Runnable onSlideOutEnd;
  /**
   * The hidden translation. Zero means it has not been set, so show defers.
   */
  public int offsetY;
  public final Runnable hideRunnable;
  private final boolean tintAllowed;

  public StreamCard(Context context, int layoutId, int shape, ImageCache imageServer, ViewGroup viewGroup, Shim layoutHolder, Runnable onSlideOutEnd, boolean tintAllowed) {
    this.imageServer = imageServer;
    this.layoutHolder = layoutHolder;
    this.onSlideOutEnd = onSlideOutEnd;
    this.tintAllowed = tintAllowed;

    itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
    iconView = (ImageView) itemView.findViewById(R.id.icon);
    shapeType = shape;

    // Shape 1 draws a bottom circle; any other value draws a top circle.
    ShapeDrawable shapeDrawable =
        new ShapeDrawable(shape == 1 ? new BottomCircleShape() : new TopCircleShape());
    shapeDrawable.getPaint().setColor(CompanionUtil.getPrimaryColor(context));
    shapeDrawable.getPaint().setAntiAlias(true);
    iconView.setBackground(shapeDrawable);
    int dimension =
        context.getResources().getDimensionPixelSize(R.dimen.notification_compact_icon_size);
    // A transparent placeholder with the icon's size keeps the ImageView sized before the real
    // icon arrives.
    placeholderDrawable = new ColorDrawable(0x00000000);
    placeholderDrawable.setBounds(0, 0, dimension, dimension);
    iconView.setImageDrawable(placeholderDrawable);
    imageListener = new StreamImageListener(this, context, 1);
    iconView
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(new ImagePaddingListener(this, dimension, shape));
    // This runnable is removed by show and cancelHide, so a pending hide is dropped when the card
    // is shown again.
    hideRunnable = new DispatchRunnable2(this, layoutHolder, 15);
  }

  /**
   * Slides the icon from its current offset to 0 over 500 ms with the enter curve.
   */
  public void show() {
    if (offsetY == 0) {
      // Offset not set yet; the show request is left pending.
      pendingShow = true;
      return;
    }
    itemView.removeCallbacks(hideRunnable);
    iconView
        .animate()
        .translationY(0f)
        .setDuration(500)
        .setInterpolator(ENTER_INTERPOLATOR)
        .withEndAction(new DispatchRunnable3(this, 10))
        .start();
  }

  /**
   * Sets state, text and icons.
   *
   * @param item Notification to render.
   * @param hidden Whether to hide this notification.
   * @param animate Whether to animate or not.
   */
  public void bind(StreamItem item, boolean hidden, boolean animate) {
    // The listener is taken off the image cache before any new request is made for this card.
    imageServer.removeListener(imageListener);
    StreamItemId itemId = item.getId().toStreamItemId();
    // The placeholder is restored only when the item changes, so rebinding the same item keeps the
    // current icon. On the first bind currentId is null, so the placeholder is set.
    if (!itemId.equals(currentId)) {
      iconView.setImageDrawable(placeholderDrawable);
    }
    currentId = itemId;

    // A hidden card still records currentId, but no image is requested, no offset is applied and
    // no show happens.
    if (hidden) {
      iconView.setVisibility(View.INVISIBLE);
      return;
    }

    StreamItemData data = item.getData();
    StreamItemImageLoader imageProvider = data.getImageProvider();
    imageServer.requestImage(
        imageListener, ImageType.SMALL_ICON, new StreamImageSource(item.getId(), imageProvider));

    iconView.setVisibility(View.VISIBLE);
    iconView.setContentDescription(data.getAppName());
    // The tint is applied only when both this card and the image provider allow it; otherwise it
    // is cleared so a reused card does not keep an old tint.
    if (tintAllowed && imageProvider.isSmallIconTintable()) {
      iconView.setImageTintList(
          ColorStateList.valueOf(ColorPalettes.getContrastingColor(data.getColor())));
    } else {
      iconView.setImageTintList(null);
    }
    // The icon moves to its hidden offset only if it is currently at rest. For example, offsetY 40
    // with translation 0 becomes 40.
    applyOffset();

    // Without animation, showing waits for the attach state listener; with animation, show runs at
    // once.
    if (!animate) {
      iconView.addOnAttachStateChangeListener(new AttachStateListener(this, 4));
    } else {
      show();
    }
  }

  /**
   * Slides the icon to offsetY with the exit curve and runs onSlideOutEnd at the end.
   * ViewPropertyAnimator starts on its own without a start() call.
   */
  public void animateOffset(long duration) {
    iconView
        .animate()
        .translationY(offsetY)
        .setDuration(duration)
        .setInterpolator(EXIT_INTERPOLATOR)
        .withEndAction(onSlideOutEnd);
  }

  public void cancelHide() {
    itemView.removeCallbacks(hideRunnable);
  }

  /**
   * Only an icon fully at rest (translation exactly 0) slides out, taking 200 ms.
   */
  public void hideIfShown() {
    if (iconView.getTranslationY() == 0) {
      cancelHide();
      animateOffset(200L);
    }
  }

  /**
   * Hides the icon without animation and leaves its translation unchanged.
   */
  public void hideNow() {
    cancelHide();
    iconView.setVisibility(View.INVISIBLE);
  }

  /**
   * Only exactly 0 counts as at rest: an icon partway through an animation, at 12 for example, is
   * left where it is.
   */
  public void applyOffset() {
    if (iconView.getTranslationY() == 0) {
      iconView.setTranslationY((float) offsetY);
    }
  }

  public void setClickListener(View.OnClickListener onClickListener) {
    iconView.setOnClickListener(onClickListener);
  }

}
