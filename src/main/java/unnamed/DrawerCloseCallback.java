package unnamed;

import android.view.View;
import androidx.wear.widget.SwipeDismissFrameLayout;

final class DrawerCloseCallback extends SwipeDismissFrameLayout.Callback {
	public DrawerCloseCallback(ContactMethodsDrawer contactMethodsDrawer) {
	    super();
	    this.holder = contactMethodsDrawer;
	}

	@Override
	public final void onDismissed(SwipeDismissFrameLayout layout) {
		this.holder.swipeLayout.setVisibility(View.GONE);
		// Hides the drawer and steps the controller back; the host finishes when there was nothing
		// left to step back from.
		if (!this.holder.host.controller.onBack()) {
			this.holder.host.finish();
		}
	}
	
	final ContactMethodsDrawer holder;
}
