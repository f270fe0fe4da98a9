/*
 * Base Activity that acts as its own lifecycle owner and routes key events through
 * KeyEventDispatcher. onCreate injects the ReportFragment that drives the lifecycle registry.
 * onSaveInstanceState moves the registry back to CREATED. Key and shortcut events go to decor-view
 * handlers before normal dispatch.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.collection.SimpleArrayMap;
import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public class WearActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    private final LifecycleRegistry lifecycleRegistry;

    public WearActivity() {
        super();
        new SimpleArrayMap();
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key events go first to handlers on the decor view. Only if none consumes them are they
        // passed to KeyEventDispatcher.dispatchKeyEvent.
        View decorView = getWindow().getDecorView();
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent)) {
            return true;
        }
        return KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // Shortcut events go to decor-view handlers first, and reach the platform only if no
        // handler consumes them.
        return decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent) || super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        // Gives KeyEventDispatcher access to the platform's own key dispatch, bypassing the
        // override above.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without the injected fragment, the registry would receive no lifecycle events from this
        // activity.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Marking the state CREATED before saving keeps observers from acting as if the activity
        // were still started after its state was saved.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
