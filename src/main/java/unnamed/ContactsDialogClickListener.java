/*
 * Dialog click handler with two uses, chosen by type: type 0 places a phone call to the number
 * given to the first constructor, and any other type enables theater mode through the object given
 * to the second. Constructor and type have to match, because onClick casts payload and context by
 * type alone, and the pressed button is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.clockwork.sysui.experiences.contacts.ContactsConfirmationActivity;

public final class ContactsDialogClickListener implements DialogInterface.OnClickListener {

	private final int type;

	public final Context context;

	public final Object payload;

	public ContactsDialogClickListener(ContactsConfirmationActivity activity,
									   String phoneNumber,
									   int type) {
		this.type = type;
		this.context = activity;
		this.payload = phoneNumber;
	}

	public ContactsDialogClickListener(LegacyTheaterModeEnabler legacyModeEnabler,
									   Context context,
									   int type) {
		this.type = type;
		this.payload = legacyModeEnabler;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (this.type) {
			case 0:
				Object payload = this.payload;

				String phoneNumber = (String) payload;
				Uri telUri = Uri.fromParts("tel", phoneNumber, null);
				Intent callIntent = new Intent("android.intent.action.CALL", telUri);

				ContactsConfirmationActivity activity = (ContactsConfirmationActivity) this.context;
				// The call is started for result with request code 1 on the confirmation activity.
				activity.startActivityForResult(callIntent, 1);
				break;
			default:
				TheaterModeEnabler enabler = (TheaterModeEnabler) this.payload;
				Context activityContext = this.context;
				enabler.enableTheaterMode(activityContext);
				break;
		}
	}
}
