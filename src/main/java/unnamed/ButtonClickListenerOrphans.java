package unnamed;

import android.view.View;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;

/**
 * The ButtonClickListener case that no existing class constructs and its constructor, whose
 * parameter type is declared nowhere (split from it).
 * Out of the build.
 */
public final class ButtonClickListenerOrphans {
  private final int kind;
  public final Object target;

  public ButtonClickListenerOrphans(AllFacesView target, int kind) {
    this.kind = kind;
    this.target = target;
  }


    public final void onClick(View view) {
        switch (this.kind) {
      case 16: {
        AllFacesView allFaces = (AllFacesView) this.target;
        FaceSelectionListener callback = allFaces.callback;
        // Dismissal is honoured only while the grid is visible and a callback is set.
        if (allFaces.grid.getVisibility() == 0 && callback != null) {
          callback.onDismissRequested();
        }
        return;
      }
        }
    }
}
