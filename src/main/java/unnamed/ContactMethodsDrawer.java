/*
 * Inflates the contact-method drawer from a view stub in the host and wires it up. The swipe
 * layout gets a close callback, and the recycler view gets a scroll-jank listener and a
 * ContactMethodsAdapter. The constructor needs the stub to be in the host's view hierarchy, and a
 * ViewStub can be inflated only once.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import androidx.wear.widget.SwipeDismissFrameLayout;
import androidx.wear.widget.drawer.WearableActionDrawerView;

public final class ContactMethodsDrawer {
  public final WearableActionDrawerView drawer;
  public final SwipeDismissFrameLayout swipeLayout;
  public final RecyclerView recyclerView;
  public final ContactsActivity2 host;
  public final ContactMethodsAdapter adapter;
  public View emptyView;

  public ContactMethodsDrawer(final ContactsActivity2 host) {
    this.host = host;
    final ViewStub viewStub = (ViewStub) host.findRequiredView(2131428048);
    viewStub.setLayoutResource(2131624097);
    // The inflated layout takes the stub's place, and the later lookups search inside this swipe
    // layout.
    this.swipeLayout = (SwipeDismissFrameLayout) viewStub.inflate();
    this.swipeLayout.addCallback(new DrawerCloseCallback(this));
    this.drawer = (WearableActionDrawerView) this.swipeLayout.findViewById(2131427653);
    this.recyclerView = (RecyclerView) this.swipeLayout.findViewById(2131427662);
    this.recyclerView.addOnScrollListener(new ScrollJankListener(host.appComponent,
    		"HomeContactsMethodsScrollJank"));
    this.adapter = new ContactMethodsAdapter(host.getLayoutInflater());
    this.recyclerView.setAdapter(this.adapter);
  }
}
