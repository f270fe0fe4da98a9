/*
 * Dialog builder that differs from AlertDialogBuilder only in aligning its message text to the
 * start of the line.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ContactsHeaderView extends AlertDialogBuilder {
	public ContactsHeaderView(Context context) {
		super(context);
		this.messageView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
	}
}
