/*
 * Full-screen fragment shown after theater mode is confirmed. Its window background is made
 * transparent and its content fades in. When the fade ends, TheaterDialogAnimationListener runs
 * the pending enable. onCreateView creates the main-looper handler that the listener later posts
 * to.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import androidx.fragment.app.DialogFragment;

public final class TheaterDialogFragment extends DialogFragment {
    /**
     * Shared by all instances: 450 ms unless the click listener sets it to 225.
     */
    public static long fadeDelay;
    public Handler handler;
    public DependencyBundle pendingCallback;

    static {
        fadeDelay = 450L;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                window.setBackgroundDrawable(colorDrawable);
            }
        }
        View content = (View) view.findViewById(R.id.content);
        // Starts invisible, waits fadeDelay, then fades linearly to opaque over 225 ms. With the
        // default 450, the content is fully shown at 675 ms.
        content.setAlpha(0.0f);
        content.animate().alpha(1.0f).setDuration(225L).setStartDelay(fadeDelay).setInterpolator(new LinearInterpolator()).setListener(new TheaterDialogAnimationListener(this)).start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Created here, before onViewCreated starts the animation, so it exists when the listener
        // needs it.
        Handler handler = new android.os.Handler(Looper.getMainLooper());
        this.handler = handler;
        return inflater.inflate(2131624079, container);
    }

    public TheaterDialogFragment() {
        super();
    }
}
