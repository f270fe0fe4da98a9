package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class WearActivity extends Activity implements ana, agj {
    private final amx lifecycleRegistry;

    public WearActivity() {
        super();
        new ItemArray();
        this.lifecycleRegistry = new amx(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key events go first to handlers on the decor view. Only if none consumes them are they
        // passed to agk.a.
        View decorView = getWindow().getDecorView();
        if (decorView != null && ahv.s(decorView, keyEvent)) {
            return true;
        }
        return agk.a(this, decorView, this, keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        return decorView != null && ahv.s(decorView, keyEvent) || super.dispatchKeyShortcutEvent(keyEvent);
    }

    /**
     * Reaches Activity's own dispatch, bypassing the override above.
     */
    @Override
    public final boolean e(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public amx getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        anm.a(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Lifecycle is marked CREATED before the state is saved.
        lifecycleRegistry.d(amw.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
