/*
 * Builds the fixed list of fourteen default suggestions once, at class initialization. Each entry
 * follows the same steps: a fresh builder gets a label string resource, an icon, a category, an
 * AssistantExecutionInfo keyed by that same label resource, and a Requirements object that
 * requires an account. Every entry uses the same icon drawable. The twelve named entries and the
 * two-element others array go into one ImmutableList, kept in the order shown here.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/** Default {@link SuggestionData} entries. */
public final class AssistantActionCatalog {
    /**
     * Holds fourteen SuggestionData in fixed order, indices 0 to 13 from weather to the list-view
     * entry; the list cannot change after the static block runs.
     */
    public static final ImmutableList defaultActions;

    static {
        // Index 0, and the only entry in the WEATHER category.
        SuggestionDataBuilder weatherBuilder = SuggestionData.builder();
        weatherBuilder.setLabel(R.string.possible_suggestion_weather);
        weatherBuilder.setIconResource(R.drawable.gs_sunny_s2);
        weatherBuilder.setCategory(ActionCategory.WEATHER);
        // The execution info is keyed by the label's resource id, and
        // AssistantExecutionInfo.equals compares only that id, so two entries with the same label
        // would have equal execution infos.
        weatherBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_weather);
        // Each entry gets its own Requirements builder instead of sharing one built object.
        RequirementsBuilder weatherRequirements = Requirements.builder();
        weatherRequirements.setRequiresAccount(true);
        weatherBuilder.requirements = weatherRequirements.build();
        // Each builder is built once and not reused for the next entry.
        SuggestionData weather = weatherBuilder.build();

