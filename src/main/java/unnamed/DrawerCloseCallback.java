package unnamed;

import androidx.wear.widget.SwipeDismissFrameLayout;

final class DrawerCloseCallback extends SwipeDismissFrameLayout.Callback {
	public DrawerCloseCallback(ContactMethodsDrawer contactMethodsDrawer) {
	    super();
	    this.holder = contactMethodsDrawer;
	}

	@Override
	public final void onDismissed(SwipeDismissFrameLayout layout) {
		this.holder.swipeLayout.setVisibility(8);
		// Hides the drawer, and finishes the host when its controller has no content left.
		if (!this.holder.host.controller.hasContent()) {
			this.holder.host.finish();
		}
	}
	
	final ContactMethodsDrawer holder;
}
