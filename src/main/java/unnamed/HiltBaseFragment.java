/*
 * Supplies Hilt injection for the media-controls preference fragment. On attach it wraps the
 * fragment's context, then assigns memoizing providers from the fragment component into the
 * subclass's fields. The component manager is created lazily under a lock, and both injection and
 * generatedComponent callers share it. getContext, the layout inflater and the default view-model
 * factory all hand out Hilt-aware versions, and initContext builds the context wrapper on first
 * need.
 */
package unnamed;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import android.view.LayoutInflater;
import dagger.internal.DoubleCheck;

class HiltBaseFragment extends BasePreferenceFragment
        implements GeneratedComponentManager {
    private ContextWrapper hiltContext;
    private boolean disableGetContext;
    /**
     * Set before injecting so that the two onAttach overloads, which both call inject, assign the
     * providers only on the first call.
     */
    private boolean injected = false;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Casts this to MediaControlsFragment and the component to ProviderHolder2, so only that
     * subclass under that component can use it. DoubleCheck.provider makes each provider return
     * one cached instance.
     */
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            Object providerHolder = this.generatedComponent();
            MediaControlsFragment self = (MediaControlsFragment) this;
            ProviderHolder2 ph = (ProviderHolder2) providerHolder;

            self.eventLoggerProvider = DoubleCheck.provider(ph.component.eventLoggerProvider);

            self.mediaSettingsProvider = DoubleCheck.provider(ph.component.mediaSettingsProvider);
        }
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

        // A first attach has no wrapper and passes. A later attach must come from the same
        // activity the wrapper was built on, otherwise checkArgument throws, which catches a
        // retained fragment re-attached to a new activity.
        ContextWrapper cw = this.hiltContext;
        boolean checkState;
        if (cw == null) {
            checkState = true;
        } else {
            checkState = FragmentComponentManager.findActivity(cw) == activity;
        }

        Preconditions.checkArgument(
                checkState,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
        Context hiltContext = FragmentComponentManager.createContextWrapper(inflater, this);
        // Cloning the inflater with the Hilt wrapper makes views inflated by this fragment see
        // that wrapper as their context.
        return inflater.cloneInContext(hiltContext);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    private void initContext() {
        if (this.hiltContext == null) {
            Context base = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(base, this);
            boolean disable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.disableGetContext = disable;
        }
    }

    @Override
    public final Context getContext() {
        Context sc = super.getContext();
        // After detach super.getContext() is null. Unless the fix flag is disabled this returns
        // null; otherwise it keeps returning the wrapper built on attach.
        if (sc == null) {
            boolean disableGet = this.disableGetContext;
            if (!disableGet) {
                return null;
            }
        }
        this.initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

}
