/*
 * Loads the phone numbers of one contact and turns them into rows of the contact-methods drawer.
 * load submits the number query for the contact's id and name on the repository's executor.
 * onResult picks which method types to offer from actionType and the phone's telephony state,
 * builds one row per distinct number and type, and hands the rows to the drawer's adapter. For
 * actionType 3 a single row is applied at once and the drawer stays hidden, and a failed load
 * hides the drawer as well.
 */
package unnamed;

import android.content.res.Resources;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import androidx.wear.ambient.AmbientModeSupport;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

final class PhoneNumberLoaderCallback implements ContactsLoadCallback {
	final ContactsPresenter controller;
	final Contact contact;
	final int actionType;

	public PhoneNumberLoaderCallback(ContactsPresenter controller, Contact contact, int actionType) {
		this.controller = controller;

		this.contact = contact;
		this.actionType = actionType;
	}

	@Override
	public final ListenableFuture load() {
		ContactRepository repository = controller.repository;
		Contact contact = this.contact;
		TimestampedValue timestamped = new TimestampedValue(contact.id, contact.name);
		return repository.executor.submit(new NamedTask("loadTelephoneNumbersForContact", new DrawableLoader2(repository, timestamped, 11)));
	}

	@Override
	public final void onResult(Object result) {
		List<PhoneNumberEntry> contactTypes = (List<PhoneNumberEntry>) result;

		List<ContactMethodItem> contactMethods = new ArrayList<>();

		ContactsPresenter contactsPresenter = this.controller;

		int actionType = this.actionType;

		ContactMethodType[] displayTypes;

		// The two WearUtils2 checks on actionType choose among four arrays: both true gives phone
		// and SMS types, only one gives SMS or phone types alone, and neither gives none.
		boolean type3Enabled = WearUtils2.isTypeOneOrThree(actionType);
		boolean type2Enabled = WearUtils2.isTypeOneOrTwo(actionType);

		if (type3Enabled && type2Enabled) {
			displayTypes = ContactsPresenter.PHONE_SMS_TYPES;
		} else if (type3Enabled) {
			displayTypes = ContactsPresenter.SMS_TYPES;
		} else if (type2Enabled) {
			displayTypes = ContactsPresenter.PHONE_TYPES;
		} else {
			displayTypes = ContactsPresenter.EMPTY_TYPES;
		}

		// With iosMode on, a phone type of 0 (PHONE_TYPE_NONE) or a SIM state of 1
		// (SIM_STATE_ABSENT) replaces the types with NONE_TYPES; phoneType 1 with simState 1 still
		// does, because either condition is enough.
		if (displayTypes.length > 0) {

			WearableHelper wearableHelper = contactsPresenter.analytics;

			boolean iosMode = wearableHelper.isBluetoothModeTwo();
			int phoneType = ((TelephonyManager) wearableHelper.secondary).getPhoneType();
			int simState = ((TelephonyManager) wearableHelper.secondary).getSimState();
			LogUtil.debugLoggableFormat("Contacts", "iosMode: %s, phoneType: %s, simState %s", iosMode, phoneType, simState);

			if (iosMode && !((phoneType != 0) && (simState != 1))) {
				displayTypes = ContactsPresenter.NONE_TYPES;
			}
		}

		List entrySet = new ArrayList();

		Set typeCodes = new HashSet();

		// Numbers are de-duplicated by exact string, so the first entry for a number decides its
		// label; entries A, A, B with k display types give 2k rows.
		for (PhoneNumberEntry contactMethod : contactTypes) {
			if (!typeCodes.contains(contactMethod.number)) {
				typeCodes.add(contactMethod.number);

				MultiTargetHolder ambientController = contactsPresenter.screen;
				int typeCode = contactMethod.type;

				ContactsActivity2 activity = (ContactsActivity2) ambientController.a;
				Resources resources = activity.getResources();
				// getTypeLabel turns the contacts type code into a localized label, with an empty
				// string as the custom label.
				String label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources, typeCode, "").toString();

				for (ContactMethodType displayType : displayTypes) {
					EventPayload payload = new EventPayload(null);
					Preconditions.checkNotNull(displayType);
					payload.excludedTags = displayType;
					payload.sourceTags = contactMethod.number;
					Preconditions.checkNotNull(label);
					payload.label = label;
					// Each row also keeps the presenter, its method type and its source entry in a
					// TileResourceHandler.
					payload.bridgeTags = new TileResourceHandler(contactsPresenter, displayType, contactMethod);

					ContactMethodItem dataProvider = new ContactMethodItem(payload);

					entrySet.add(dataProvider);
				}
			}
		}

		contactMethods.addAll(entrySet);

		// In the actionType 3 flow exactly one row is applied at once through
		// addContactComplication and the drawer stays hidden; no rows or several rows make the
		// drawer visible.
		if (this.actionType == 3) {
			if (contactMethods.size() == 1) {
				this.controller.view.setContactMethodsHidden(true);

				ContactMethodItem dataProvider = contactMethods.get(0);
				dataProvider.addContactComplication();
			} else {
				this.controller.view.setContactMethodsHidden(false);
			}
		}

		ContactMethodsDrawer searchDelegate = ((ContactsActivity2) this.controller.view.a).searchDelegate;
		// The drawer must be set by the time results arrive, or checkNotNull throws.
		Preconditions.checkNotNull(searchDelegate);
		searchDelegate.adapter.setItems(contactMethods);
	}

	@Override
	public final void onError() {
		// A failed number load leaves the drawer hidden.
		this.controller.view.setContactMethodsHidden(true);
	}
}
