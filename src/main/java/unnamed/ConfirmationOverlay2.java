/*
 * Shows a full-screen overlay over an activity's content, with one of three icons and an optional
 * message, then posts a hide runnable one second later. show runs the whole sequence once per
 * instance: it inflates the layout on first use, picks the icon from type, and sizes the message
 * margins from the display width. It then adds the view to the window and starts the icon if it
 * animates. While the overlay is attached it consumes every touch, so nothing underneath reacts.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Full screen confirmation icon with an optional message.
 * A call to show the overlay while it is already shown is ignored.
 */
@Deprecated
public final class ConfirmationOverlay2 implements View.OnTouchListener {
    /** The inflated overlay view */
    public View view;
    /**
     * Text shown under the icon; null hides the message view completely.
     */
    public String message;
    /** Type of confirmation icon (0, 1 or 2) */
    public int type = 0;
    private Drawable icon;
    /**
     * Bound to the main looper, so the hide runnable runs on the UI thread whatever thread calls
     * show.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public OverlayCallback listener;
    /**
     * Set once the overlay has been shown; later show calls do nothing.
     */
    public boolean shown = false;
    /**
     * Posted one second after the overlay is shown.
     */
    private final Runnable hideRunnable = new FadeOutRunnable(this);

    public ConfirmationOverlay2() {
    }

    public final void show(Activity activity) {
        if (shown) {
            return;
        }
        // Set before the type check, so a show that throws on a bad type still blocks later calls.
        shown = true;
        // Inflate the view if not already done
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            view = layoutInflater.inflate(2131624307, null);
        }
        view.setOnTouchListener(this);
        // Fills the whole window; these are the params that addContentView receives below.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View view = this.view;

        int i = type;
        switch (i) {
            case 0:
                this.icon = ContextCompat.getDrawable(activity, 2131231173);
                break;
            case 1:
                this.icon = ContextCompat.getDrawable(activity, 2131231304);
                break;
            case 2:
                this.icon = ContextCompat.getDrawable(activity, 2131231702);
                break;
            default:
                // Any type outside 0..2 ends here, after shown is set but before anything is added
                // to the window.
                String format = String.format(Locale.US, "Invalid ConfirmationOverlay type [%d]", i);
                throw new IllegalStateException(format);
        }
        ((ImageView) view.findViewById(R.id.confirmation_image)).setImageDrawable(icon);
        TextView textView = (TextView) this.view.findViewById(R.id.confirmation_message);
        if (message != null) {
            Resources resources = activity.getResources();
            int widthPixels = resources.getDisplayMetrics().widthPixels;
            // The top margin and the side margins each come from one resource, scaled by
            // ViewUtils3 against the display width.
            int scaleByFraction = ViewUtils3.scaleByFraction(activity, widthPixels, 2131361808);
            int scaleByFraction2 = ViewUtils3.scaleByFraction(activity, widthPixels, 2131361809);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            marginLayoutParams.topMargin = scaleByFraction;
            marginLayoutParams.leftMargin = scaleByFraction2;
            marginLayoutParams.rightMargin = scaleByFraction2;
            textView.setLayoutParams(marginLayoutParams);
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        Window window = activity.getWindow();
        View view2 = this.view;
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        window.addContentView(view2, layoutParams);
        // Only animatable drawables are started; static icons are shown as they are.
        if (icon instanceof Animatable) {
            ((Animatable) icon).start();
        }
        handler.postDelayed(hideRunnable, 1000L);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch, so views behind the overlay get no input while it
        // is attached.
        return true;
    }
}
