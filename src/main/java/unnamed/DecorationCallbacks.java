package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The add-account screen as its controller drives it: the app icon, the "open on phone"
 * animation and spinner while the phone works, and the end (success or error).
 */
public interface DecorationCallbacks
{
    void showOpenOnPhoneAnimation();

    void hide();

    void setIcon(Drawable icon);

    void showSpinner();

    void finishWithSuccess();

    void showError();
}
