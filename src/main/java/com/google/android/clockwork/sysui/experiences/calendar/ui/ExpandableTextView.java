/*
 * Text view that ends overflow with an ellipsis and switches between the line limit it had when
 * built and an unlimited line count; toggleExpanded flips the state, and a text change while
 * expanded calls it to fold the view back.
 */
package com.google.android.clockwork.sysui.experiences.calendar.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

import unnamed.ButtonClickListener;

/** Custom view for expandable text. */
public final class ExpandableTextView extends AmbientableTextView {
  private boolean collapsed = true;
  /**
   * Field initializers run after the superclass constructor has read the XML attributes, so this
   * captures the inflated maxLines value.
   */
  private final int collapsedMaxLines = getMaxLines();

  @Override
  protected final void onTextChanged(CharSequence text, int start, int lengthBefore,
      int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // Collapses the text again when it changes while expanded.
    if (!this.collapsed && this.collapsedMaxLines != 0) {
      toggleExpanded();
    }
  }

  public ExpandableTextView(Context context) {
    this(context, null);
  }

  public ExpandableTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setEllipsize(TextUtils.TruncateAt.END);
    setOnClickListener(new ButtonClickListener(this, 6));
    setHint("");
  }

  public final void toggleExpanded() {
    this.collapsed = !this.collapsed;
    // Integer.MAX_VALUE serves as "no line limit" while expanded.
    setMaxLines(this.collapsed ? this.collapsedMaxLines : Integer.MAX_VALUE);
  }
}
