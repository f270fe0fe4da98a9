/*
 * Builds one of seven service bindings per call to get, chosen by the id given at construction;
 * ServiceComponents wraps each instance in DoubleCheck so each binding is built once. Id 2 makes
 * the map from data key to strictest freshness requirement, id 1 pairs each FreshnessSpec with its
 * requirement in a FreshnessCacheEntry, and id 0 builds CacheDataProvider over that map. Id 4
 * builds SettingsConfig, id 5 the SectionPacker of cards, id 3 BrightnessSettings over both, and
 * any other id TilesManager2 over the cache provider. Calling get on another binding's provider
 * inside a case builds that binding first.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.EntryPoints;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.home.flags.FeatureFlags;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ComponentProvider implements Provider3 {
  private final ServiceComponents components;
  private final int id;

  /**
   * get itself does no caching, so a second call on an unwrapped instance builds a fresh object.
   */
  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        ServiceComponents cardsComponent = this.components;
        ElapsedTimes clock = cardsComponent.clock;
        Executor executors = cardsComponent.executor;
        // freshnessRequirements is the id 1 provider, so this get builds the entry map on first
        // use, and through it the requirement map.
        ImmutableMap freshActivitiesMap =
            (ImmutableMap) cardsComponent.freshnessRequirements.get();
        return new CacheDataProvider(clock, executors, freshActivitiesMap);
      case 1:
        ServiceComponents cardsComponent2 = this.components;
        Set specs = cardsComponent2.modules;
        ImmutableMap freshnessRequirements =
            (ImmutableMap) cardsComponent2.freshnessMap.get();
        ImmutableMap.Builder imbuilder = ImmutableMap.builder();
        // The modules set is iterated as FreshnessSpec values, and one entry is made per spec.
        for (FreshnessSpec freshnessSpec : (Set<FreshnessSpec>) specs) {
          Tag dataKey = freshnessSpec.getDataKey();
          boolean containsKey = freshnessRequirements.containsKey(dataKey);
          // A spec whose key has no requirement fails the whole build; for a key printing as
          // DataKey[x], the message ends in DataKey[x].
          if (!containsKey) {
            throw new IllegalStateException(
                "No freshness requirement provided for ".concat(dataKey.toString()));
          }
          FreshnessRequirement requirement =
              (FreshnessRequirement) freshnessRequirements.get(dataKey);
          // Two specs sharing a key make build throw IllegalArgumentException. Tag lacks equals,
          // so a key matches a requirement only when it is the same Tag instance.
          imbuilder.put(dataKey, new FreshnessCacheEntry(freshnessSpec, requirement));
        }
        return imbuilder.build();
      case 2:
        // Three fixed requirements: 1,800,000 ms for PIPS_TAG, 600,000 ms for the agenda key and
        // 10,000 ms for ANONYMOUS. Equal duplicates would collapse in the set.
        ImmutableSet freshnessRequirementList =
            ImmutableSet.of(
                FreshnessRequirement.create(
                    PipsTag.PIPS_TAG, TimeUnit.MINUTES.toMillis(30L)),
                FreshnessRequirement.create(
                    DisplayAgendaData.KEY, TimeUnit.MINUTES.toMillis(10L)),
                FreshnessRequirement.create(
                    AnonymousUser.ANONYMOUS, TimeUnit.SECONDS.toMillis(10L)));
        Preconditions.checkNotNullFromProvides(freshnessRequirementList);
        // SwitchFunction.function17 is the classifier, and each group key is then cast to Tag, so
        // the classifier must return Tags.
        Map map =
            (Map)
                freshnessRequirementList.stream()
                    .collect(
                        Collectors.groupingBy(
                            SwitchFunction.function17));
        ImmutableMap.Builder freshnessRequirements2 = ImmutableMap.builder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
          Tag tagKey = (Tag) entry.getKey();
          List freshSet = (List) entry.getValue();
          // groupingBy never makes an empty group, so get on the minimum always has a value.
          // COMPARATOR keeps the smallest age, so a key holding 600,000 and 10,000 ms requirements
          // keeps 10,000.
          freshnessRequirements2.put(
              tagKey,
              (FreshnessRequirement) freshSet.stream()
                  .min(FreshnessRequirement.COMPARATOR)
                  .get());
        }
        return freshnessRequirements2.build();
      case 3:
        ServiceComponents pool = this.components;
        // Reading configProvider and cardsProvider builds cases 4 and 5 first if they are not yet
        // built.
        BrightnessSettings brightnessSettings =
            new BrightnessSettings(
                pool.executor,
                (SettingsConfig) pool.configProvider.get(),
                (SectionPacker) pool.cardsProvider.get());
        return brightnessSettings;
      case 4:
        FeatureFlags flags = this.components.flags;
        // The first menu list starts from FIRST_ITEMS, in its own order.
        Stream sorted = ConfigDefaults.FIRST_ITEMS.stream();
        if (!flags.isPrimaryEnabled()) {
          // The two filters stack: with both flags off, an item must pass both the primary and the
          // secondary predicate to stay.
          sorted = sorted.filter(ConfigDefaults.FIRST_ITEMS_PRIMARY);
        }
        ImmutableList appMenuItems =
            ImmutableList.copyOf(
                (Collection)
                    (!flags.isSecondaryEnabled()
                            ? sorted.filter(ConfigDefaults.FIRST_ITEMS_SECONDARY)
                            : sorted)
                        .collect(Collectors.toList()));
        // checkNotNullFromProvides throws NullPointerException on null, which fails the build.
        Preconditions.checkNotNullFromProvides(appMenuItems);
        FeatureFlags flags2 = this.components.flags;
        // Built the same way from SECOND_ITEMS with its own predicates, reading the flags a second
        // time.
        Stream sorted3 = ConfigDefaults.SECOND_ITEMS.stream();
        if (!flags2.isPrimaryEnabled()) {
          sorted3 = sorted3.filter(ConfigDefaults.SECOND_ITEMS_PRIMARY);
        }
        ImmutableList appMenuItems2 =
            ImmutableList.copyOf(
                (Collection)
                    (!flags2.isSecondaryEnabled()
                            ? sorted3.filter(ConfigDefaults.SECOND_ITEMS_SECONDARY)
                            : sorted3)
                        .collect(Collectors.toList()));
        Preconditions.checkNotNullFromProvides(appMenuItems2);
        ImmutableSet defaults = ConfigDefaults.ITEM_SET;
        Preconditions.checkNotNullFromProvides(defaults);
        ModeSource notificationFlags = this.components.settings;
        return new SettingsConfig(
            appMenuItems,
            appMenuItems2,
            defaults,
            notificationFlags);
      // Builds every card entry and wraps them in a section packer. Each writer-backed card gets
      // its own HomeHelper, because createFactory returns a new one on each call.
      case 5:
        ServiceComponents pool3 = this.components;
        // Fifteen matches the number of elements added below, counting the demo card added through
        // addAll.
        ImmutableSet.Builder builder = ImmutableSet.builderWithExpectedSize(15);
        Context context = pool3.context;
        // The account, suggestion and quote cards use the same color id and no drawable;
        // suggestion passes 3 as the first Styling argument, while the other create calls pass 2.
        ContentListener accountBuilder =
            new ContentListener(
                CardType.ACCOUNT,
                Styling.create(
                    2, context.getColor(2131099777), null),
                CardLoaders.placeLoader,
                1);
        builder.add(accountBuilder);
        CardType demoType = CardType.DEMO;
        // The demo card goes in as a one-element set through addAll, with a default style and
        // CardLoaders(5).
        ImmutableSet demoBuilder = ImmutableSet.of(
                new ContentListener(
                    demoType,
                    Styling.createDefault(),
                    new CardLoaders(5),
                    1));
        builder.addAll(demoBuilder);
        ContentListener flightBuilder =
            new ContentListener(
                CardType.FLIGHT,
                Styling.create(
                    2,
                    context.getColor(2131099929),
                    context.getDrawable(2131231789)),
                CardLoaders.trafficLoader,
                1);
        builder.add(flightBuilder);
        HomeHelper transportationWriter = AppModule.provideTransportationCardSource(context, pool3.lifecycle);
        ContentListener flightCardBuilder =
            new ContentListener(
                CardType.TRANSPORTATION,
                Styling.create(
                    2,
                    context.getColor(2131101498),
                    context.getDrawable(2131231761)),
                new CardFactory(transportationWriter, 6),
                1);
        builder.add(flightCardBuilder);
        HomeHelper carWriter = AppModule.provideCarCardSource(context, pool3.lifecycle);
        ContentListener tripsBuilder =
            new ContentListener(
                CardType.CAR,
                Styling.create(
                    2,
                    context.getColor(2131099715),
                    context.getDrawable(2131231777)),
                new CardFactory(carWriter, 1),
                1);
        builder.add(tripsBuilder);
        ContentListener directionsBuilder =
            new ContentListener(
                CardType.COMMUTE,
                Styling.create(
                    2,
                    context.getColor(2131099763),
                    context.getDrawable(2131231771)),
                CardLoaders.tripsLoader,
                1);
        builder.add(directionsBuilder);
        HomeHelper restaurantWriter = AppModule.provideRestaurantCardSource(context, pool3.lifecycle);
        ContentListener item =
            new ContentListener(
                CardType.RESTAURANT,
                Styling.create(
                    2,
                    context.getColor(2131101451),
                    context.getDrawable(2131231828)),
                new CardFactory(restaurantWriter, 3),
                1);
        builder.add(item);
        HomeHelper socialEventWriter = AppModule.provideSocialEventCardSource(context, pool3.lifecycle);
        ContentListener itemBuilder =
            new ContentListener(
                CardType.SOCIAL_EVENT,
                Styling.create(
                    2,
                    context.getColor(2131101473),
                    context.getDrawable(2131231785)),
                new CardFactory(socialEventWriter, 4),
                1);
        builder.add(itemBuilder);
        Resources res = pool3.resources;
        HomeHelper breakBuilder = pool3.createFactory();
        CardSelector lifecycle = pool3.lifecycle;
        // The order card takes two WatchFaceSupport instances that share resources and lifecycle,
        // and ShipmentCardFactory receives both.
        WatchFaceSupport ab =
            new WatchFaceSupport(res, breakBuilder, lifecycle);
        HomeHelper abc = pool3.createFactory();
        WatchFaceSupport cd =
            new WatchFaceSupport(res, abc, lifecycle);
        ContentListener shipmentBuilder =
            new ContentListener(
                CardType.ORDER,
                Styling.create(
                    2,
                    context.getColor(2131101083),
                    context.getDrawable(2131231799)),
                new ShipmentCardFactory(ab, cd),
                1);
        builder.add(shipmentBuilder);
        // Unlike the other AppModule card sources, the hotel source is given a HomeHelper instead
        // of the context.
        HomeHelper hotelWriter = AppModule.provideHotelCardSource(pool3.createFactory(), pool3.lifecycle);
        ContentListener shipmentCardBuilder =
            new ContentListener(
                CardType.HOTEL,
                Styling.create(
                    2,
                    context.getColor(2131100412),
                    context.getDrawable(2131231795)),
                new CardFactory(hotelWriter, 2),
                1);
        builder.add(shipmentCardBuilder);
        ContentListener suggestionBuilder =
            new ContentListener(
                CardType.SUGGESTION,
                Styling.create(
                    3, context.getColor(2131099777), null),
                CardLoaders.scheduleLoader,
                1);
        builder.add(suggestionBuilder);
        ContentListener quoteBuilder =
            new ContentListener(
                CardType.QUOTE,
                Styling.create(
                    2,
                    context.getResources().getColor(2131099777),
                    null),
                CardLoaders.routeLoader,
                1);
        builder.add(quoteBuilder);
        HomeHelper factory5 = pool3.createFactory();
        // This listener takes the context, a HomeHelper and 0, instead of a type, style and
        // loader.
        ContentListener switchableCardBuilder =
            new ContentListener(context, factory5, 0);
        builder.add(switchableCardBuilder);
        // The two SwitchableBinder entries differ in their last argument, 0 or 1, and only the
        // second gets an UpcomingEventFinder.
        SwitchableBinder epBuilder = new SwitchableBinder(context, 0);
        builder.add(epBuilder);
        HomeHelper factory8 = pool3.createFactory();
        UpcomingEventFinder cardSource = new UpcomingEventFinder(context, factory8);
        SwitchableBinder switchableSuggestionCardBuilder =
            new SwitchableBinder(context, cardSource, 1);
        builder.add(switchableSuggestionCardBuilder);
        ImmutableSet packageMap = builder.build();
        // The built set is passed to SectionPacker as it is.
        return new SectionPacker(packageMap);
      default:
        // Reached by id 6 from ServiceComponents and by any id outside 0 to 5.
        ServiceComponents pool6 = this.components;
        Dependencies dependencies = pool6.parent;
        CacheDataProvider appSuggestionProvider =
            (CacheDataProvider) pool6.cacheStore.get();
        Executor executors2 = pool6.executor;
        FeatureFlags notificationData = pool6.flags;
        // The tiles controller comes from a Hilt entry point on the context, and a null result
        // throws NullPointerException.
        CommonTilesDataController tilesComponent = ((TilesComponent) EntryPoints.get(pool6.context, TilesComponent.class)).getTilesController();
        Preconditions.checkNotNullFromProvides(tilesComponent);
        Shim tilesController =
            new Shim(tilesComponent);
        // The method reference defers reading the light executor provider until the Shim asks for
        // it.
        Provider3 executorProvider = pool6.executorProvider::get;
        Shim executorHolder =
            new Shim(executorProvider, (char[]) null, (char[]) null);
        TilesManager2 tilesController2 =
            new TilesManager2(
                dependencies,
                appSuggestionProvider,
                executors2,
                notificationData,
                tilesController,
                executorHolder);
        return tilesController2;
    }
  }

  /**
   * The id picks the case in get; ServiceComponents passes 0 to 6.
   */
  public ComponentProvider(ServiceComponents appComponents, int icingaId) {
    this.components = appComponents;
    this.id = icingaId;
  }
}
