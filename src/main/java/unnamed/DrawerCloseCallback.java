package unnamed;

final class DrawerCloseCallback extends gx {
	public DrawerCloseCallback(ContactMethodsDrawer contactMethodsDrawer) {
	    super();
	    this.holder = contactMethodsDrawer;
	}

	@Override
	public final void c() {
		this.holder.swipeLayout.setVisibility(8);
		// Hides the drawer, and finishes the host when its controller has no content left.
		if (!this.holder.host.controller.hasContent()) {
			this.holder.host.finish();
		}
	}
	
	final ContactMethodsDrawer holder;
}
