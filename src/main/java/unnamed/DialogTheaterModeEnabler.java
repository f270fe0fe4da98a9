/*
 * Theater-mode enabler that asks the user first through a fragment dialog. For request id 1, a
 * result of 2 enables at once, and any other result shows the dialog. Its
 * TheaterDialogClickListener uses this object's prefs, state repository, main handler and
 * dialogVisible flag to finish the enable. Other ids disable theater mode.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

final class DialogTheaterModeEnabler extends TheaterModeEnabler {

    /**
     * Read by the click listener to decide whether to save the don't-show-again preference, and
     * cleared by it on the other button.
     */
    public boolean dialogVisible;
    public final SharedPreferences prefs;
    public final WearableHelper stateRepository;
    public final Handler mainHandler;

    @Override
    public final void handleDialogResult(int id, int result, Context context) {
        // Ids are shifted by one: id 1 is the enable request, and every other id disables.
        switch (id - 1) {
            case 0:
                FragmentActivity activity = (FragmentActivity) context;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The direct path also notifies the state repository, just as the dialog's confirm
                // path does.
                if (result == 2) {
                    this.enableTheaterMode(activity);
                    this.stateRepository.handle(UiRequest.THEATER_MODE_ENABLED);
                    return;
                } else {
                    LogUtil.verbose("TheaterDove", "Preparing to create theater mode dialog.");
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setTitle(2132018275);
                    builder.setMessage(2132018276);
                    builder.setCheckable(2132018272, CheckableKind.CHECKBOX);
                    builder.setButtonIcons(2131231536, 2131231537);
                    // The click listener gets the fragment manager, to show the follow-up
                    // fragment, and the activity, which later serves as the context for enabling.
                    builder.clickListener = new TheaterDialogClickListener(this, fragmentManager, activity);
                    builder.flagSetter = new BooleanFlagSetter(this, 2);
                    builder.flagClearer = new FlagClearer(this, 2);
                    // The dialog goes on the back stack under DIALOG_NAME, the same tag the
                    // follow-up fragment is shown with.
                    AlertDialogFragment dialog = builder.build();
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.addToBackStack(DIALOG_NAME);
                    dialog.show(transaction, DIALOG_NAME);
                    return;
                }
            default:
                TheaterModeEnabler.disableTheaterMode(context);
                return;
        }
    }

    public static final String DIALOG_NAME = "TheaterDove";

    /**
     * Constructs theater mode enabler
     */
    public DialogTheaterModeEnabler(SharedPreferences sharedPreferences, WearableHelper wearableHelper) {
        super();
        this.prefs = sharedPreferences;
        this.stateRepository = wearableHelper;
        // Bound to the main looper, so delayed work posted by the click listener runs on the UI
        // thread, whichever thread built this enabler.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
