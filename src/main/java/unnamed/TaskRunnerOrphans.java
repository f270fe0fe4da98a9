package unnamed;

import android.view.View;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;

/**
 * The TaskRunner kind that no existing class constructs (18, hiding the sysui picker's faces
 * view, a type declared nowhere) with its constructor (split from it). Out of the build.
 */
public final class TaskRunnerOrphans implements Runnable {
  private final int kind;
  private final Object target;

  @Override
  public final void run() {
    switch (kind) {
      case 18:
        AllFacesView allFacesView = (AllFacesView) this.target;
        View view = allFacesView;
        // Hides the faces view, and its overlay when one exists.
        view.setVisibility(8);
        view = allFacesView.overlayView;
        if (view != null) {
          view.setVisibility(8);
        }
        return;
    }
  }

  public TaskRunnerOrphans(AllFacesView target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
