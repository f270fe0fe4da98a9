package unnamed;

import android.content.ComponentName;

/** Called when a complication provider used by the {@link FastPayModule} has been switched. */
public final class FastPayAppChangeCallback implements ProviderChangeListener {
  /**
   * 0 to 6 pick a specific disable action; any other value disables the wallet provider.
   */
  private final int type;

  public final FastPayModule owner;

  /**
   * Creates a callback of the given type.
   *
   * @param owner FastPayModule object that owns this callback
   */
  public FastPayAppChangeCallback(FastPayModule owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  /**
   * Called when the provider has been switched.
   *
   * @param oldProvider old provider component
   * @param newProvider new provider component
   */
  @Override
  public void onChanged(ComponentName oldProvider, ComponentName newProvider) {
    // Types match the refreshPayApp call sites: 1, 3, 5 disable the FastPay complication; 0, 2 the
    // pay provider; 4 and 7 (default) the wallet provider; 6 the wear pay provider.
    switch (type) {
      case 0:
        CompanionUtil.disablePayProvider(owner.context);
        break;
      case 1:
        CompanionUtil.disableFastPayComplication(owner.context);
        break;
      case 2:
        CompanionUtil.disablePayProvider(owner.context);
        break;
      case 3:
        CompanionUtil.disableFastPayComplication(owner.context);
        break;
      case 4:
        CompanionUtil.disableWalletProvider(owner.context);
        break;
      case 5:
        CompanionUtil.disableFastPayComplication(owner.context);
        break;
      case 6:
        CompanionUtil.disableComponent(owner.context, CompanionUtil.getWearPayProviderComponent());
        break;
      default:
        CompanionUtil.disableWalletProvider(owner.context);
        break;
    }
  }
}
