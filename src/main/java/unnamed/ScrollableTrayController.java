/*
 * Drives the layout of a quick-actions tray that scrolls inside a parent container. It inflates
 * the tray layout and slides every child of the content view by a distance that shrinks as open
 * progress rises. Subclasses supply the scroll view, the slide distance and the collapsed height.
 * The layout's mode decides which scroll position allows scrolling.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

public abstract class ScrollableTrayController implements QuickActionsLayout {
  /** Time interpolator used to move all views when entering scrolling mode. */
  private final TimeInterpolator interpolator = new AccelerateInterpolator(1f);

  public final Context context;

  /** Parent container of the tray view. */
  private final ViewGroup container;

  private final ModeLayout modeLayout;

  /** Scrollable layout used by mode tray. */
  public final ViewGroup scrollView;

  /** Container view that includes everything in the scrollable area. */
  public final ViewGroup contentView;

  /** Container view above the list. */
  private final ViewGroup footerView;

  /** Container view below the list. */
  public final ViewGroup bottomView;

  protected ScrollableTrayController(Context context, ViewGroup container, int layout, ModeLayout modeLayout) {
    this.context = context;
    this.container = container;
    this.modeLayout = modeLayout;
    this.contentView =
        (ViewGroup) LayoutInflater.from(context).inflate(layout, container, false);
    // This runs inside the base constructor, so a subclass's createTrayView executes before that
    // subclass's own fields are initialized.
    this.scrollView = createTrayView(contentView);
    this.footerView = (ViewGroup) contentView.findViewById(R.id.footer_above_list);
    this.bottomView = (ViewGroup) contentView.findViewById(R.id.footer_below_list);
  }

  /** Move all views. */
  private final void applyTranslation(float progress) {
    int count = contentView.getChildCount();

    // Progress up to 0.33 keeps the full offset, and the remaining range is mapped onto 0 to 1.
    // Example: progress 0.665 gives 0.335 / 0.67 = 0.5. The accelerate curve with factor 1 squares
    // this to 0.25, so 0.75 of the distance is applied. At progress 1 the offset is 0.
    float movePercentage = 1F - interpolator.getInterpolation(CustomDisplayUtil.clamp(
            (progress - 0.33F) / 0.66999996F, 0F, 1F));
    float moveDistance = getTranslationDistance() * movePercentage;

    for (int i = 0; i < count; i++) {
      View child = contentView.getChildAt(i);
      child.setTranslationY(moveDistance);
    }
  }

  @Override
  public final boolean isScrollEnabled() {
    // In STREAM_TOP_QSS_BOTTOM mode scrolling is allowed only at the top. In other modes it is
    // allowed only when the container is scrolled down by exactly the content height minus the
    // collapsed height.
    if (modeLayout == ModeLayout.STREAM_TOP_QSS_BOTTOM)
      return container.getScrollY() == 0;
    else
      return container.getScrollY() == contentView.getHeight() - getCollapsedHeight();
  }

  @Override
  public final void onOpened() {
    applyTranslation(1F);
  }

  @Override
  public final void onRetracted() {
    applyTranslation(0F);
  }

  @Override
  public final void onLeaveRetracted() {

  }

  @Override
  public final void onProgress(float progress) {
    applyTranslation(progress);
  }

  public abstract int getTranslationDistance();

  public abstract int getCollapsedHeight();

  @Override
  public final ViewGroup getContainer() {
    return contentView;
  }

  @Override
  public final ViewGroup getListContainer() {
    // This returns the view found by R.id.footer_above_list.
    return footerView;
  }

  @Override
  public final ViewGroup getFooterContainer() {
    // This returns the parent container, not a view from the inflated layout.
    return container;
  }

  public abstract ViewGroup createTrayView(ViewGroup contentView);

  @Override
  public final void setState(int state) {
    // state goes straight to setVisibility, so it must be a View visibility constant.
    container.setVisibility(state);
  }
}
