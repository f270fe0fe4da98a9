/*
 * Builds the preference screen for one provider entry. The title is the entry's icon drawn in an
 * image span, and each provider option gets one ProviderPreference with its icon and label, all
 * sharing one click handler. When its views are ready, it presents the session's pending fragment
 * if the session is still open and makes the chooser fragment's content focusable. A missing
 * provider entry is treated as a bad state that closes the activity.
 */
package unnamed;

import com.google.common.base.Optional;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.preference.PreferenceScreen;

import java.util.Iterator;
import java.util.List;

/**
 * Screen listing the provider options of one provider entry.
 */
public final class ProviderListFragment extends SwipeDismissFragment {
  public ProviderChooserControl ambientController;

  @Override
  public final void onViewsReady() {
    ProviderChooserControl ambientController = this.ambientController;
    ProviderChooserSession chooserSession =
        ((ProviderChooserHelper) ambientController.a).chooserSession;
    // A finished session skips the pending fragment, but focus is restored on the chooser fragment
    // either way.
    if (!chooserSession.isFinished()) {
      Object pendingFragment = chooserSession.pendingFragment;
      if (pendingFragment != null) {
        ((Shim) chooserSession.fragmentHost).present((bt) pendingFragment);
      }
    }
    ((ProviderChooserHelper) ambientController.a).chooserFragment.setContentFocusable(true);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.F(this.a.e(this.getActivity()));

    // The five placeholder characters are covered by the icon span set below over indices 0 to 5.
    titleText = new SpannableString("title");
    ProviderChooserControl ambientController = this.ambientController;
    ProviderChooserHelper helper = (ProviderChooserHelper) ambientController.a;
    ProviderInfo3 providerInfo = helper.providerEntry;
    // Without an entry nothing is built. The log notes whether a session exists, and the activity
    // is closed only when one does.
    if (providerInfo == null) {
      LogUtil.error("ProviderChooserControl", "Bad state onAttachProviderEntryUi: ui " +
          (helper.chooserSession == null ? "null" : "not null"));
      ProviderChooserSession chooserSession =
          ((ProviderChooserHelper) ambientController.a).chooserSession;
      if (chooserSession != null) {
        chooserSession.closeActivity();
      }
      return;
    }
    Icon providerIcon = providerInfo.icon;
    List<ProviderOption> providerEntries = providerInfo.providerEntries;
    PreferenceScreen providerScreen = getPreferenceScreen();
    // A null icon, or one whose drawable fails to load, falls back to an empty BitmapDrawable.
    // Bounds are set from the intrinsic size because ImageSpan draws within the drawable's bounds.
    final Drawable drawable = providerIcon != null ?
        Optional.fromNullable(providerIcon.loadDrawable(this.getActivity())).or(new BitmapDrawable())
        : new BitmapDrawable();
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
        drawable.getIntrinsicHeight());
    ImageSpan imageSpan = new ImageSpan((Drawable)drawable, 0);
    // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and the span's 0 above is ImageSpan.ALIGN_BOTTOM.
    titleText.setSpan(imageSpan, 0, 5, 17);
    providerScreen.setTitle((CharSequence)titleText);

    final Iterator<ProviderOption> iterator = providerEntries.iterator();
    while (iterator.hasNext()) {
      ProviderOption providerOption = iterator.next();
      final ProviderPreference providerPreference = new ProviderPreference(this.getActivity());
      providerPreference.providerInfo = providerOption;
      // Every row shares the same clickListener, a ProviderChooserClickHandler of type 4, and the
      // option is stored on the preference.
      providerPreference.o = this.clickListener;
      providerPreference.F(true);
      final Icon icon = providerOption.icon;
      Context context = this.requireContext();
      // Same fallback rule as the title icon, but a missing or unloadable option icon becomes a
      // resource drawable.
      Drawable drawable2 = (icon == null) ? context.getDrawable(2131231044) : (Drawable) Optional.fromNullable(icon.loadDrawable(context)).or(context.getDrawable(2131231044));
      providerPreference.setIcon(drawable2);
      providerPreference.setTitle(providerOption.label);
      providerScreen.addPreference(providerPreference);
    }
    // Called after all preferences are added so the recursive pass covers each of them.
    PreferenceIconUtil.wrapIconsRecursively(providerScreen);
  }

  public final ProviderChooserClickHandler clickListener = new ProviderChooserClickHandler(this,
      4);
  public SpannableString titleText;
}
