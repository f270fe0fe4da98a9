/*
 * Fills the dependencies of one of two Android targets, chosen by the kind passed at construction:
 * kind 0 fills a DetailActivity's set of detail binders, and any other kind sets the fields of an
 * AssistantTileProviderService. Both paths draw shared collaborators from the JoviComponent's
 * providers and from two SwitchProviders, one giving a HomeHelper and one a chip list binder.
 * Those SwitchProviders build a fresh object on every get(), so each binder, controller and
 * producer below receives its own HomeHelper and chip list binder instead of one shared copy.
 */
package unnamed;

import dagger.android.AndroidInjector;

import android.content.res.Resources;
import com.google.common.collect.ImmutableSet;

import com.google.android.clockwork.home.jovi.assistanttile.AssistantTileProviderService;
import com.google.android.clockwork.home.jovi.detail.impl.DetailActivity;

final class ServiceInjector implements AndroidInjector {
   private final JoviComponent component;
   private final int kind;
   /**
    * Index 0 yields a HomeHelper built from the component's context and scheduler, while provider2
    * uses index 1 and yields a chip list binder.
    */
   private final Provider3 provider;
   private final Provider3 provider2;

   public ServiceInjector(JoviComponent component, int kind) {
      this.kind = kind;
      this.component = component;
      // The third argument is the SwitchProvider kind, but its get() builds the same object
      // whatever that value is, so both constructors produce equivalent providers.
      this.provider = new SwitchProvider(component, 0, 0);
      this.provider2 = new SwitchProvider(component, 1, 0);
   }

   // The byte array only selects this overload, whose providers use kind 1.
   public ServiceInjector(JoviComponent component, int kind, byte[] variant) {
      this.kind = kind;
      this.component = component;
      this.provider = new SwitchProvider(component, 0, 1);
      this.provider2 = new SwitchProvider(component, 1, 1);
   }

   @Override
   public final void inject(Object target) {
      // The cast in each branch is the only check on the target, so an object of the other type
      // for the chosen kind throws ClassCastException.
      switch (kind) {
         case 0:
            DetailActivity activity = (DetailActivity) target;
            // ImmutableSet.of takes six fixed arguments and then a varargs array, which is why the
            // hotel binder sits in that array as the seventh element. Every binder gets its own
            // resource holder from createResourceHolder() and its own provider instances.
            activity.detailViews = ImmutableSet.of(
               new FlightCardBinder(
                  (HomeHelper) provider.get(), (CardSelector) component.cardActionHandlerProvider.get(), (ChipListBinder) provider2.get(), this.createResourceHolder()
               ),
               new TransportationDetailBinder(
                  (HomeHelper) provider.get(), (CardSelector) component.cardActionHandlerProvider.get(), (ChipListBinder) provider2.get(), this.createResourceHolder()
               ),
               new TripDetailPresenter((CardSelector) component.cardActionHandlerProvider.get(), (ChipListBinder) provider2.get(), this.createResourceHolder()),
               new RestaurantCard2((ChipListBinder) provider2.get(), (CardSelector) component.cardActionHandlerProvider.get(), this.createResourceHolder()),
               new SocialEventCard2((CardSelector) component.cardActionHandlerProvider.get(), (ChipListBinder) provider2.get(), this.createResourceHolder()),
               new ShipmentCardBinder((HomeHelper) provider.get(), (CardSelector) component.cardActionHandlerProvider.get(), (ChipListBinder) provider2.get(), this.createResourceHolder()),
               new DetailType[] {
                  new HotelDetailBinder((HomeHelper) provider.get(), (ChipListBinder) provider2.get(), (CardSelector) component.cardActionHandlerProvider.get(), this.createResourceHolder())
               }
            );
            break;
         default:
            AssistantTileProviderService service = (AssistantTileProviderService) target;
            // buildComponent() runs again for tileBuilder below, so the stream holder and the tile
            // builder each get a separate AgendaCardProducer graph.
            service.streamHolder = new AgendaProducerHolder(this.buildComponent());
            service.chipHandler = (Shim) component.fieldProvider.get();
            service.detailHandler = (Shim) component.shimProvider.get();
            service.tileBuilder = new WatchFaceSupport(
               (HomeHelper) provider.get(),
               (ElapsedTimes) component.schedulerProvider.get(),
               this.buildComponent()
            );
            service.agendaLauncher = (JoviIntentLauncher) component.intentLauncherProvider.get();
            // The clock is fetched from schedulerProvider apart from the one passed to
            // tileBuilder, and whether the two are the same object depends on that provider.
            service.clock = (ElapsedTimes) component.schedulerProvider.get();
      }
   }

