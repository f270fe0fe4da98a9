/*
 * Creates one of four BaseWidget presenters, chosen by kind, from four Provider3 sources whose get
 * results are cast to the types each presenter needs. kind 0 builds a SimpleTextCardProvider, 1 an
 * AccountCardViewProvider, 2 a WeatherCardFactory, and any other value a HeaderCardWidget; only
 * the first three receive the LiveData given to createPresenter. The four constructors differ in
 * parameter order and in which providers they null-check, using getClass calls that throw
 * NullPointerException on null.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.content.res.Resources;
import com.google.android.clockwork.home.flags.FeatureFlags;

public final class ComponentFactory2 implements PresenterFactory {
  private final Provider3 firstProvider;
  private final Provider3 secondProvider;
  private final Provider3 thirdProvider;
  private final Provider3 fourthProvider;
  private final int kind;

  /**
   * Null-checks the first three providers; fourth is stored without a check.
   */
  public ComponentFactory2(Provider3 first, Provider3 second, Provider3 third, Provider3 fourth, int kind) {
    this.kind = kind;
    first.getClass();
    this.firstProvider = first;
    second.getClass();
    this.secondProvider = second;
    third.getClass();
    this.thirdProvider = third;
    this.fourthProvider = fourth;
  }

  @Override
  public final BaseWidget createPresenter(LiveData context) {
    ChipListBinder chip;
    switch (kind) {
      case 0:
        Shim layout = (Shim) this.firstProvider.get();
        // The getClass calls fail fast with NullPointerException when a provider returns null;
        // values not checked this way are passed on as they are.
        layout.getClass();
        HomeUpdateNotifController formatter = (HomeUpdateNotifController) this.secondProvider.get();
        formatter.getClass();
        SyncManager cardStyle = (SyncManager) this.thirdProvider.get();
        cardStyle.getClass();
        chip = (ChipListBinder) this.fourthProvider.get();
        return new SimpleTextCardProvider(layout, formatter, cardStyle, chip, context);
      case 1:
        Resources resources = (Resources) this.fourthProvider.get();
        AccountState api = (AccountState) this.thirdProvider.get();
        api.getClass();
        JoviIntentLauncher handler = (JoviIntentLauncher) this.secondProvider.get();
        handler.getClass();
        SearchBoxController controller = (SearchBoxController) this.firstProvider.get();
        return new AccountCardViewProvider(resources, api, handler, controller, context);
      case 2:
        JoviIntentLauncher handler2 = (JoviIntentLauncher) this.thirdProvider.get();
        handler2.getClass();
        ToggleState preferences = (ToggleState) this.firstProvider.get();
        preferences.getClass();
        CardSelector selector = (CardSelector) this.fourthProvider.get();
        ChipListBinder binder = (ChipListBinder) this.secondProvider.get();
        return new WeatherCardFactory(handler2, preferences, context);
      // Kinds other than 0, 1 and 2 land here, and this presenter gets no LiveData.
      default:
        HomeHelper helper = (HomeHelper) this.fourthProvider.get();
        helper.getClass();
        SyncManager position = (SyncManager) this.thirdProvider.get();
        position.getClass();
        JoviIntentLauncher handler3 = (JoviIntentLauncher) this.secondProvider.get();
        handler3.getClass();
        FeatureFlags flags = (FeatureFlags) this.firstProvider.get();
        flags.getClass();
        return new HeaderCardWidget(helper, position, handler3, flags);
    }
  }

  // The trailing array parameter only selects this overload.
  public ComponentFactory2(Provider3 fourth, Provider3 third, Provider3 second, Provider3 first, int kind, byte[] variant) {
    // Parameters arrive in reverse order here, and only the third and second providers are
    // null-checked.
    this.kind = kind;
    this.fourthProvider = fourth;
    third.getClass();
    this.thirdProvider = third;
    second.getClass();
    this.secondProvider = second;
    this.firstProvider = first;
  }

  // The trailing array parameter only selects this overload.
  public ComponentFactory2(Provider3 third, Provider3 first, Provider3 fourth, Provider3 second, int kind, char[] variant) {
    // Checks only the third and first providers; fourth and second are stored without a check.
    this.kind = kind;
    third.getClass();
    this.thirdProvider = third;
    first.getClass();
    this.firstProvider = first;
    this.fourthProvider = fourth;
    this.secondProvider = second;
  }

  // The trailing array parameter only selects this overload.
  public ComponentFactory2(Provider3 fourth, Provider3 third, Provider3 second, Provider3 first, int kind, short[] variant) {
    // The only constructor that null-checks all four providers.
    this.kind = kind;
    fourth.getClass();
    this.fourthProvider = fourth;
    third.getClass();
    this.thirdProvider = third;
    second.getClass();
    this.secondProvider = second;
    first.getClass();
    this.firstProvider = first;
  }
}
