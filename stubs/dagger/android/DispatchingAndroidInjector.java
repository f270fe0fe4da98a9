// Stand-in for dagger-android's DispatchingAndroidInjector (no registry here serves dagger-android):
// injects an entry point with the injector factory bound to its class, looked up by class or by
// class name.
package dagger.android;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

public final class DispatchingAndroidInjector<T> implements AndroidInjector<T> {
    private final Map<String, Provider<? extends AndroidInjector.Factory<?>>> factories = new HashMap<>();

    public DispatchingAndroidInjector(
            Map<Class<?>, ? extends Provider<? extends AndroidInjector.Factory<?>>> byClass,
            Map<String, ? extends Provider<? extends AndroidInjector.Factory<?>>> byName) {
        for (Map.Entry<Class<?>, ? extends Provider<? extends AndroidInjector.Factory<?>>> entry : byClass.entrySet()) {
            factories.put(entry.getKey().getName(), entry.getValue());
        }
        factories.putAll(byName);
    }

    /** Injects instance if a factory is bound to its class; returns whether one was. */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(T instance) {
        Provider<? extends AndroidInjector.Factory<?>> provider = factories.get(instance.getClass().getName());
        if (provider == null) {
            return false;
        }
        AndroidInjector.Factory<T> factory = (AndroidInjector.Factory<T>) provider.get();
        factory.create(instance).inject(instance);
        return true;
    }

    @Override
    public void inject(T instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
    }
}
