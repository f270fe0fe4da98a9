/*
 * Image-based variant of the status tray. It gives the base class a theme built from its own
 * dimension resources and draws the battery drawable into a dedicated ImageView. Operator-text
 * requests are left as no-ops.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

final public class ImageStatusIconView extends StatusIconBase {
  private final View rootView;

  public ImageStatusIconView(
      Context context,
      View trayStub,
      int tintColor,
      Provider3 stateSupplier) {
    super(
        context,
        trayStub,
        StatusIconTrayUiTheme.of(
            2131166650,
            2131166644,
            2131166645,
            2131166649,
            2131166646,
            2131166648,
            2131166647),
        tintColor,
        stateSupplier);
    // Kept so that setIconDrawable can find the battery icon view inside the same tray.
    rootView = trayStub;
  }

  @Override
  public final void setIconDrawable(Drawable drawable) {
    ((ImageView) rootView.findViewById(R.id.battery_status_icon)).setImageDrawable(drawable);
  }

  @Override
  public final void hideOperatorText() {
    // No impl
  }

  @Override
  public final void showOperatorText() {
    // No impl
  }
}
