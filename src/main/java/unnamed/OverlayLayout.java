/*
 * Full-screen overlay view that inflates a layout resource into itself and shows it either inside
 * a shared OverlayHost or as its own window. show and hide pair up through the attached flag: show
 * does nothing while attached, and hide always clears it. With a host set, the view goes into the
 * host's container, and the host's two windows are added on first use. Without a host, the view is
 * added directly to the WindowManager as a translucent application overlay. hide calls the
 * subclass's onDismiss before anything else.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class OverlayLayout extends ViewGroup {
    /**
     * True once the view has been shown through either path; it keeps show from adding the view
     * twice.
     */
    private boolean attached;
    /**
     * hide picks its removal path from this field at the time it is called, so the field should
     * still match what show saw.
     */
    public OverlayHost host;
    private final CharSequence title;

    public OverlayLayout(Context context, int i, CharSequence charSequence, boolean z) {
        super(context);
        this.attached = false;
        // Inflates with attachToRoot set to true, so the resource's views become children of this
        // layout.
        LayoutInflater.from(getContext()).inflate(i, (ViewGroup) this, true);
        this.title = charSequence;
        // IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS hides this view and its
        // children from accessibility.
        if (!z) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    private final WindowManager getWindowManager() {
        return (WindowManager) getContext().getApplicationContext().getSystemService(WindowManager.class);
    }

    private final void addToWindowManager() {
        try {
            WindowManager windowManager = getWindowManager();
            CharSequence charSequence = this.title;
            // A full-screen overlay that takes no input.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
            params.setTitle(charSequence);
            // setSystemApplicationOverlay exists only from API 33, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                params.setSystemApplicationOverlay(true);
            }
            windowManager.addView(this, params);
            setVisibility(View.VISIBLE);
            this.attached = true;
        } catch (IllegalStateException unused) {
            // WindowManager throws IllegalStateException when this view has already been added, so
            // that case is treated as a successful show.
            setVisibility(View.VISIBLE);
            this.attached = true;
        } catch (WindowManager.BadTokenException e3) {
            // A bad token leaves attached false, so a later show tries again.
            LogUtil.error("OverlayLayout", "Failed to add OverlayLayout to Window: ".concat(String.valueOf(e3.getMessage())));
        }
    }

    public abstract void onDismiss();

    public void show() {
        if (this.attached) {
            return;
        }
        OverlayHost overlayHost = this.host;
        if (overlayHost != null) {
            this.attached = true;
            ((FrameLayout) overlayHost.second).addView(this);
            // The host's windows are added once: third with createLayoutParams(true) and second
            // with false. Both are then hidden until updateVisibility runs. If no WindowManager is
            // returned, started stays false and the next show retries.
            if (!overlayHost.started) {
                WindowManager windowManager = (WindowManager) ((Context) overlayHost.first).getSystemService("window");
                if (windowManager != null) {
                    Object obj = overlayHost.third;
                    WindowManager.LayoutParams createLayoutParams = OverlayHost.createLayoutParams(true);
                    windowManager.addView((View) obj, createLayoutParams);
                    Object obj2 = overlayHost.second;
                    WindowManager.LayoutParams createLayoutParams2 = OverlayHost.createLayoutParams(false);
                    windowManager.addView((View) obj2, createLayoutParams2);
                    ((FrameLayout) overlayHost.third).setVisibility(View.GONE);
                    ((FrameLayout) overlayHost.second).setVisibility(View.GONE);
                    overlayHost.started = true;
                }
            }
            // Lets the host recompute its windows' visibility now that its container has a new
            // child.
            overlayHost.updateVisibility();
            setVisibility(View.VISIBLE);
            return;
        }
        addToWindowManager();
    }

    public final void hide() {
        // onDismiss runs first, while the view is still attached and visible.
        onDismiss();
        setVisibility(View.GONE);
        OverlayHost overlayHost = this.host;
        if (overlayHost == null) {
            try {
                // IllegalArgumentException, thrown when the view is not attached to the
                // WindowManager, is ignored, so hide also works on a view that was never shown.
                getWindowManager().removeView(this);
            } catch (IllegalArgumentException unused) {
            }
            this.attached = false;
            return;
        }
        ((FrameLayout) overlayHost.second).removeView(this);
        // Lets the host recompute its windows' visibility after the removal.
        overlayHost.updateVisibility();
        this.attached = false;
    }
}
