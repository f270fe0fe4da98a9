package com.google.android.clockwork.sysui.experiences.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

/**
 * Text view widget that can be collapsed or expanded with a tap.  Defaults to collapsed with the
 * initial number of lines described in the layout, which should specify a maxLines.
 */
public final class ExpandableTextView extends AmbientableTextView {

  private boolean collapsed = true;
  /**
   * Holds the layout's maxLines, because field initializers run after the super constructor has
   * applied the attributes.
   */
  private final int collapsedLines = getMaxLines();

  public ExpandableTextView(Context context) {
    this(context, null);
  }

  public ExpandableTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setEllipsize(TextUtils.TruncateAt.END);
    setOnClickListener(view -> toggleCollapsed());
    setHint("");
  }

  @Override
  protected final void onTextChanged(CharSequence text, int start, int lengthBefore,
      int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // Text set inside the super constructor arrives while collapsed is still false and
    // collapsedLines still 0, so the zero check keeps toggleCollapsed from running then. After
    // that, new text returns an expanded view to its collapsed height.
    if (!collapsed && collapsedLines != 0) {
      toggleCollapsed();
    }
  }

  public final void toggleCollapsed() {
    collapsed = !collapsed;
    setMaxLines(collapsed ? collapsedLines : Integer.MAX_VALUE);
  }

}
