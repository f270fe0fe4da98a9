/*
 * Load callback for the contacts presenter in two kinds. Kind 0 loads the contact list, filtered
 * by the presenter's pending search query when one is set, and any other kind loads one contact by
 * the lookup URI in the presenter's filter. load starts the work on the repository and returns its
 * future, and onResult or onError then update the presenter and its screen. A list result replaces
 * and closes the previous section index and picks between the results, no-results and no-contacts
 * views. A single contact opens its details, or on failure the screen finishes with a false
 * result.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.view.View;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.Objects;

final class ContactsLoaderCallback implements ContactsLoadCallback {
	private final int kind;
	final ContactsPresenter controller;

	public ContactsLoaderCallback(ContactsPresenter presenter, int kind) {

		this.kind = kind;
		this.controller = presenter;
	}

	@Override
	public final ListenableFuture load() {
		switch (kind) {
			case 0:

				ContactsPresenter presenter = this.controller;
				String query = presenter.pendingQuery;
				ListeningExecutorService executor;
				ContactDataSource loader;
				// A null pendingQuery means no search has been made, so the whole list is loaded;
				// after a search the query selects the filtered load.
				if (query == null) {

					ContactRepository repository = presenter.repository;
					executor = repository.executor;
					loader = repository.dataSource;
					Objects.requireNonNull(loader);
					SwitchTaskCallable loadContacts = new SwitchTaskCallable(loader, 5);
					return executor.submit(new NamedTask("loadContactsAsTypedCursor", loadContacts));
				} else {

					ContactRepository repository = presenter.repository;
					executor = repository.executor;
					DrawableLoader2 loadFilteredContacts = new DrawableLoader2(repository, query, 12);
					return executor.submit(new NamedTask("loadFilteredContacts", loadFilteredContacts));
				}
			default:

				presenter = this.controller;
				ContactRepository repository = presenter.repository;

				// The filter holds the lookup URI that handleIntent took from the intent, and is
				// empty when that extra was missing.
				String lookupUri = presenter.filter;

				return repository.loadContact(TimestampedValue.of(lookupUri));
		}
	}

	@Override
	public final void onResult(Object data) {
		switch (kind) {
			case 0:
				ContactSectionIndex result = (ContactSectionIndex) data;
				LogUtil.debugLoggableFormat("Contacts", "Loaded %d contacts", result.size());

				MultiTargetHolder presenterView = this.controller.view;
				presenterView.showContacts(result);

				// The view gets the new index first, then the old index is closed and replaced, so
				// the presenter always holds the index the view shows.
				this.controller.sectionIndex.close();

				this.controller.sectionIndex = result;
				// An empty result with a query shows the no-results status for that query. Without
				// a query, showNoContacts() handles it.
				if (result.size() == 0) {
					ContactsPresenter contactsPresenter = this.controller;
					String query = contactsPresenter.pendingQuery;
					if (query != null) {
						MultiTargetHolder v4 = contactsPresenter.view;
						ContactsActivity2 Activity = (ContactsActivity2) v4.a;
						Object[] formatArgs = new Object[1];
						formatArgs[0] = query;
						String statusTextMessage = Activity.getString(2132017492,
								formatArgs);
						ContactsActivity2 v4Activity = (ContactsActivity2) v4.a;
						TextView statusText = v4Activity.statusText;
						statusText.setText(statusTextMessage);
						((ContactsActivity2) v4.a).statusText.setVisibility(View.VISIBLE);

					} else {

						MultiTargetHolder v5 = contactsPresenter.view;
						v5.showNoContacts();
					}
				} else {


					// A non-empty list shows the content and hides the spinner and any search
					// status line.
					MultiTargetHolder v5 = this.controller.view;

					ContactsActivity2 Activity = (ContactsActivity2) v5.a;
					Activity.contentView.setVisibility(View.VISIBLE);

					Activity = (ContactsActivity2) v5.a;
					Activity.progressView.setVisibility(View.GONE);

					Activity = (ContactsActivity2) v5.a;
					Activity.statusText.setVisibility(View.GONE);
				}
				break;
			default:
				Contact contact = (Contact) data;
				ContactsPresenter v1 = this.controller;
				int defaultState = v1.defaultState;
				// Details open in the presenter's current default state, as set from the intent or
				// restored state.
				v1.showContactDetails(contact, defaultState);
		}
	}

	@Override
	public final void onError() {
		switch (this.kind) {
			case 0:
				// A list failure takes the same showNoContacts() path as an empty unfiltered list.
				LogUtil.warn("Contacts", "Failed to retrieve contacts");
				MultiTargetHolder error = this.controller.view;
				error.showNoContacts();
				break;
			default:
				MultiTargetHolder contactTask = this.controller.view;
				// A failed single-contact load ends the screen with a false result.
				contactTask.finishWithResult(false);
		}
	}
}
