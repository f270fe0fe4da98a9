package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.wearable.app.R;

/**
 * The account screens that show list_content_layout, as their controller (AccountIconLoader)
 * drives them: kind 0 is the reauthenticate activity, kind 1 the add-account activity. Both show
 * the same layout, so every call acts the same for either kind; the app icon goes on the add
 * button.
 */
public final class ActivityLauncher implements DecorationCallbacks {
    private final Activity activity;
    private final int kind;

    public ActivityLauncher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void showOpenOnPhoneAnimation() {
        ConfirmationOverlay confirmationOverlay = new ConfirmationOverlay();
        confirmationOverlay.type = 2;
        confirmationOverlay.show(activity.getWindow().getDecorView());
    }

    @Override
    public final void hide() {
        // No icon for the package: the add button keeps its plain look.
        ((ImageView) activity.findViewById(R.id.account_add_button)).setImageDrawable(null);
    }

    @Override
    public final void setIcon(Drawable icon) {
        ((ImageView) activity.findViewById(R.id.account_add_button)).setImageDrawable(icon);
    }

    @Override
    public final void showSpinner() {
        // Taps do nothing while the phone works.
        activity.findViewById(R.id.account_add_button).setOnClickListener(null);
        activity.findViewById(R.id.list_content_prompt).setOnClickListener(null);
        activity.findViewById(R.id.account_action_label).setOnClickListener(null);
        ((TextView) activity.findViewById(R.id.list_content_prompt))
                .setText(activity.getString(R.string.account_management_waiting_for_phone));
    }

    @Override
    public final void finishWithSuccess() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void showError() {
        ((TextView) activity.findViewById(R.id.list_content_prompt))
                .setText(activity.getString(R.string.account_management_no_connection));
    }
}
