/*
 * Shared logic for primary-card sections. It holds the page data, the UI, the app name and the
 * chosen post time, and keeps the subheader in step with them. updateUi first lets the subclass
 * write the title and body through updateText. It then rebuilds the subheader text from the app
 * name and a relative time string formatted with the device's time format. Colour and small-icon
 * updates go straight to the subheader, and the scroll position is handed to the UI.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.streamitemutil.StreamTimeUtil;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;

public abstract class PrimaryCardSection extends AppoidSection {
  private final Context context;
  private final CharSequence appName;
  private final StreamletLogFactory page;
  private final PrimaryCardSectionUi section;
  private final long postTime;

  public PrimaryCardSection(StreamletLogFactory streamletLogFactory, PrimaryCardSectionUi primaryCardSectionUi, Context context, CharSequence charSequence, long j) {
    super(streamletLogFactory);
    this.section = primaryCardSectionUi;
    this.page = streamletLogFactory;
    this.context = context;
    this.appName = charSequence;
    this.postTime = j;
  }

  @Override
  public final SectionUi getSectionView() {
    return this.section;
  }

  @Override
  public final void onInitialColorSet(int i) {
    super.onInitialColorSet(i);
    int darkUiPaletteTextColor = HomeColorPalette.getDarkUiPaletteTextColor(i);
    // The icon is tinted only when the image loader reports it as tintable; the text colour is
    // applied either way.
    if (this.page.streamItemImageLoader.isSmallIconTintable()) {
      this.section.subheader.setImageTint(darkUiPaletteTextColor);
    }
    this.section.subheader.setTextColor(darkUiPaletteTextColor);
  }

  @Override
  public final void updateSmallIcon(Bitmap bitmap) {
    this.section.subheader.setImage(bitmap);
  }

  @Override
  public final void updateUi() {
    updateText(this.page);
    // The time string is recomputed on every updateUi call, so the relative time matches the
    // moment of the refresh.
    String timeSinceString = StreamTimeUtil.getTimeSinceString(this.postTime, android.text.format.DateFormat.getTimeFormat(this.context), this.context);
    PrimaryCardSectionUi primaryCardSectionUi = this.section;
    CharSequence charSequence = this.appName;
    Context context = this.context;
    primaryCardSectionUi.subheader.setSubheaderText(charSequence, timeSinceString, context);
  }

  @Override
  public final int getDesiredInitialScrollPosition() {
    return this.section.getDesiredInitialScrollPosition();
  }

  protected abstract void updateText(StreamletLogFactory streamletLogFactory);
}
