package unnamed;

import com.google.common.base.Optional;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.util.Log;

import androidx.wear.ambient.AmbientLifecycleObserver;
import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.clockwork.home.module.watchfacepicker.WatchFaceRepository;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import com.google.common.collect.ImmutableList;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * apply is chosen by sampleRate. Each case casts value to the type its constructor stored, so the
 * kind passed in must match that constructor, or apply throws ClassCastException.
 */
public final class FunctionAdapter implements Function {
    private final int sampleRate;
    public final Object value;

    public FunctionAdapter(TileWrapper wrapper, int kind) {
        sampleRate = kind;
        value = wrapper;
    }

    public FunctionAdapter(StreamAlertData data, int i) {
        sampleRate = i;
        value = data;
    }

    public FunctionAdapter(Context context, int kind) {
        sampleRate = kind;
        value = context;
    }

    public FunctionAdapter(SuggestionsCache cache, int kind) {
        sampleRate = kind;
        value = cache;
    }

    public FunctionAdapter(Shim shim, int kind) {
        sampleRate = kind;
        value = shim;
    }

    public FunctionAdapter(CategoryPicker picker, int kind) {
        sampleRate = kind;
        value = picker;
    }

    public FunctionAdapter(RoundOp roundOp, int i) {
        sampleRate = i;
        value = roundOp;
    }

    public FunctionAdapter(GetDurationPartOp durationPartOp, int kind) {
        sampleRate = kind;
        value = durationPartOp;
    }

    public FunctionAdapter(TileCreationTask task, int kind) {
        sampleRate = kind;
        value = task;
    }

    public FunctionAdapter(CardAdapter adapter, int kind) {
        sampleRate = kind;
        value = adapter;
    }

    public FunctionAdapter(WatchFaceRepository repo, int kind) {
        sampleRate = kind;
        value = repo;
    }

    public FunctionAdapter(PackageInfoFetcher infoFetcher, int kind) {
        sampleRate = kind;
        value = infoFetcher;
    }

