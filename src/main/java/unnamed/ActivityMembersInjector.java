/*
 * Builds the view model for a ShowAssistantStreamActivity and stores it in the activity's
 * viewModel field. Each inject call builds a new AgendaCardProducer graph. Most dependencies come
 * from the public provider fields of the owning JoviComponent. Two SwitchProvider instances,
 * created once in the constructor, supply the HomeHelper and ChipListBinder arguments. The object
 * passed to inject must be a ShowAssistantStreamActivity, or the cast throws ClassCastException.
 */
package unnamed;

import dagger.android.AndroidInjector;

import javax.inject.Provider;
import com.google.android.clockwork.home.jovi.assistantstream.ShowAssistantStreamActivity;

final class ActivityMembersInjector implements AndroidInjector
{
    /**
     * Component whose provider fields inject reads at call time, so they must already be assigned
     * when inject runs.
     */
    private final JoviComponent owner;
    private final Provider sessionFactory;
    private final Provider launcherFactory;
    
    public ActivityMembersInjector(final JoviComponent owner) {
        this.owner = owner;
        // SwitchProvider kind 0 on this component; its get() result is cast to HomeHelper at each
        // place inject uses it.
        this.sessionFactory = new SwitchProvider(owner, 0, 2);
        // SwitchProvider kind 1; its get() result is cast to ChipListBinder, once for each card
        // controller that needs one.
        this.launcherFactory = new SwitchProvider(owner, 1, 2);
    }
    
    /**
     * Builds the graph from the inside out. Six card controllers (car, flight, hotel, restaurant,
     * social event, transportation) are each wrapped in a HomeHelper together with the scheduler.
     * With a WatchFaceSupport, they become the arguments of the ImageResourceLoader.
     * sessionFactory and launcherFactory are stored without a caching wrapper, and get() is called
     * on them once per use site within a single inject.
     */
    @Override
    public final void inject(final Object o) {
        ((ShowAssistantStreamActivity)o).viewModel = new AgendaCardProducer((ElapsedTimes)this.owner.schedulerProvider.get(), (HomeUpdateNotifController)this.owner.homeUpdateNotifControllerProvider.get(), new ImageResourceLoader(new WatchFaceSupport((ElapsedTimes)this.owner.schedulerProvider.get(), (AgendaRepository)this.owner.defaultAgendaProvider.get(), new WatchFaceSupport(this.owner.context, (JoviIntentLauncher)this.owner.intentLauncherProvider.get(), (HomeHelper)this.sessionFactory.get())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.get(), new CarCardController(AppModule.provideCarCardSource(this.owner.context, (CardSelector)this.owner.cardActionHandlerProvider.get()), (ChipListBinder)this.launcherFactory.get(), (Shim)this.owner.shimProvider.get())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.get(), new FlightCardController(this.owner.context, (HomeHelper)this.sessionFactory.get(), (ChipListBinder)this.launcherFactory.get(), (CardSelector)this.owner.cardActionHandlerProvider.get(), (Shim)this.owner.shimProvider.get())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.get(), new HotelCardController(AppModule.provideHotelCardSource((HomeHelper)this.sessionFactory.get(), (CardSelector)this.owner.cardActionHandlerProvider.get()), (ChipListBinder)this.launcherFactory.get(), (Shim)this.owner.shimProvider.get())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.get(), new RestaurantCardController(AppModule.provideRestaurantCardSource(this.owner.context, (CardSelector)this.owner.cardActionHandlerProvider.get()), (ChipListBinder)this.launcherFactory.get(), (Shim)this.owner.shimProvider.get())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.get(), new SocialEventCardController(AppModule.provideSocialEventCardSource(this.owner.context, (CardSelector)this.owner.cardActionHandlerProvider.get()), (ChipListBinder)this.launcherFactory.get(), (Shim)this.owner.shimProvider.get())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.get(), new TransportationCardController(AppModule.provideTransportationCardSource(this.owner.context, (CardSelector)this.owner.cardActionHandlerProvider.get()), (ChipListBinder)this.launcherFactory.get(), (Shim)this.owner.shimProvider.get()))), new Shim((char[])null, (char[])null), new DateHeaderProducer((HomeHelper)this.sessionFactory.get(), (JoviIntentLauncher)this.owner.intentLauncherProvider.get(), (ElapsedTimes)this.owner.schedulerProvider.get()), (JoviIntentLauncher)this.owner.intentLauncherProvider.get(), (OAuthTokenProvider)this.owner.defaultEventLogProvider.get());
    }
}
