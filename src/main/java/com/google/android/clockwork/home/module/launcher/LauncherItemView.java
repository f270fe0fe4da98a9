/*
 * A launcher row built from an inflated layout that holds an icon, badge, title, subtitle,
 * selection marker and footer. Both shorter constructors delegate to the three-argument one. It
 * inflates the layout into this RelativeLayout, looks up each child, and fails at once if any
 * lookup returns null, so the setters never meet a missing view. Callers reach most child views
 * through the public fields, while the selection marker is private and changes only through
 * setSelectionVisible.
 */
package com.google.android.clockwork.home.module.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import unnamed.SelectableItem;

public class LauncherItemView extends RelativeLayout implements SelectableItem {
  public final ImageView iconView;
  public final ImageView badgeView;
  public final TextView titleView;
  public final TextView subtitleView;
  private final View selectionView;
  public final View footerView;

  public LauncherItemView(Context context) {
		this(context, null);
  }

  public LauncherItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
  }

  public LauncherItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
	inflate(context, 2131624244, this);
    iconView = (ImageView) findViewById(R.id.image);
    badgeView = (ImageView) findViewById(R.id.badge);
    titleView = (TextView) findViewById(R.id.title);
    subtitleView = (TextView) findViewById(2131428186);
    selectionView = findViewById(R.id.selection);
    footerView = findViewById(R.id.complication_footer);
    Preconditions.checkNotNull(iconView);
    Preconditions.checkNotNull(titleView);
    Preconditions.checkNotNull(badgeView);
    Preconditions.checkNotNull(subtitleView);
    Preconditions.checkNotNull(selectionView);
    Preconditions.checkNotNull(footerView);
  }

  @Override
  public final void setIcon(Drawable icon) {
	ImageView imageView = iconView;
	Drawable d = null;
	// The icon view's background is cleared before the new drawable is set, so only the given icon
	// shows.
	imageView.setBackground(d);
	ImageView imageView2 = iconView;
	imageView2.setImageDrawable(icon);
  }

  public final void setSelectionVisible(boolean selected) {
		View v = selectionView;
		// 0 is View.VISIBLE and 8 is View.GONE, so a hidden marker takes no layout space.
		int b = selected ? 0 : 8;
		v.setVisibility(b);
  }
}