        // Index 1, the only UTILITY entry; its label resource is separate from that of the
        // single-alarm entry at index 4.
        SuggestionDataBuilder alarmsBuilder = SuggestionData.builder();
        alarmsBuilder.setLabel(R.string.possible_suggestion_alarms);
        alarmsBuilder.setIconResource(R.drawable.gs_sunny_s2);
        alarmsBuilder.setCategory(ActionCategory.UTILITY);
        alarmsBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_alarms);
        RequirementsBuilder alarmsRequirements = Requirements.builder();
        alarmsRequirements.setRequiresAccount(true);
        alarmsBuilder.requirements = alarmsRequirements.build();
        SuggestionData alarms = alarmsBuilder.build();

        // Index 2, and the first of the PERSONA entries.
        SuggestionDataBuilder calendarBuilder = SuggestionData.builder();
        calendarBuilder.setLabel(R.string.possible_suggestion_calendar);
        calendarBuilder.setIconResource(R.drawable.gs_sunny_s2);
        calendarBuilder.setCategory(ActionCategory.PERSONA);
        calendarBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_calendar);
        RequirementsBuilder calendarRequirements = Requirements.builder();
        calendarRequirements.setRequiresAccount(true);
        calendarBuilder.requirements = calendarRequirements.build();
        SuggestionData calendar = calendarBuilder.build();

        // Index 3, PERSONA.
        SuggestionDataBuilder timerBuilder = SuggestionData.builder();
        timerBuilder.setLabel(R.string.possible_suggestion_timer);
        timerBuilder.setIconResource(R.drawable.gs_sunny_s2);
        timerBuilder.setCategory(ActionCategory.PERSONA);
        timerBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_timer);
        RequirementsBuilder timerRequirements = Requirements.builder();
        timerRequirements.setRequiresAccount(true);
        timerBuilder.requirements = timerRequirements.build();
        SuggestionData timer = timerBuilder.build();

        // Index 4, PERSONA, with a label resource of its own distinct from index 1, so its
        // execution info does not equal that entry's.
        SuggestionDataBuilder alarmBuilder = SuggestionData.builder();
        alarmBuilder.setLabel(R.string.possible_suggestion_alarm);
        alarmBuilder.setIconResource(R.drawable.gs_sunny_s2);
        alarmBuilder.setCategory(ActionCategory.PERSONA);
        alarmBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_alarm);
        RequirementsBuilder alarmRequirements = Requirements.builder();
        alarmRequirements.setRequiresAccount(true);
        alarmBuilder.requirements = alarmRequirements.build();
        SuggestionData alarm = alarmBuilder.build();

        // Index 5, the first of three consecutive DELIGHT entries.
        SuggestionDataBuilder jokeBuilder = SuggestionData.builder();
        jokeBuilder.setLabel(R.string.possible_suggestion_joke);
        jokeBuilder.setIconResource(R.drawable.gs_sunny_s2);
        jokeBuilder.setCategory(ActionCategory.DELIGHT);
        jokeBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_joke);
        RequirementsBuilder jokeRequirements = Requirements.builder();
        jokeRequirements.setRequiresAccount(true);
        jokeBuilder.requirements = jokeRequirements.build();
        SuggestionData joke = jokeBuilder.build();

        // Index 6, DELIGHT.
        SuggestionDataBuilder meditateBuilder = SuggestionData.builder();
        meditateBuilder.setLabel(R.string.possible_suggestion_meditate);
        meditateBuilder.setIconResource(R.drawable.gs_sunny_s2);
        meditateBuilder.setCategory(ActionCategory.DELIGHT);
        meditateBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_meditate);
        RequirementsBuilder meditateRequirements = Requirements.builder();
        meditateRequirements.setRequiresAccount(true);
        meditateBuilder.requirements = meditateRequirements.build();
        SuggestionData meditate = meditateBuilder.build();

        // Index 7, the last DELIGHT entry.
        SuggestionDataBuilder factBuilder = SuggestionData.builder();
        factBuilder.setLabel(R.string.possible_suggestion_fact);
        factBuilder.setIconResource(R.drawable.gs_sunny_s2);
        factBuilder.setCategory(ActionCategory.DELIGHT);
        factBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_fact);
        RequirementsBuilder factRequirements = Requirements.builder();
        factRequirements.setRequiresAccount(true);
        factBuilder.requirements = factRequirements.build();
        SuggestionData fact = factBuilder.build();

        // Index 8; this entry and every one after it through index 13 is PERSONA.
        SuggestionDataBuilder newsBuilder = SuggestionData.builder();
        newsBuilder.setLabel(R.string.possible_suggestion_news);
        newsBuilder.setIconResource(R.drawable.gs_sunny_s2);
        newsBuilder.setCategory(ActionCategory.PERSONA);
        newsBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_news);
        RequirementsBuilder newsRequirements = Requirements.builder();
        newsRequirements.setRequiresAccount(true);
        newsBuilder.requirements = newsRequirements.build();
        SuggestionData news = newsBuilder.build();

        // Index 9, PERSONA.
        SuggestionDataBuilder musicBuilder = SuggestionData.builder();
        musicBuilder.setLabel(R.string.possible_suggestion_music);
        musicBuilder.setIconResource(R.drawable.gs_sunny_s2);
        musicBuilder.setCategory(ActionCategory.PERSONA);
        musicBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_music);
        RequirementsBuilder musicRequirements = Requirements.builder();
        musicRequirements.setRequiresAccount(true);
        musicBuilder.requirements = musicRequirements.build();
        SuggestionData music = musicBuilder.build();

        // Index 10, PERSONA.
        SuggestionDataBuilder callBuilder = SuggestionData.builder();
        callBuilder.setLabel(R.string.possible_suggestion_call);
        callBuilder.setIconResource(R.drawable.gs_sunny_s2);
        callBuilder.setCategory(ActionCategory.PERSONA);
        callBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_call);
        RequirementsBuilder callRequirements = Requirements.builder();
        callRequirements.setRequiresAccount(true);
        callBuilder.requirements = callRequirements.build();
        SuggestionData call = callBuilder.build();

        // Index 11, the twelfth single argument to ImmutableList.of.
        SuggestionDataBuilder familyFunScoreBuilder = SuggestionData.builder();
        familyFunScoreBuilder.setLabel(R.string.possible_suggestion_family_fun_score);
        familyFunScoreBuilder.setIconResource(R.drawable.gs_sunny_s2);
        familyFunScoreBuilder.setCategory(ActionCategory.PERSONA);
        familyFunScoreBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_family_fun_score);
        RequirementsBuilder familyFunScoreRequirements = Requirements.builder();
        familyFunScoreRequirements.setRequiresAccount(true);
        familyFunScoreBuilder.requirements = familyFunScoreRequirements.build();
        SuggestionData familyFunScore = familyFunScoreBuilder.build();

        // Holds the two entries past the twelfth. It is passed as the varargs parameter of
        // ImmutableList.of, so its elements join the list one by one instead of as a single array
        // element.
        SuggestionData[] others = new SuggestionData[2];

        // Index 12, the grid-view layout entry.
        SuggestionDataBuilder gridViewBuilder = SuggestionData.builder();
        gridViewBuilder.setLabel(R.string.possible_suggestion_set_grid_view_layout);
        gridViewBuilder.setIconResource(R.drawable.gs_sunny_s2);
        gridViewBuilder.setCategory(ActionCategory.PERSONA);
        gridViewBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_set_grid_view_layout);
        RequirementsBuilder gridViewRequirements = Requirements.builder();
        gridViewRequirements.setRequiresAccount(true);
        gridViewBuilder.requirements = gridViewRequirements.build();
        others[0] = gridViewBuilder.build();

        // Index 13, the last entry in defaultActions.
        SuggestionDataBuilder listViewBuilder = SuggestionData.builder();
        listViewBuilder.setLabel(R.string.possible_suggestion_set_list_view_layout);
        listViewBuilder.setIconResource(R.drawable.gs_sunny_s2);
        listViewBuilder.setCategory(ActionCategory.PERSONA);
        listViewBuilder.executionInfo = new AssistantExecutionInfo(R.string.possible_suggestion_set_list_view_layout);
        RequirementsBuilder listViewRequirements = Requirements.builder();
        listViewRequirements.setRequiresAccount(true);
        listViewBuilder.requirements = listViewRequirements.build();
        others[1] = listViewBuilder.build();

        // Guava's ImmutableList.of takes at most twelve single elements followed by varargs, which
        // is why the last two travel in others. A null anywhere, including inside others, throws
        // NullPointerException and fails class initialization.
        defaultActions = ImmutableList.of(weather, alarms, calendar, timer, alarm, joke, meditate, fact,
                news, music, call, familyFunScore, others);
    }
}
