/*
 * Implements java.util.function.Function with one class whose apply behaviour is picked by the int
 * mode it was built with, so each public constant acts as a separate stateless function to pass to
 * stream map calls. Modes unwrap Guava Optionals, map a Card2 type code to an optional TopicType,
 * build or stream lists, load cards, convert watch-face and tile objects, extract ids and package
 * names, wrap tile renderer delegates, and format watch-face descriptions. Input is cast to the
 * type its mode expects, so a wrong type throws ClassCastException, and a mode without a case
 * throws IllegalStateException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;


import com.google.android.clockwork.prototiles.renderer.ProtoTilesVendorExtensionFactory;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import com.google.common.collect.ImmutableMap;

public final class MappingFunction implements Function {
    /**
     * These are the only instances because the constructor is private. MAP_TOPIC_n carries mode n.
     * Mode 10, which nothing uses, is in MappingFunctionOrphans; mode 20 is AddedTileIndexFormatter.
     */
    public static final MappingFunction MAP_TOPIC_0 = new MappingFunction(0);
    public static final MappingFunction MAP_TOPIC_1 = new MappingFunction(1);
    public static final MappingFunction MAP_TOPIC_2 = new MappingFunction(2);
    public static final MappingFunction MAP_TOPIC_3 = new MappingFunction(3);
    public static final MappingFunction MAP_TOPIC_4 = new MappingFunction(4);
    public static final MappingFunction MAP_TOPIC_5 = new MappingFunction(5);
    public static final MappingFunction MAP_TOPIC_6 = new MappingFunction(6);
    public static final MappingFunction MAP_TOPIC_7 = new MappingFunction(7);
    public static final MappingFunction MAP_TOPIC_8 = new MappingFunction(8);
    public static final MappingFunction MAP_TOPIC_9 = new MappingFunction(9);
    public static final MappingFunction MAP_TOPIC_11 = new MappingFunction(11);
    public static final MappingFunction MAP_TOPIC_12 = new MappingFunction(12);
    public static final MappingFunction MAP_TOPIC_13 = new MappingFunction(13);
    public static final MappingFunction MAP_TOPIC_14 = new MappingFunction(14);
    public static final MappingFunction MAP_TOPIC_15 = new MappingFunction(15);
    public static final MappingFunction MAP_TOPIC_16 = new MappingFunction(16);
    public static final MappingFunction MAP_TOPIC_17 = new MappingFunction(17);
    public static final MappingFunction MAP_TOPIC_18 = new MappingFunction(18);
    public static final MappingFunction MAP_TOPIC_19 = new MappingFunction(19);
    /**
     * Set once in the constructor and never changed, so instances hold no mutable state.
     */
    private final int mode;

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        com.google.common.base.Optional actionArgsB;
        switch (this.mode) {
            case 0:
                // Guava Optional.get throws IllegalStateException when absent, so callers must
                // pass only present values.
                return (TopicType) ((com.google.common.base.Optional) obj).get();
            case 1:
                // The switch uses type - 1: type 2 gives index 1 and FLIGHT; types 3, 11 and 15
                // give absent; type 18 and any other unlisted index, including types 0 or below,
                // fall to WEATHER.
                switch (((Card2) obj).type - 1) {
                    case 0:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.ACCOUNT);
                        break;
                    case 1:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.FLIGHT);
                        break;
                    case 2:
                    case 10:
                    case 14:
                        actionArgsB = com.google.common.base.Optional.absent();
                        break;
                    case 3:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.TRANSPORTATION);
                        break;
                    case 4:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.HOTEL);
                        break;
                    case 5:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.ORDER);
                        break;
                    case 6:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.CAR);
                        break;
                    case 7:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.RESTAURANT);
                        break;
                    case 8:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.COMMUTE);
                        break;
                    case 9:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.QUOTE);
                        break;
                    case 11:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.SUGGESTION);
                        break;
                    case 12:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.DAILY_BRIEF);
                        break;
                    case 13:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.SOCIAL_EVENT);
                        break;
                    case 15:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.UNKNOWN_TOPIC);
                        break;
                    case 16:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.STATUS);
                        break;
                    default:
                        actionArgsB = com.google.common.base.Optional.of(TopicType.WEATHER);
                        break;
                }
                // Every branch assigns a Guava Optional, so mode 1 never returns null.
                return actionArgsB;
            case 2:
                return (Suggestion) ((com.google.common.base.Optional) obj).get();
            case 3:
                return ((ImmutableList.Builder) obj).build();
            case 4:
                // Returns whatever CardSource.loadCards returns, unchanged.
                return ((CardSource) obj).loadCards();
            case 5:
                // Modes 5 and 13 both return the list's stream(); mode 5 casts to ImmutableList,
                // mode 13 to any List.
                return ((ImmutableList) obj).stream();
            case 6:
                // Modes 6 and 17 do the same conversion through CustomDisplayUtil.toWatchFaceInfo.
                return CustomDisplayUtil.toWatchFaceInfo((WatchFaceInfo) obj);
            case 7:
                ApplicationInfo applicationInfo = (ApplicationInfo) obj;
                // Reading the field initializes PackageInfoFetcher.
                ImmutableMap bridgingModes = PackageInfoFetcher.BRIDGING_MODES;
                return applicationInfo.packageName;
            case 8:
                return ((StreamItem) obj).getId();
            case 9:
                return CompanionUtil.toTileModel((TileProvider) obj);
            case 11:
                ComponentName componentName = (ComponentName) obj;
                return new ArrayList<>();
            case 12:
                // The entry's value is cast to List, so a non-List value throws ClassCastException
                // here.
                return (List) ((Map.Entry) obj).getValue();
            case 13:
                return ((List) obj).stream();
            case 14:
                // Modes 14 and 15 call the two factory methods of the same
                // ProtoTilesVendorExtensionFactory.
                return ((ProtoTilesVendorExtensionFactory) obj).createVendorExtension();
            case 15:
                return ((ProtoTilesVendorExtensionFactory) obj).getVendorExtensionAllowlist();
            case 16:
                // Unlike mode 1, this wraps in java.util.Optional, whose of() throws
                // NullPointerException on a null delegate.
                return Optional.of((TileRendererDelegate) obj);
            case 17:
                return CustomDisplayUtil.toWatchFaceInfo((WatchFaceInfo) obj);
            case 18: {
                WatchFaceInstance watchFaceInstance = (WatchFaceInstance) obj;
                // Locale.US keeps number formatting fixed whatever the device locale; modes 18 and
                // 19 produce identical strings.
                return String.format(Locale.US, "Favorite Id=[%s] Runtime=[%d]", watchFaceInstance.describeFavorite(), 1);
            }
            case 19: {
                WatchFaceInstance watchFaceInstance = (WatchFaceInstance) obj;
                return String.format(Locale.US, "Favorite Id=[%s] Runtime=[%d]", watchFaceInstance.describeFavorite(), 1);
            }
            default:
                // No constant carries mode 10 or a value outside 0 to 19, so only a new constant
                // without a matching case reaches this.
                throw new IllegalStateException("Unknown MappingFunction mode " + this.mode);
        }
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }

    private MappingFunction(int i) {
        this.mode = i;
    }
}