   /**
    * Assembles a new AgendaCardProducer on every call from these parts: the scheduler and the
    * update notification controller. An ImageResourceLoader combines a WatchFaceSupport with six
    * HomeHelpers, each pairing the scheduler with one card controller (car, flight, hotel,
    * restaurant, social event, transportation). Then come a Shim, a date header producer, the
    * intent launcher, and the event log provider's object cast to OAuthTokenProvider.
    */
   private final AgendaCardProducer buildComponent() {
      return new AgendaCardProducer(
         (ElapsedTimes) component.schedulerProvider.get(),
         (HomeUpdateNotifController) component.homeUpdateNotifControllerProvider.get(),
         new ImageResourceLoader(
            new WatchFaceSupport(
               (ElapsedTimes) component.schedulerProvider.get(),
               (AgendaRepository) component.defaultAgendaProvider.get(),
               new WatchFaceSupport(component.context, (JoviIntentLauncher) component.intentLauncherProvider.get(), (HomeHelper) provider.get())
            ),
            new HomeHelper(
               (ElapsedTimes) component.schedulerProvider.get(),
               new CarCardController(
                  AppModule.provideCarCardSource(component.context, (CardSelector) component.cardActionHandlerProvider.get()),
                  (ChipListBinder) provider2.get(),
                  (Shim) component.shimProvider.get()
               )
            ),
            new HomeHelper(
               (ElapsedTimes) component.schedulerProvider.get(),
               new FlightCardController(
                  component.context,
                  (HomeHelper) provider.get(),
                  (ChipListBinder) provider2.get(),
                  (CardSelector) component.cardActionHandlerProvider.get(),
                  (Shim) component.shimProvider.get()
               )
            ),
            new HomeHelper(
               (ElapsedTimes) component.schedulerProvider.get(),
               new HotelCardController(
                  AppModule.provideHotelCardSource((HomeHelper) provider.get(), (CardSelector) component.cardActionHandlerProvider.get()),
                  (ChipListBinder) provider2.get(),
                  (Shim) component.shimProvider.get()
               )
            ),
            new HomeHelper(
               (ElapsedTimes) component.schedulerProvider.get(),
               new RestaurantCardController(
                  AppModule.provideRestaurantCardSource(component.context, (CardSelector) component.cardActionHandlerProvider.get()),
                  (ChipListBinder) provider2.get(),
                  (Shim) component.shimProvider.get()
               )
            ),
            new HomeHelper(
               (ElapsedTimes) component.schedulerProvider.get(),
               new SocialEventCardController(
                  AppModule.provideSocialEventCardSource(component.context, (CardSelector) component.cardActionHandlerProvider.get()),
                  (ChipListBinder) provider2.get(),
                  (Shim) component.shimProvider.get()
               )
            ),
            new HomeHelper(
               (ElapsedTimes) component.schedulerProvider.get(),
               new TransportationCardController(
                  AppModule.provideTransportationCardSource(component.context, (CardSelector) component.cardActionHandlerProvider.get()),
                  (ChipListBinder) provider2.get(),
                  (Shim) component.shimProvider.get()
               )
            )
         ),
         new Shim((char[]) null, (char[]) null),
         new DateHeaderProducer((HomeHelper) provider.get(), (JoviIntentLauncher) component.intentLauncherProvider.get(), (ElapsedTimes) component.schedulerProvider.get()),
         (JoviIntentLauncher) component.intentLauncherProvider.get(),
         (OAuthTokenProvider) component.defaultEventLogProvider.get()
      );
   }

   /**
    * Builds a new HomeHelper on each call from the activity provider's object cast to Resources
    * and the permission provider's object cast to AccountOracle, so no two detail binders share
    * one.
    */
   private final HomeHelper createResourceHolder() {
      Resources resources = (Resources) component.activityProvider.get();
      AccountOracle cardStyle = (AccountOracle) component.permissionProvider.get();
      return new HomeHelper(resources, cardStyle);
   }
}
