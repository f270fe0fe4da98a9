/*
 * Serves as the activity-retained level of a Hilt component tree: it holds the app component and
 * hands out builders that each create an activity component linked to that app component and to
 * this instance.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;

public final class AmbientDelegateProvider implements GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    /**
     * Null when the no-argument constructor was used, in which case every activity component built
     * from here gets a null app component.
     */
    private AppComponent component;
    private AmbientDelegateProvider selfRef;

    public AmbientDelegateProvider() {
    }

    public AmbientDelegateProvider(AppComponent appComponent) {
        this.selfRef = this;
        this.component = appComponent;
    }

    /** Builds each Hilt activity's AmbientComponent over the app component and this one. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // The builder keeps only the last activity passed in, and build() called before activity()
        // passes a null activity.
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            private android.app.Activity activity;

            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new AmbientComponent(component, AmbientDelegateProvider.this, activity);
            }
        };
    }
}
