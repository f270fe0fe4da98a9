/*
 * Theater-mode enabler for releases before API 30. It confirms through a plain alert dialog and
 * counts each enable in preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

final class LegacyTheaterModeEnabler extends TheaterModeEnabler{

    /**
     * Constructs legacy theater mode enabler
     */
    public LegacyTheaterModeEnabler(SharedPreferences sharedPreferences) {
        super();
        this.prefs = sharedPreferences;
    }

    private final SharedPreferences prefs;

    @Override
    public final void handleDialogResult(int id, int result, Context context)  {
        // Id 1 is the enable request: a result other than 1 enables straight away, while 1 first
        // shows a confirm dialog whose positive listener receives this enabler and the context.
        // Any other id disables.
        switch (id - 1) {
            case 0:
                if (result != 1) {
                    enableTheaterMode(context);
                    return;
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setTitle(2132018275);
                builder.setMessage(context.getString(2132018273));
                builder.setPositiveListener(new ContactsDialogClickListener(this, context, 1));
                builder.setNegativeListener(ButtonClickListener2.CONFIRM);
                builder.show();
                return;
            default:
                TheaterModeEnabler.disableTheaterMode(context);
                return;
        }
    }

    @Override
    public final void enableTheaterMode(Context context)  {
        // Each enable bumps the stored count before writing the setting. With no stored value the
        // count starts at 0, so the first enable stores 1.
        int count = this.prefs.getInt("qss.theatermode.dialog_count", 0);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("qss.theatermode.dialog_count", count + 1).apply();
        super.enableTheaterMode(context);
    }
}
