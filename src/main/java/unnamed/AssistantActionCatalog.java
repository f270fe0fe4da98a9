package unnamed;

import com.google.android.clockwork.companionrelay.Intents;
import com.google.common.collect.ImmutableList;

/** Default {@link AssistantAction} entries. */
public final class AssistantActionCatalog {
    /**
     * Built once when the class loads, from twelve named actions plus the two layout actions.
     */
    public static final ImmutableList defaultActions;

    static {
        // Every entry shares this icon and requires an account. Only the label, the category and
        // the string resource behind the execution info differ.
        AssistantActionBuilder weatherBuilder = AssistantAction.builder();
        weatherBuilder.setLabel(R.string.possible_suggestion_weather);
        weatherBuilder.setIconResource(R.drawable.gs_sunny_s2);
        weatherBuilder.setCategory(ActionCategory.WEATHER);
        // The execution info comes from the same string resource as the label.
        weatherBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_weather);
        RequirementsBuilder weatherRequirements = Requirements.builder();
        weatherRequirements.setRequiresAccount(true);
        weatherBuilder.requirements = weatherRequirements.build();
        AssistantAction weather = weatherBuilder.build();

        // Distinct from the later alarm entry: a different string resource
        // (possible_suggestion_alarms) and the UTILITY category.
        AssistantActionBuilder alarmsBuilder = AssistantAction.builder();
        alarmsBuilder.setLabel(R.string.possible_suggestion_alarms);
        alarmsBuilder.setIconResource(R.drawable.gs_sunny_s2);
        alarmsBuilder.setCategory(ActionCategory.UTILITY);
        alarmsBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_alarms);
        RequirementsBuilder alarmsRequirements = Requirements.builder();
        alarmsRequirements.setRequiresAccount(true);
        alarmsBuilder.requirements = alarmsRequirements.build();
        AssistantAction alarms = alarmsBuilder.build();

        AssistantActionBuilder calendarBuilder = AssistantAction.builder();
        calendarBuilder.setLabel(R.string.possible_suggestion_calendar);
        calendarBuilder.setIconResource(R.drawable.gs_sunny_s2);
        calendarBuilder.setCategory(ActionCategory.PERSONA);
        calendarBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_calendar);
        RequirementsBuilder calendarRequirements = Requirements.builder();
        calendarRequirements.setRequiresAccount(true);
        calendarBuilder.requirements = calendarRequirements.build();
        AssistantAction calendar = calendarBuilder.build();

        AssistantActionBuilder timerBuilder = AssistantAction.builder();
        timerBuilder.setLabel(R.string.possible_suggestion_timer);
        timerBuilder.setIconResource(R.drawable.gs_sunny_s2);
        timerBuilder.setCategory(ActionCategory.PERSONA);
        timerBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_timer);
        RequirementsBuilder timerRequirements = Requirements.builder();
        timerRequirements.setRequiresAccount(true);
        timerBuilder.requirements = timerRequirements.build();
        AssistantAction timer = timerBuilder.build();

        // Uses possible_suggestion_alarm and PERSONA, unlike the earlier alarms entry.
        AssistantActionBuilder alarmBuilder = AssistantAction.builder();
        alarmBuilder.setLabel(R.string.possible_suggestion_alarm);
        alarmBuilder.setIconResource(R.drawable.gs_sunny_s2);
        alarmBuilder.setCategory(ActionCategory.PERSONA);
        alarmBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_alarm);
        RequirementsBuilder alarmRequirements = Requirements.builder();
        alarmRequirements.setRequiresAccount(true);
        alarmBuilder.requirements = alarmRequirements.build();
        AssistantAction alarm = alarmBuilder.build();

        // Joke, meditate and fact are the only DELIGHT entries.
        AssistantActionBuilder jokeBuilder = AssistantAction.builder();
        jokeBuilder.setLabel(R.string.possible_suggestion_joke);
        jokeBuilder.setIconResource(R.drawable.gs_sunny_s2);
        jokeBuilder.setCategory(ActionCategory.DELIGHT);
        jokeBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_joke);
        RequirementsBuilder jokeRequirements = Requirements.builder();
        jokeRequirements.setRequiresAccount(true);
        jokeBuilder.requirements = jokeRequirements.build();
        AssistantAction joke = jokeBuilder.build();

        AssistantActionBuilder meditateBuilder = AssistantAction.builder();
        meditateBuilder.setLabel(R.string.possible_suggestion_meditate);
        meditateBuilder.setIconResource(R.drawable.gs_sunny_s2);
        meditateBuilder.setCategory(ActionCategory.DELIGHT);
        meditateBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_meditate);
        RequirementsBuilder meditateRequirements = Requirements.builder();
        meditateRequirements.setRequiresAccount(true);
        meditateBuilder.requirements = meditateRequirements.build();
        AssistantAction meditate = meditateBuilder.build();

        AssistantActionBuilder factBuilder = AssistantAction.builder();
        factBuilder.setLabel(R.string.possible_suggestion_fact);
        factBuilder.setIconResource(R.drawable.gs_sunny_s2);
        factBuilder.setCategory(ActionCategory.DELIGHT);
        factBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_fact);
        RequirementsBuilder factRequirements = Requirements.builder();
        factRequirements.setRequiresAccount(true);
        factBuilder.requirements = factRequirements.build();
        AssistantAction fact = factBuilder.build();

        AssistantActionBuilder newsBuilder = AssistantAction.builder();
        newsBuilder.setLabel(R.string.possible_suggestion_news);
        newsBuilder.setIconResource(R.drawable.gs_sunny_s2);
        newsBuilder.setCategory(ActionCategory.PERSONA);
        newsBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_news);
        RequirementsBuilder newsRequirements = Requirements.builder();
        newsRequirements.setRequiresAccount(true);
        newsBuilder.requirements = newsRequirements.build();
        AssistantAction news = newsBuilder.build();

        AssistantActionBuilder musicBuilder = AssistantAction.builder();
        musicBuilder.setLabel(R.string.possible_suggestion_music);
        musicBuilder.setIconResource(R.drawable.gs_sunny_s2);
        musicBuilder.setCategory(ActionCategory.PERSONA);
        musicBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_music);
        RequirementsBuilder musicRequirements = Requirements.builder();
        musicRequirements.setRequiresAccount(true);
        musicBuilder.requirements = musicRequirements.build();
        AssistantAction music = musicBuilder.build();

        AssistantActionBuilder callBuilder = AssistantAction.builder();
        callBuilder.setLabel(R.string.possible_suggestion_call);
        callBuilder.setIconResource(R.drawable.gs_sunny_s2);
        callBuilder.setCategory(ActionCategory.PERSONA);
        callBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_call);
        RequirementsBuilder callRequirements = Requirements.builder();
        callRequirements.setRequiresAccount(true);
        callBuilder.requirements = callRequirements.build();
        AssistantAction call = callBuilder.build();

        AssistantActionBuilder familyFunScoreBuilder = AssistantAction.builder();
        familyFunScoreBuilder.setLabel(R.string.possible_suggestion_family_fun_score);
        familyFunScoreBuilder.setIconResource(R.drawable.gs_sunny_s2);
        familyFunScoreBuilder.setCategory(ActionCategory.PERSONA);
        familyFunScoreBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_family_fun_score);
        RequirementsBuilder familyFunScoreRequirements = Requirements.builder();
        familyFunScoreRequirements.setRequiresAccount(true);
        familyFunScoreBuilder.requirements = familyFunScoreRequirements.build();
        AssistantAction familyFunScore = familyFunScoreBuilder.build();

        // Sized for exactly the two layout entries below. Adding one means growing this array.
        AssistantAction[] others = new AssistantAction[2];

        AssistantActionBuilder gridViewBuilder = AssistantAction.builder();
        gridViewBuilder.setLabel(R.string.possible_suggestion_set_grid_view_layout);
        gridViewBuilder.setIconResource(R.drawable.gs_sunny_s2);
        gridViewBuilder.setCategory(ActionCategory.PERSONA);
        gridViewBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_set_grid_view_layout);
        RequirementsBuilder gridViewRequirements = Requirements.builder();
        gridViewRequirements.setRequiresAccount(true);
        gridViewBuilder.requirements = gridViewRequirements.build();
        others[0] = gridViewBuilder.build();

        AssistantActionBuilder listViewBuilder = AssistantAction.builder();
        listViewBuilder.setLabel(R.string.possible_suggestion_set_list_view_layout);
        listViewBuilder.setIconResource(R.drawable.gs_sunny_s2);
        listViewBuilder.setCategory(ActionCategory.PERSONA);
        listViewBuilder.executionInfo = Intents.forStringResource(R.string.possible_suggestion_set_list_view_layout);
        RequirementsBuilder listViewRequirements = Requirements.builder();
        listViewRequirements.setRequiresAccount(true);
        listViewBuilder.requirements = listViewRequirements.build();
        others[1] = listViewBuilder.build();

        // The two layout actions go in as a trailing array rather than as named arguments.
        defaultActions = ImmutableList.of(weather, alarms, calendar, timer, alarm, joke, meditate, fact,
                news, music, call, familyFunScore, others);
    }
}
