/*
 * Builds two fixed lists of SuggestionData once, during class initialization. Each entry has its
 * own builder with a label resource, a category, and execution info that starts intents or sends a
 * broadcast. Some entries also set an icon source or device requirements. APP_SHORTCUTS holds
 * twelve app and utility entries and ANSWER_SHORTCUTS two search entries, each in argument order.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.AlarmClock;
import com.google.common.collect.ImmutableList;

/** Holds the default shortcuts that open apps and answers. */
public final class DefaultShortcuts {

  /**
   * Twelve app and utility shortcuts, set in the static block.
   */
  public static final ImmutableList APP_SHORTCUTS;
  /**
   * Two search answer shortcuts, set at the end of the static block.
   */
  public static final ImmutableList ANSWER_SHORTCUTS;

  static {
    // Weather entry: runs the intent list WeatherUtils.WEATHER_INTENTS.
    SuggestionDataBuilder builder2 = SuggestionData.builder();
    builder2.setLabel(R.string.wear_star_app_name);
    builder2.setCategory(ActionCategory.WEATHER);
    builder2.executionInfo = ExecutionInfo.ofIntentList(WeatherUtils.WEATHER_INTENTS);

    // Holds the finished weather entry, first in APP_SHORTCUTS.
    SuggestionData acceptCallSuggestion = builder2.build();
    SuggestionDataBuilder b3 = SuggestionData.builder();
    b3.setLabel(R.string.wear_contacts_app_name);
    b3.setCategory(ActionCategory.COMMUNICATION);
    // Contacts entry: opens an explicit contacts activity with the extra
    // contactSpecifyContactMethods set to 2.
    b3.executionInfo = ExecutionInfo
            .ofIntents(new Intent().setClassName("com.google.android.wearable.app", "com.google.android.clockwork.home.contacts.ContactsActivity")
            .putExtra("contactSpecifyContactMethods", 2));

    // The contacts entry needs connectivity, a paired Android phone and an account.
    RequirementsBuilder b4 = Requirements.builder();
    b4.setRequiresConnectivity(true);
    b4.setRequiresAndroidPaired(true);
    b4.setRequiresAccount(true);
    b3.requirements = b4.build();
    SuggestionData sendMessageSuggestion = b3.build();

    // Flashlight entry: starts an explicit flashlight activity and sets no requirements.
    SuggestionDataBuilder flashlightBuilder = SuggestionData.builder();
    flashlightBuilder.setLabel(R.string.wear_flashlight_app_name);
    flashlightBuilder.setCategory(ActionCategory.UTILITY);
    flashlightBuilder.executionInfo =
            ExecutionInfo.ofIntents(
                    new Intent()
                            .setClassName(
                                    "com.google.android.clockwork.flashlight",
                                    "com.google.android.clockwork.flashlight.FlashlightActivity"));
    SuggestionData playMusicSuggestion = flashlightBuilder.build();

    SuggestionDataBuilder alarmsBuilder = SuggestionData.builder();
    alarmsBuilder.setLabel(R.string.wear_alarms_app_name);
    // The icon comes from the show-alarms intent, while running the entry uses ACTION_SET_ALARM.
    alarmsBuilder.setIntentForIcon(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    alarmsBuilder.setCategory(ActionCategory.UTILITY);
    alarmsBuilder.executionInfo = ExecutionInfo.ofIntents(new Intent(AlarmClock.ACTION_SET_ALARM));
    SuggestionData displayNewMessageSuggestion = alarmsBuilder.build();

    SuggestionDataBuilder timerBuilder = SuggestionData.builder();
    timerBuilder.setLabel(R.string.wear_timer_app_name);
    // The timer icon comes from an explicit timer activity component, while execution uses
    // ACTION_SET_TIMER.
    timerBuilder.setIntentForIcon(
            new Intent()
                    .setClassName(
                            "com.google.android.deskclock",
                            "com.google.android.deskclock.TimerGatewayActivity"));
    timerBuilder.setCategory(ActionCategory.UTILITY);
    timerBuilder.executionInfo = ExecutionInfo.ofIntents(new Intent(AlarmClock.ACTION_SET_TIMER));
    SuggestionData sendMessageInCarSuggestion = timerBuilder.build();

    SuggestionDataBuilder stopwatchBuilder = SuggestionData.builder();
    stopwatchBuilder.setLabel(R.string.wear_stopwatch_app_name);
    stopwatchBuilder.setCategory(ActionCategory.UTILITY);
    // Stopwatch entry: a custom action with no component set.
    stopwatchBuilder.executionInfo =
            ExecutionInfo.ofIntents(new Intent("com.google.android.wearable.action.STOPWATCH"));
    SuggestionData sendMessageWithoutContactInApp1Suggestion = stopwatchBuilder.build();

    SuggestionDataBuilder workoutsBuilder = SuggestionData.builder();
    workoutsBuilder.setLabel(R.string.wear_workouts_app_name);
    workoutsBuilder.setCategory(ActionCategory.HEALTH);
    // Workouts entry: a TRACK action with an empty data URI, an activity MIME type and an
    // actionStatus extra.
    workoutsBuilder.executionInfo =
            ExecutionInfo.ofIntents(
                    new Intent("vnd.google.fitness.TRACK")
                            .setDataAndType(Uri.EMPTY, "vnd.google.fitness.activity/other")
                            .putExtra("actionStatus", "ActiveActionStatus"));
    SuggestionData openRhymeAppSuggestion = workoutsBuilder.build();

    SuggestionDataBuilder heartRateBuilder = SuggestionData.builder();
    heartRateBuilder.setLabel(R.string.wear_fitness_tracker_app_name);
    heartRateBuilder.setCategory(ActionCategory.HEALTH);
    // Heart-rate entry: a VIEW action typed for heart-rate data; it requires a heart-rate monitor.
    heartRateBuilder.executionInfo =
            ExecutionInfo.ofIntents(
                    new Intent("vnd.google.fitness.VIEW")
                            .setType("vnd.google.fitness.data_type/com.google.heart_rate.bpm"));
    RequirementsBuilder heartRateRequirements = Requirements.builder();
    heartRateRequirements.setRequiresHeartRateMonitor(true);
    heartRateBuilder.requirements = heartRateRequirements.build();
    SuggestionData translatePhraseSuggestion = heartRateBuilder.build();

    SuggestionDataBuilder stepsBuilder = SuggestionData.builder();
    stepsBuilder.setLabel(R.string.wear_step_counter_app_name);
    stepsBuilder.setCategory(ActionCategory.HEALTH);
    // Step entry: a VIEW action typed for cumulative step count; it needs connectivity and an
    // account.
    stepsBuilder.executionInfo =
            ExecutionInfo.ofIntents(
                    new Intent("vnd.google.fitness.VIEW")
                            .setType("vnd.google.fitness.data_type/com.google.step_count.cumulative"));
    RequirementsBuilder stepsRequirements = Requirements.builder();
    stepsRequirements.setRequiresConnectivity(true);
    stepsRequirements.setRequiresAccount(true);
    stepsBuilder.requirements = stepsRequirements.build();
    SuggestionData displayWeatherSuggestion = stepsBuilder.build();

    SuggestionDataBuilder findDeviceBuilder = SuggestionData.builder();
    findDeviceBuilder.setLabel(R.string.find_your_device_label);
    findDeviceBuilder.setCategory(ActionCategory.UTILITY);
    // Find-device entry: an explicit ring-phone activity; it needs connectivity, a paired phone
    // and an account.
    findDeviceBuilder.executionInfo =
            ExecutionInfo.ofIntents(
                    new Intent()
                            .setClassName(
                                    "com.google.android.gms",
                                    "com.google.android.gms.mdm.RingMyPhoneActivity"));
    RequirementsBuilder findDeviceRequirements = Requirements.builder();
    findDeviceRequirements.setRequiresConnectivity(true);
    findDeviceRequirements.setRequiresAndroidPaired(true);
    findDeviceRequirements.setRequiresAccount(true);
    findDeviceBuilder.requirements = findDeviceRequirements.build();
    SuggestionData call1Suggestion = findDeviceBuilder.build();

    SuggestionDataBuilder remindersBuilder = SuggestionData.builder();
    remindersBuilder.setLabel(R.string.wear_reminders_app_name);
    remindersBuilder.setCategory(ActionCategory.PRODUCTIVITY);
    // Reminders entry: the VIEW_ALL action with CATEGORY_DEFAULT added.
    remindersBuilder.executionInfo =
            ExecutionInfo.ofIntents(
                    new Intent("com.google.android.wearable.reminders.VIEW_ALL")
                            .addCategory(Intent.CATEGORY_DEFAULT));
    SuggestionData createAppointmentSuggestion = remindersBuilder.build();

    SuggestionDataBuilder builder = SuggestionData.builder();
    builder.setLabel(R.string.change_watch_face_command_label);
    // The watch-face entry is the only one here with BroadcastExecutionInfo, so it sends the
    // CHOOSE_FACE intent as a broadcast; its icon comes from a drawable resource.
    builder.setIconResource(R.drawable.ic_system_watchface);
    builder.setCategory(ActionCategory.UTILITY);
    Intent intent = new Intent("com.google.android.wearable.watchface.category.CHOOSE_FACE");
    builder.executionInfo = new BroadcastExecutionInfo(intent);
    SuggestionData changeWatchFaceSuggestion = builder.build();

    // Uses ImmutableList.of's varargs overload; the empty trailing array adds nothing, so the list
    // holds exactly the twelve entries above in this order.
    APP_SHORTCUTS =
            ImmutableList.of(
                    acceptCallSuggestion,
                    sendMessageSuggestion,
                    playMusicSuggestion,
                    displayNewMessageSuggestion,
                    sendMessageInCarSuggestion,
                    sendMessageWithoutContactInApp1Suggestion,
                    openRhymeAppSuggestion,
                    translatePhraseSuggestion,
                    displayWeatherSuggestion,
                    call1Suggestion,
                    createAppointmentSuggestion,
                    changeWatchFaceSuggestion,
                    new SuggestionData[0]);

    SuggestionDataBuilder builder12 = SuggestionData.builder();
    builder12.setLabel(R.string.extended_icon_answer_google);
    builder12.setIconResource(R.drawable.quantum_ic_search_dark);
    builder12.setCategory(ActionCategory.ANSWER);
    // Both answer entries start the ASSIST action with NEW_TASK and CLEAR_TOP, share the search
    // icon and need connectivity; only their labels differ.
    builder12.executionInfo = ExecutionInfo.ofIntents(new Intent("android.intent.action.ASSIST").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

    RequirementsBuilder b123 = Requirements.builder();
    b123.setRequiresConnectivity(true);
    builder12.requirements = b123.build();

    SuggestionData googleSuggestion = builder12.build();

    SuggestionDataBuilder b12 = SuggestionData.builder();

    b12.setLabel(R.string.extended_icon_answer_google_music);
    b12.setIconResource(R.drawable.quantum_ic_search_dark);
    b12.setCategory(ActionCategory.ANSWER);
    b12.executionInfo = ExecutionInfo.ofIntents(new Intent("android.intent.action.ASSIST").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    RequirementsBuilder b5 = Requirements.builder();
    b5.setRequiresConnectivity(true);
    b12.requirements = b5.build();
    // The second answer entry is built inline, after the first in the list.
    ANSWER_SHORTCUTS = ImmutableList.of(googleSuggestion, b12.build());
  }
}
