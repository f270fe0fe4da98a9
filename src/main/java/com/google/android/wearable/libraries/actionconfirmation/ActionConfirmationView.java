/*
 * Extends the base confirmation view by rendering its textFields list as rows inside the
 * LinearLayout passed to fillView. Each field inflates one row whose name, value and small-value
 * TextViews show the field's strings or are hidden when blank.
 */
package com.google.android.wearable.libraries.actionconfirmation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Strings;

/**
 * Confirmation view that lists its {@link ActionConfirmationTextField}s in the content area.
 */
public class ActionConfirmationView extends BaseActionConfirmationView {

  /**
   * Filled by the activity before fillView runs; every entry is cast to
   * ActionConfirmationTextField there.
   */
  public ArrayList textFields = new ArrayList<>();

  public ActionConfirmationView(Context context) {
    this(context, null);
  }

  public ActionConfirmationView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ActionConfirmationView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Null or empty text hides the view with GONE so it takes no space; otherwise the text is set
   * and the view is forced VISIBLE.
   */
  private static final void setTextOrHide(View v, String text) {
    if (Strings.isNullOrEmpty(text)) {
      v.setVisibility(View.GONE);

    } else {
      ((TextView) v).setText(text);
      v.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void fillView(LinearLayout parent) {
    List fields = textFields;
    int n = fields.size();
    for (int i = 0; i < n; i++) {
      ActionConfirmationTextField field = (ActionConfirmationTextField) fields.get(i);
      // Inflated with attachToRoot false so the parent's layout params apply, while the row is
      // added only by addView below, keeping list order.
      View v = LayoutInflater.from(getContext())
          .inflate(2131623969, parent, false);

      setTextOrHide(v.findViewById(R.id.field_name), field.name);
      setTextOrHide(v.findViewById(R.id.field_value), field.value);
      setTextOrHide(v.findViewById(R.id.field_value_small), field.smallValue);
      parent.addView(v);
    }
  }
}
