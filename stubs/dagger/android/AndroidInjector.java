// Stand-in for dagger-android's AndroidInjector (no registry here serves dagger-android): the
// members injector of one Android entry point (activity, service, receiver).
package dagger.android;

public interface AndroidInjector<T> {
    void inject(T instance);

    /** Makes the members injector for one instance of an entry point. */
    interface Factory<T> {
        AndroidInjector<T> create(T instance);
    }
}
