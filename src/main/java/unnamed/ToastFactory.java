package unnamed;

import android.widget.Toast;

/**
 * Makes toasts with a message and a duration.
 */
public interface ToastFactory {
    Toast makeToast(String message, int duration);
}
