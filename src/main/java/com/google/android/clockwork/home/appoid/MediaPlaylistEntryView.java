/*
 * Playlist row with art, title and subtitle views, found once inflation finishes. A stored
 * selected flag and two stored colours set the title's look. A selected row uses the selected
 * colour in regular sans-serif, and an unselected row uses the unselected colour in light
 * sans-serif. setColors fills the art with a flat colour and applies the current state again, so
 * new colours appear at once.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;

import com.google.android.clockwork.home.view.ViewUtils;

public class MediaPlaylistEntryView extends FrameLayout {

  /**
   * Both typefaces are static, created once and shared by every row.
   */
  private static final Typeface lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
  private static final Typeface regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);

  /**
   * Both colours are 0 until setColors runs, so calling setSelectedState first gives the title
   * colour 0.
   */
  private int selectedColor;
  private int unselectedColor;
  /**
   * Rows start unselected, so a first setColors gives the light face and the unselected colour.
   */
  private boolean selected = false;
  private AmbientableImageView artView;
  public AmbientableTextView titleView;
  public AmbientableTextView subtitleView;

  public MediaPlaylistEntryView(Context context) {
    this(context, null, 0);
  }

  public MediaPlaylistEntryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MediaPlaylistEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    this.titleView = findViewById(R.id.title);
    this.subtitleView = findViewById(R.id.subtitle);
    this.artView = findViewById(R.id.art);
  }

  public final void setColors(int selectedColorInt, int artColor, int unselectedColorInt) {
    artView.setImageDrawable(new ColorDrawable(artColor));
    this.selectedColor = selectedColorInt;
    this.unselectedColor = unselectedColorInt;
    // Applying the current state again means a row that is already selected keeps its selection
    // and picks up the new selected colour.
    setSelectedState(selected);
  }

  public final void setSelectedState(boolean value) {
    selected = value;
    if (selected) {
      titleView.setTextColor(selectedColor);
      titleView.setTypeface(regularTypeface);
    } else {
      titleView.setTextColor(unselectedColor);
      titleView.setTypeface(lightTypeface);
    }
  }

  public final void setTexts(CharSequence title, CharSequence subtitle) {
    titleView.setText(title);
    // The subtitle is hidden when empty, while the title is set as given.
    ViewUtils.setAndShowOrHideTextView(subtitleView, subtitle);
  }
}