    @Override
    public final Object apply(Object object) {
        switch (sampleRate) {
            case 0:
                GetDurationPartOp durationPartOp = (GetDurationPartOp) this.value;
                Duration input8 = (Duration) object;
                // An unset part (0) is treated as 1, and 1 or 2 is logged and yields 0. Example:
                // 90061 s gives 1 for each of the parts cases 5-8, while toHours gives 25. The
                // parts use abs, so they are never negative; the total-unit cases keep the sign
                // and truncate to int.
                int duration = AmbientLifecycleObserver.AmbientLifecycleCallback.a(durationPartOp.durationPart);
                if (duration == 0) {
                    duration = 1;
                }
                switch (duration - 2) {
                    case -1:
                    case 0:
                        Log.e(
                                "GetDurationPartOpNode",
                                "Unknown duration part type in GetDurationPartOpNode");
                        return (int) 0L;
                    case 1:
                        return (int) input8.toDays();
                    case 2:
                        return (int) input8.toHours();
                    case 3:
                        return (int) input8.toMinutes();
                    case 5:
                        return (int) Math.abs(input8.getSeconds() / 86400);
                    case 6:
                        return (int) Math.abs((input8.getSeconds() / 3600) % 24);
                    case 7:
                        return (int) Math.abs((input8.getSeconds() / 60) % 60);
                    case 8:
                        return (int) Math.abs(input8.getSeconds() % 60);
                    default:
                        return (int) input8.getSeconds();
                }
            case 1:
                RoundOp shim = (RoundOp) value;
                Float input = (Float) object;
                // An unset mode (0) becomes 1 and throws, as do unlisted values. Modes 2 and 3
                // floor, 4 rounds half up (2.5 → 3, -2.5 → -2), and 5 takes the ceiling.
                int confirm = AmbientLifecycleObserverKt.e(shim.roundMode);
                if (confirm == 0) {
                    confirm = 1;
                }
                switch (confirm - 2) {
                    case 1:
                    case 0:
                        return (int) Math.floor(input.floatValue());
                    case 2:
                        return Math.round(input.floatValue());
                    case 3:
                        return (int) Math.ceil(input.floatValue());
                    default:
                        throw new IllegalArgumentException("Unknown rounding mode");
                }
            case 2:
                Shim shim2 = (Shim) this.value;
                Float input2 = (Float) object;
                // Cases 2 and 3 expect the shim's delegate to be a NumberFormatter2 and wrap the
                // formatted text.
                return DynamicValues.of(((NumberFormatter2) shim2.delegate).formatFloat(input2.floatValue()));
            case 3:
                Shim shim3 = (Shim) this.value;
                Integer input3 = (Integer) object;
                return DynamicValues.of(((NumberFormatter2) shim3.delegate).formatInt(input3.intValue()));
            case 4:
                Context context = (Context) this.value;
                String input4 = (String) object;
                return RpcSender.create(context, input4);
            case 5:
                CardAdapter adapter = (CardAdapter) this.value;
                CardGroup input5 = (CardGroup) object;
                ImmutableList.Builder builder = ImmutableList.builder();
                List cards = input5.cards;
                int cardCount = cards.size();
                for (int i = 0; i < cardCount; i++) {
                    Card2 card = (Card2) cards.get(i);
                    // Cards whose view type has no index in the adapter are dropped and logged.
                    // The group's styling is kept.
                    if (adapter.viewTypeIndex.containsKey(
                            CardAdapter.toViewType(card.type))) {
                        builder.add(card);
                    } else {
                        LogUtil.error(
                                "JoviSurfaceAdapter",
                                "Unsupported card ".concat(String.valueOf(String.valueOf(card))));
                    }
                }
                return CardGroup.of(builder.build(), input5.styling);
            case 6:
                SuggestionsCache suggestionsCache = (SuggestionsCache) this.value;
                ParameterizedSuggestion input7 = (ParameterizedSuggestion) object;
                return suggestionsCache.load(input7);
            case 8:
                StreamAlertData streamAlertData = (StreamAlertData) this.value;
                StreamItem streamItem = (StreamItem) object;
                // A null item fails with a named message before the alert info is built.
                if (streamItem == null) {
                    throw new NullPointerException("Null streamItem");
                }
                long[] vibrationPattern = streamAlertData.getVibrationPattern();
                return new StreamAlertInfo(streamItem, vibrationPattern);
            case 9:
                PackageInfoFetcher packageInfoFetcher = (PackageInfoFetcher) this.value;
                String input6 = (String) object;
                return packageInfoFetcher.loadPackageInfo(input6);
            case 10:
                TileCreationTask tileCreationTask = (TileCreationTask) this.value;
                TileEntry2 tileEntry2 = (TileEntry2) object;
                return tileCreationTask.handler.create(
                        tileEntry2.second, tileEntry2.first);
            case 11:
                TileWrapper wrapper = (TileWrapper) this.value;
                ComponentName componentName = (ComponentName) object;
                // The config store is obtained from the provider on every call.
                return ((DatabaseTileConfigStore) ((Provider2) wrapper.wrapped).get()).removeTile(componentName);
            case 12:
                WatchFaceRepository watchFaceRepository = (WatchFaceRepository) this.value;
                ComponentInfo componentInfo = (ComponentInfo) object;
                return watchFaceRepository.loadWatchFace(componentInfo);
            default:
                ActionCategory category = (ActionCategory) object;
                CategoryPicker registry = (CategoryPicker) this.value;
                // A category with no list yields the absent result.
                List packbotIds = (ArrayList) registry.itemsByGroup.get(category);
                if (packbotIds != null) {
                    // Try the candidates in random order and return the first one that resolves.
                    Collections.shuffle(packbotIds, registry.random);
                    int size = packbotIds.size();
                    for (int i = 0; i < size; i++) {
                        SuggestionData backendPackagedSuggestion = (SuggestionData) packbotIds.get(i);
                        Optional actionArgs = registry.source.resolve(backendPackagedSuggestion);
                        if (actionArgs.isPresent()) {
                            return actionArgs;
                        }
                    }
                }
                // Also reached when no candidate resolves.
                return Optional.absent();
        }
    }
}
