/*
 * Turns a click into one of several actions, chosen by an integer kind fixed at construction. The
 * target field holds the object that branch needs, and each branch casts it to its expected type.
 * Most branches read a JoviIntentLauncher from the target and pass it an Intent. Some branches
 * first check canHandle, some log a WearEventCode, and the assistant branch also clears a tutorial
 * flag. The rest dismiss a card, scroll a list to the top, send a phone deep link or forward an
 * OngoingChipAction. The kind and the target type must agree, since a mismatched cast throws
 * ClassCastException on click.
 */
package unnamed;

import com.google.common.cache.LoadingCache;


import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0, 2 to 10, 15, 16 and 17 have their own branch. Any
     * other value, such as 1 or 11, falls to the default branch, which expects an
     * OngoingChipAction target.
     */
    private final int kind;
    /**
     * Stored as Object so that one listener class can serve all the constructor overloads. It is
     * cast back in onClick according to kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DateHeaderProducer producer = (DateHeaderProducer) this.target;
                // Home intent: MAIN with CATEGORY_HOME. NEW_TASK lets it start from a non-activity
                // context, and CLEAR_TOP drops activities above an existing instance. It goes to
                // the producer's router without a canHandle check.
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                producer.router.startService(intent);
                break;
            }
            case 10: {
                HeaderCardWidget widget = (HeaderCardWidget) this.target;
                // The open is logged before the tutorial check, so it is recorded on every click,
                // whether or not the flag is set.
                widget.syncManager.logEvent(WearEventCode.WEAR_JOVI_ASSISTANT_OPEN);
                HomeHelper helper = widget.helper;
                // The surface is fixed to ASSISTANT. The ordinal switch below therefore runs only
                // the branch that matches ASSISTANT's ordinal: 0 clears the assistant tutorial
                // key, 1 clears the detail-view key, and any other ordinal writes no preference.
                CardSurface surface = CardSurface.ASSISTANT;
                
                // The same helper.secondary cache is read and then written, so the tutorial flag is
                // cleared both in preferences and in memory.
                LoadingCache flags = (LoadingCache) helper.secondary;
                // The flag is read through the loading cache, so the first click may load it.
                // Later clicks see the value put back below.
                Boolean hasTutorial = (Boolean) flags.getUnchecked(surface);
                if (hasTutorial.booleanValue()) {
                    switch (surface.ordinal()) {
                        case 0: {
                            HomeUpdateNotifController controller = (HomeUpdateNotifController) helper.primary;
                            SharedPreferences prefs = (SharedPreferences) controller.context;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("pref_show_jovi_assistant_tutorial", false);
                            // apply commits the edit in the background without blocking the click
                            // handler.
                            editor.apply();
                            break;
                        }
                        case 1: {
                            HomeUpdateNotifController controller = (HomeUpdateNotifController) helper.primary;
                            SharedPreferences prefs = (SharedPreferences) controller.context;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("pref_show_jovi_detail_view_tutorial", false);
                            editor.apply();
                            break;
                        }
                        default:
                            break;
                    }
                    // Caching false here means later clicks skip the preference write entirely.
                    flags.put(surface, false);
                }
                // The home intent is sent whether or not the tutorial flag was set.
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                widget.launcher.startService(intent);
                break;
            }
            case 15: {
                CompactStreamCard compactCard = (CompactStreamCard) this.target;
                compactCard.dismissItem();
                break;
            }
            case 2: {
                DateHeaderProducer producer = (DateHeaderProducer) this.target;
                JoviIntentLauncher intentLauncher = producer.router;
                Intent intentToOpen = DateHeaderProducer.calendarAppIntent;
                // If no app resolves the calendar intent, the click does nothing rather than
                // starting an intent that would fail.
                boolean canHandle = intentLauncher.canHandle(intentToOpen);
                if (canHandle) {
                    intentLauncher.startService(intentToOpen);
                }
                break;
            }
            case 4: {
                AccountCardViewProvider provider = (AccountCardViewProvider) this.target;
                Context context = provider.getContext();
                // The link text comes from a string resource and is wrapped into an RPC intent by
                // CompanionUtil.
                String linkText = context.getString(2132017670);
                Intent buildIntent = CompanionUtil.buildRpcIntent(linkText);
                provider.launcher.startService(buildIntent);
                break;
            }
            case 9: {
                SettingsWidget widget2 = (SettingsWidget) this.target;
                JoviIntentLauncher settingsLauncher = widget2.launcher;
                Intent settingsIntent = SettingsWidget.ASSISTANT_SETTINGS_INTENT;
                // Falls back to the Google Search settings intent when the assistant settings
                // screen cannot be resolved. The fallback is started without its own check.
                boolean canResolve = settingsLauncher.canHandle(settingsIntent);
                if (canResolve) {
                    settingsIntent = SettingsWidget.ASSISTANT_SETTINGS_INTENT;
                } else {
                    settingsIntent = SettingsWidget.GOOGLE_SEARCH_SETTINGS_INTENT;
                }
                settingsLauncher.startService(settingsIntent);
                break;
            }
            case 5: {
                CalendarChipCard chipCard = (CalendarChipCard) this.target;
                SyncManager resourceSource = chipCard.resourceSource;
                WearEventCode eventCode = WearEventCode.WEAR_JOVI_SUGGESTION_CHIP_TAP;
                // The suggestion-chip tap is logged before the chip's calendar intent is started.
                resourceSource.logEvent(eventCode);
                JoviIntentLauncher eventLauncher = chipCard.eventSource;
                Intent calendarIntent = chipCard.calendarIntent;
                eventLauncher.startService(calendarIntent);
                break;
            }
            case 7: {
                JoviIntentLauncher weatherHelper = ((CalendarCard) this.target).actionHandler;
                // Weather launching is delegated to WeatherUtils, which receives the card's
                // launcher. Kinds 3 and 8 follow the same path through other targets.
                WeatherUtils.launchWeather(weatherHelper);
                break;
            }
            case 16: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Animates the list back to its first item.
                recyclerView.smoothScrollToPosition(0);
                break;
            }
            case 6: {
                CalendarCard calendarCard = (CalendarCard) this.target;
                JoviIntentLauncher callStarter = calendarCard.actionHandler;
                Intent callNumberIntent = CalendarCard.calendarIntent;
                // As with kind 2, an unresolvable intent makes the click a no-op.
                boolean resolved = callStarter.canHandle(callNumberIntent);
                if (resolved) {
                    callStarter.startService(callNumberIntent);
                }
                break;
            }
            case 3: {
                JoviIntentLauncher urlHelper = ((DateHeaderProducer) this.target).router;
                WeatherUtils.launchWeather(urlHelper);
                break;
            }
            case 8: {
                WeatherCardFactory factory = (WeatherCardFactory) this.target;
                JoviIntentLauncher factoryHelper = factory.intentLauncher;
                WeatherUtils.launchWeather(factoryHelper);
                break;
            }
            case 17: {
                SettingResultButtonCallback callback = (SettingResultButtonCallback) this.target;
                // The extras ask for the deep link to open on the phone, at the destination taken
                // from the card's position.
                Intent deepLinkIntent = new Intent("com.google.android.wearable.action.DEEP_LINK_WITH_PHONE")
                        .putExtra("PhoneDeepLinkRequestType", "OpenDeepLinkOnPhoneRequest")
                        .putExtra("PhoneDeepLinkDestination", callback.card.position);
                NoNotifsCard card = callback.card;
                // The callback wraps the same card, so the result of the launch is reported back
                // to it.
                card.deepLinkLauncher.handleLaunchIntent(
                        deepLinkIntent,
                        new SettingResultActivityCallback(card));
                break;
            }
            default: {
                // Catches every unlisted kind, so any target other than an OngoingChipAction fails
                // here with ClassCastException.
                OngoingChipAction chipAction = (OngoingChipAction) this.target;
                OngoingChipListUi.sendAction(chipAction);
                break;
            }
        }
    }

    /**
     * Each overload only stores the kind and the target. The typed parameters fix which target
     * types can be passed in, but nothing checks that the kind matches the type.
     */
    public ActionClickListener(CompactStreamLayout layout, int i) {
        this.kind = i;
        this.target = layout;
    }

    public ActionClickListener(SettingResultButtonCallback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    public ActionClickListener(CompactStreamCard card, int i) {
        this.kind = i;
        this.target = card;
    }

    public ActionClickListener(HeaderCardWidget widget, int i) {
        this.kind = i;
        this.target = widget;
    }

    public ActionClickListener(SettingsWidget widget, int i) {
        this.kind = i;
        this.target = widget;
    }

    public ActionClickListener(WeatherCardFactory factory, int i) {
        this.kind = i;
        this.target = factory;
    }

    public ActionClickListener(CalendarCard card, int i) {
        this.kind = i;
        this.target = card;
    }

    public ActionClickListener(CalendarChipCard chipCard, int i) {
        this.kind = i;
        this.target = chipCard;
    }

    public ActionClickListener(AccountCardViewProvider provider, int i) {
        this.kind = i;
        this.target = provider;
    }

    public ActionClickListener(DateHeaderProducer producer, int i) {
        this.kind = i;
        this.target = producer;
    }

    public ActionClickListener(OngoingChipAction action, int i) {
        this.kind = i;
        this.target = action;
    }

}
