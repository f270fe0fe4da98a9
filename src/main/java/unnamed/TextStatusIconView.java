/*
 * Text-based tray variant. It gives the base class its own theme and draws the battery drawable as
 * the start compound drawable of the battery percent text. It shows the operator name in a tinted
 * label whose visibility follows showOperatorText and hideOperatorText.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public final class TextStatusIconView extends StatusIconBase {
  private final View rootView;
  private final TextView operatorText;

  public TextStatusIconView(
      Context context,
      View trayStub,
      int tintColor,
      Provider3 stateSupplier) {
    super(
        context,
        trayStub,
        StatusIconTrayUiTheme.of(
            2131166653,
            2131166633,
            2131166634,
            2131166638,
            2131166635,
            2131166637,
            2131166636),
        tintColor,
        stateSupplier);
    rootView = trayStub;
    operatorText = (TextView) rootView.findViewById(R.id.operator_text);
    operatorText.setTextColor(tintColor);
  }

  /**
   * The drawable arrives with bounds already set by setBatteryLevel, and
   * setCompoundDrawablesRelative draws it at those bounds.
   */
  @Override
  public final void setIconDrawable(Drawable drawable) {
    ((TextView) rootView.findViewById(R.id.battery_percent)).setCompoundDrawablesRelative(drawable, null, null, null);
  }

  @Override
  public final void setOperatorName(String str) {
    operatorText.setText(str);
  }

  @Override
  public final void hideOperatorText() {
    operatorText.setVisibility(View.GONE);
  }

  @Override
  public final void showOperatorText() {
    operatorText.setVisibility(View.VISIBLE);
  }
}
