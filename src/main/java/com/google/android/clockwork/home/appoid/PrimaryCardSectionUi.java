/*
 * Base primary-card UI. It inflates a shared layout, finds the title and subheader views in it,
 * and sets the root's padding from a resource fraction. Subclasses add their body contents to the
 * same root and decide the initial scroll position.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.view.ViewUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.wearable.app.R;

public abstract class PrimaryCardSectionUi extends SectionUi {
  private final View rootView;
  public final AppoidSubheader subheader;
  private final TextView titleTextView;

  protected PrimaryCardSectionUi(Context context, ViewGroup viewGroup) {
    // With attachToRoot set to false, the container only supplies layout parameters, and the
    // inflated view is not added to it here.
    this.rootView = LayoutInflater.from(context).inflate(R.layout.w2_appoid_primary_section, viewGroup, false);
    this.titleTextView = (TextView) this.rootView.findViewById(R.id.notification_title_text);
    this.subheader = (AppoidSubheader) this.rootView.findViewById(R.id.subheader);
    ScreenPercentageCalculator screenPercentageCalculator = new ScreenPercentageCalculator(this.rootView);
    // The fraction is read with a base of 100, so a 10% resource gives 10, and that value is
    // passed as the top argument.
    screenPercentageCalculator.setPadding(this.rootView, -1.0f, this.rootView.getResources().getFraction(R.fraction.w2_appoid_container_top_bottom_percent, 100, 1), -1.0f, -1.0f);
  }

  @Override
  public final View getRootView() {
    return this.rootView;
  }

  public abstract int getDesiredInitialScrollPosition();

  protected final void setTitleText(CharSequence charSequence) {
    ViewUtils.setAndShowOrHideTextView(this.titleTextView, charSequence);
  }
}
