/*
 * Defines a header row for an agenda card list. onFinishInflate looks up its seven child views
 * once after XML inflation, and bindHeader later fills or hides them for one header. bindHeader
 * uses these cached views, so it must run only after inflation has finished. The extras
 * container's visibility is worked out from the icon and detail views after they are bound.
 */
package com.google.android.clockwork.home.jovi.assistantstream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CardTextUtil;
import com.google.common.base.Preconditions;

public class CardDateHeaderLayout extends LinearLayout {
  private View dividerView;
  private TextView dateView;
  public TextView titleView;
  private View extrasView;
  public ImageView iconView;
  public TextView detailView;
  private TextView footerView;

  /**
   * An icon of 0 means no icon. Any other value is used as an image resource together with
   * iconDescription. A true showStubCardFooter hides the footer, and false shows it.
   */
  public final void bindHeader(boolean showDivider, String date, String title, int icon, String iconDescription, String detail, boolean showStubCardFooter) {
    if (showDivider) {
      dividerView.setVisibility(View.VISIBLE);
    } else {
      dividerView.setVisibility(View.GONE);
    }
    CardTextUtil.setTextOrHide(dateView, date);
    CardTextUtil.setTextOrHide(titleView, title);
    if (icon == 0) {
      iconView.setVisibility(View.GONE);
    } else {
      iconView.setVisibility(View.VISIBLE);
      iconView.setImageResource(icon);
      iconView.setContentDescription(iconDescription);
    }
    CardTextUtil.setTextOrHide(detailView, detail);
    // Reads the visibility back instead of testing the inputs again, so extras follows whatever
    // the icon branch and setTextOrHide left. For example, icon 0 with a detail view left not
    // visible makes extras gone.
    if (iconView.getVisibility() == View.VISIBLE || detailView.getVisibility() == View.VISIBLE) {
      extrasView.setVisibility(View.VISIBLE);
    } else {
      extrasView.setVisibility(View.GONE);
    }
    if (showStubCardFooter) {
      footerView.setVisibility(View.GONE);
    } else {
      footerView.setVisibility(View.VISIBLE);
    }
  }

  public CardDateHeaderLayout(Context context) {
    super(context);
  }

  public CardDateHeaderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CardDateHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected final void onFinishInflate() {
    // checkNotNull throws NullPointerException if the layout lacks any of the seven ids, so a
    // missing child fails here rather than later in bindHeader. A cast throws ClassCastException
    // if an id maps to another view type.
    super.onFinishInflate();
    View view = findViewById(2131428001); // R.id.divider
    Preconditions.checkNotNull(view);
    dividerView = view;
    view = findViewById(2131427572); // R.id.date
    Preconditions.checkNotNull(view);
    dateView = ((TextView) view);
    view = findViewById(2131427570); // R.id.title
    Preconditions.checkNotNull(view);
    titleView = ((TextView) view);
    view = findViewById(2131427700); // R.id.extras
    Preconditions.checkNotNull(view);
    extrasView = view;
    view = findViewById(2131427574); // R.id.icon
    Preconditions.checkNotNull(view);
    iconView = ((ImageView) view);
    view = findViewById(2131427573); // R.id.detail
    Preconditions.checkNotNull(view);
    detailView = ((TextView) view);
    view = findViewById(2131427571); // R.id.footer
    Preconditions.checkNotNull(view);
    footerView = ((TextView) view);
  }
}
