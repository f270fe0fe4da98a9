/*
 * Preference fragment base that wires Hilt injection into the fragment lifecycle. On attach it
 * wraps the host context in a FragmentComponentManager wrapper, then injects once, filling
 * MediaSettingsFragment's event logger provider from the generated component. getContext and the
 * layout inflater both expose that wrapped context. The component manager is created lazily under
 * a lock.
 */
package unnamed;

import dagger.internal.DoubleCheck;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.GeneratedComponentManager;

class HiltFragment extends BasePreferenceFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean injected;
    private final Object componentLock;
    private volatile FragmentComponentManager componentManager;
    private boolean contextChecked;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity the existing wrapper resolves to; a
        // different activity fails the state check.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        this.inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context, so views this fragment inflates see the
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initContext() {
        // The wrapper is built only once. contextChecked records whether the get-context fix flag
        // is disabled for this context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    protected final void inject() {
        // The injected flag means repeated attaches inject only once. The cast assumes this
        // instance is a MediaSettingsFragment.
        if (!this.injected) {
            this.injected = true;
            Object obj = generatedComponent();
            ((MediaSettingsFragment) this).eventLoggerProvider = DoubleCheck.provider(((ProviderHolder2) obj).component.eventLoggerProvider);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null. Null is returned then unless contextChecked
        // was set earlier, in which case the previously built wrapper is returned.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }
}
