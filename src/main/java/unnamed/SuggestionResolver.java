package unnamed;

import android.content.Intent;
import android.content.res.Resources;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the jovi suggestions (SuggestionData, with an optional label and query parameter) into
 * the chips the binders show: the label text, the icon and what a tap does. A suggestion is
 * available when the watch meets its requirements and its action resolves; the search box
 * controller holds the watch's state (data connection and account, heart rate sensor, the
 * companion's platform, whether the search app is recent enough, which intents resolve). Also
 * holds the chips' icon cache.
 */
public final class SuggestionResolver {
    private final SearchBoxController searchBox;
    private final Resources resources;
    /** Loads and keeps the chips' icons; the ranker reads it too. */
    public final SuggestionsCache iconCache;

    public SuggestionResolver(SearchBoxController searchBox, Resources resources) {
        this.searchBox = searchBox;
        this.resources = resources;
        this.iconCache = new SuggestionsCache(resources, searchBox.context.getPackageManager());
    }

    /** The chip, whether or not it is available; an action that does not resolve shows a toast. */
    public final Suggestion resolve(Object input) {
        ParameterizedSuggestion suggestion = (ParameterizedSuggestion) input;
        SuggestionExecutionInfo action = resolveAction(suggestion);
        if (action == null) {
            MultiTargetHolder toastController = new MultiTargetHolder();
            toastController.a = new ToastHost(searchBox.context);
            action = ResolvedSuggestionAction.notAvailable(toastController);
        }
        return toChip(suggestion, action);
    }

    /** The chip when the watch meets the suggestion's requirements and its action resolves. */
    public final Optional resolveIfAvailable(Object input) {
        ParameterizedSuggestion suggestion = (ParameterizedSuggestion) input;
        if (!meetsRequirements(suggestion.data.requirements)) {
            return Optional.absent();
        }
        SuggestionExecutionInfo action = resolveAction(suggestion);
        return action == null ? Optional.absent() : Optional.of(toChip(suggestion, action));
    }

    /** One available chip of the ranker's category, picked at random, or absent when none is. */
    public final Optional pickFrom(CategoryPicker picker, Object category) {
        List items = (List) picker.itemsByGroup.get(category);
        if (items == null) {
            return Optional.absent();
        }
        List candidates = new ArrayList(items);
        Collections.shuffle(candidates, picker.random);
        for (Object item : candidates) {
            Optional chip = resolveIfAvailable(ParameterizedSuggestion.of((SuggestionData) item));
            if (chip.isPresent()) {
                return chip;
            }
        }
        return Optional.absent();
    }

    private Suggestion toChip(ParameterizedSuggestion suggestion, SuggestionExecutionInfo action) {
        return new Suggestion(labelOf(suggestion), suggestion.data.icon, suggestion.data.intentForIcon, action);
    }

    private String labelOf(ParameterizedSuggestion suggestion) {
        if (suggestion.labelParam != null && suggestion.labelParam.isPresent()) {
            return resources.getString(suggestion.data.label, suggestion.labelParam.get());
        }
        return resources.getString(suggestion.data.label);
    }

    private boolean meetsRequirements(Requirements requirements) {
        if (requirements == null) {
            return true;
        }
        ModeState mode = searchBox.flags.getMode();
        // The search box's mode is 1 once the companion reports an Android phone (2: an iPhone,
        // 3: not known yet).
        boolean androidPaired = searchBox.mode == 1;
        return (!requirements.requiresConnectivity || mode.dataConnected)
                && (!requirements.requiresAccount || mode.accountPresent)
                && (!requirements.requiresHeartRateMonitor || searchBox.hasSensor)
                && (!requirements.requiresAndroidPaired || androidPaired)
                && (!requirements.requiresRemoteIntentData || androidPaired);
    }

    /**
     * Intents: the first one that resolves is started. A broadcast is launched. The assistant
     * opens with the query (the label when none is given) if the search app is recent enough. A
     * parameterized intent is made from the query and started if it resolves. Null otherwise.
     */
    private SuggestionExecutionInfo resolveAction(ParameterizedSuggestion suggestion) {
        ExecutionInfo info = suggestion.data.executionInfo;
        switch (info.getType()) {
            case 1:
                for (Object intent : info.getIntents()) {
                    if (searchBox.canHandleIntent((Intent) intent)) {
                        return ResolvedSuggestionAction.startActivity((Intent) intent);
                    }
                }
                return null;
            case 2:
                return ResolvedSuggestionAction.launch(info.getBroadcastIntent());
            case 3:
                return searchBox.searchAppSupported
                        ? ResolvedSuggestionAction.openAssistant(queryOf(suggestion)) : null;
            case 4: {
                Intent intent = info.getParameterizedIntent().createIntent(queryOf(suggestion));
                return searchBox.canHandleIntent(intent) ? ResolvedSuggestionAction.startActivity(intent) : null;
            }
            default:
                return null;
        }
    }

    private String queryOf(ParameterizedSuggestion suggestion) {
        if (suggestion.queryParam != null && suggestion.queryParam.isPresent()) {
            return String.valueOf(suggestion.queryParam.get());
        }
        return labelOf(suggestion);
    }
}
