/*
 * Fills a calendar activity's dependencies from its generated component when its context becomes
 * available. Mode 14 sets the event-details activity's view, presenter, receiver registrar,
 * executors and lazy metrics. Mode 15 sets the event-list activity's formatter, controller, views,
 * registrar, lazy metrics and executors. Each host's injected flag stops a second call from
 * injecting again.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;

import android.content.Context;

import com.google.android.clockwork.sysui.experiences.calendar.EventDetailsActivity;
import com.google.android.clockwork.sysui.experiences.calendar.EventListActivity;

/**
 * The injection hook of the sysui calendar hosts (event details, event list): modes 14 and 15 of
 * SysUiActivityInjector, moved here verbatim so that the calendar activities do not pull in the
 * other sysui hosts.
 */
public final class CalendarActivityInjector implements OnContextAvailableListener {
    /**
     * Chooses the case in onContextAvailable and must match the host type given to the
     * constructor: 14 for an event-details host, 15 for an event-list host.
     */
    private final int mode;
    /**
     * Held as a ComponentActivity and cast back to its concrete class inside each case; a mismatch
     * throws ClassCastException.
     */
    public final ComponentActivity host;

    public CalendarActivityInjector(EventDetailsActivityBase eventDetailsActivityBase, int mode) {
        this.mode = mode;
        this.host = eventDetailsActivityBase;
    }

    public CalendarActivityInjector(AgendaActivityBase agendaActivityBase, int mode) {
        this.mode = mode;
        this.host = agendaActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Any mode other than 14 or 15 does nothing.
        switch (mode) {
            case 14: {
                ComponentActivity streamActivity = this.host;
                EventDetailsActivityBase eventDetailsActivityBase = (EventDetailsActivityBase) streamActivity;
                // The flag is set before any provider is read. A provider that throws therefore
                // leaves it true, and later calls skip injection for this instance.
                if (!eventDetailsActivityBase.injected) {
                    eventDetailsActivityBase.injected = true;
                    // generatedComponent must return an AmbientComponent, whose appComponent
                    // supplies the app-wide providers.
                    Object injector = eventDetailsActivityBase.generatedComponent();
                    // The base type carries only the flag, and the fields to fill are on
                    // EventDetailsActivity, so the host must be that class or a subclass of it.
                    EventDetailsActivity eventDetailsActivity = (EventDetailsActivity) streamActivity;
                    AmbientComponent ambientComponent3 = (AmbientComponent) injector;
                    eventDetailsActivity.views = (EventDetailView) ambientComponent3.eventDetailViewProvider.get();
                    AppComponent appComponent4 = ambientComponent3.appComponent;
                    Object shim = appComponent4.shimProvider.get();
                    SysUiStateHolder sysUiStateHolder = (SysUiStateHolder) ambientComponent3.getPackageHelperProvider();
                    // The presenter is constructed here rather than taken from a provider, so each
                    // activity gets its own, built from the shim, the state holder and the events
                    // provider.
                    eventDetailsActivity.presenter = new EventDetailsController((Shim) shim, sysUiStateHolder, ambientComponent3.appComponent.eventsProvider);
                    eventDetailsActivity.receiverRegistrar = (BroadcastRegistrar) ambientComponent3.appComponent.broadcastRegistrarProvider.get();
                    eventDetailsActivity.executors = (ExecutorProvider) ambientComponent3.appComponent.executorProvider.get();
                    // DoubleCheck.lazy defers the metrics provider until first use and then
                    // returns the same value on later gets.
                    eventDetailsActivity.metricsProvider = DoubleCheck.lazy(ambientComponent3.appComponent.metricsProvider);
                    return;
                }
                return;
            }
            case 15: {
                ComponentActivity streamActivity = this.host;
                AgendaActivityBase agendaActivityBase = (AgendaActivityBase) streamActivity;
                if (!agendaActivityBase.injected) {
                    agendaActivityBase.injected = true;
                    Object injector2 = agendaActivityBase.generatedComponent();
                    EventListActivity eventListActivity = (EventListActivity) streamActivity;
                    AmbientComponent ambientComponent4 = (AmbientComponent) injector2;
                    eventListActivity.agendaPresenter = (AgendaFormatter) ambientComponent4.agendaFormatterProvider.get();
                    Object appContext = ambientComponent4.appComponent.contextProvider.get();
                    Shim shim = (Shim) ambientComponent4.appComponent.shimProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) ambientComponent4.appComponent.elapsedTimesProvider.get();
                    ExecutorProvider executorProvider = (ExecutorProvider) ambientComponent4.appComponent.executorProvider.get();
                    // The controller is also built here, from the app context, shim, elapsed
                    // times, executors, package helper provider and events provider.
                    eventListActivity.agendaController = ComponentFactory5.createPresenter((Context) appContext, shim, elapsedTimes, executorProvider,
                            ambientComponent4.getPackageHelperProvider(), ambientComponent4.appComponent.eventsProvider);
                    eventListActivity.views = (EventListView) ambientComponent4.eventListViewProvider.get();
                    eventListActivity.receiverRegistrar = (BroadcastRegistrar) ambientComponent4.appComponent.broadcastRegistrarProvider.get();
                    eventListActivity.metricsProvider = DoubleCheck.lazy(ambientComponent4.appComponent.metricsProvider);
                    eventListActivity.executors = (ExecutorProvider) ambientComponent4.appComponent.executorProvider.get();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
