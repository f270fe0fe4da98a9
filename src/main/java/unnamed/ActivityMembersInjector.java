package unnamed;

import com.google.android.clockwork.home.jovi.assistantstream.ShowAssistantStreamActivity;

/**
 * Injects ShowAssistantStreamActivity with a newly built view model on every call.
 */
final class ActivityMembersInjector implements khf
{
    private final JoviComponent owner;
    private final lda sessionFactory;
    private final lda launcherFactory;
    
    /**
     * Two SwitchingProviders over the same owner, with ids 0 and 1 and the same third argument 2.
     * Only this injector holds them.
     */
    public ActivityMembersInjector(final JoviComponent owner) {
        this.owner = owner;
        this.sessionFactory = new SwitchingProvider(owner, 0, 2);
        this.launcherFactory = new SwitchingProvider(owner, 1, 2);
    }
    
    /**
     * Builds the whole object tree on every injection and calls the session, launcher and owner
     * providers many times. Whether those calls share one instance depends on each provider. The
     * six HomeHelper arguments to ImageResourceLoader share a type, so swapping two still compiles
     * but rewires the car, cards, hotel, restaurant, social-event and transportation cards.
     */
    @Override
    public final void a(final Object o) {
        ((ShowAssistantStreamActivity)o).viewModel = new AgendaCardProducer((ElapsedTimes)this.owner.schedulerProvider.a(), (HomeUpdateNotifController)this.owner.homeUpdateNotifControllerProvider.a(), new ImageResourceLoader(new WatchFaceSupport((ElapsedTimes)this.owner.schedulerProvider.a(), (AgendaRepository)this.owner.defaultAgendaProvider.a(), new WatchFaceSupport(this.owner.context, (IntentLauncher2)this.owner.intentLauncherProvider.a(), (HomeHelper)this.sessionFactory.a())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.a(), new CarCardController(AppModule.provideCarSource(this.owner.context, (CardActionHandler)this.owner.cardActionHandlerProvider.a()), (ChipListBinder)this.launcherFactory.a(), (Shim)this.owner.shimProvider.a())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.a(), new CardsRpc(this.owner.context, (HomeHelper)this.sessionFactory.a(), (ChipListBinder)this.launcherFactory.a(), (CardActionHandler)this.owner.cardActionHandlerProvider.a(), (Shim)this.owner.shimProvider.a())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.a(), new HotelCardController(AppModule.provideHotelSource((HomeHelper)this.sessionFactory.a(), (CardActionHandler)this.owner.cardActionHandlerProvider.a()), (ChipListBinder)this.launcherFactory.a(), (Shim)this.owner.shimProvider.a())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.a(), new RestaurantCardController(AppModule.provideRestaurantSource(this.owner.context, (CardActionHandler)this.owner.cardActionHandlerProvider.a()), (ChipListBinder)this.launcherFactory.a(), (Shim)this.owner.shimProvider.a())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.a(), new SocialEventCardController(AppModule.provideSocialEventSource(this.owner.context, (CardActionHandler)this.owner.cardActionHandlerProvider.a()), (ChipListBinder)this.launcherFactory.a(), (Shim)this.owner.shimProvider.a())), new HomeHelper((ElapsedTimes)this.owner.schedulerProvider.a(), new TransportationCardController(AppModule.provideTransportationSource(this.owner.context, (CardActionHandler)this.owner.cardActionHandlerProvider.a()), (ChipListBinder)this.launcherFactory.a(), (Shim)this.owner.shimProvider.a()))), new Shim((char[])null, (char[])null), new DateHeaderProducer((HomeHelper)this.sessionFactory.a(), (IntentLauncher2)this.owner.intentLauncherProvider.a(), (ElapsedTimes)this.owner.schedulerProvider.a()), (IntentLauncher2)this.owner.intentLauncherProvider.a(), (EventLog)this.owner.defaultEventLogProvider.a());
    }
}
