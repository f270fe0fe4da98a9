package unnamed;

import dagger.android.AndroidInjector;

/** Entry point of the assistant root component: hands out the component that injects receivers. */
public interface RootComponent {
    ComponentHandle getComponent();

    /** The injector that fills the assistant's activities and services by their class. */
    AndroidInjector getInjector();
}
