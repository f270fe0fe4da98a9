/*
 * Supplies the launcher RecyclerView with one row per item from the launcher info provider, plus
 * an optional pin-education footer right after the last item. While the provider reports no items,
 * it shows a fixed number of rows in a loading state instead. Item rows get click and long-click
 * listeners at creation that read the provider and UI callbacks fields when the event fires. The
 * provider field is read by every count and view-type query, so it must be assigned before the
 * RecyclerView uses the adapter. Binding starts an icon request through the icon store and sets
 * title, subtitle, favorite marker and visibility.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.wearable.app.R;

/**
 * Adapter backing the Launcher {@link RecyclerView}.
 */
public final class LauncherAdapter extends RecyclerView.Adapter {
  /**
   * Item rows use the base class's default view type, so any type other than this one inflates an
   * item row in onCreateViewHolder.
   */
  private static final int PIN_EDU_VIEW_TYPE = 1;
  // Number of placeholder items shown while the launcher data is not available.
  private static final int LOADING_ITEM_COUNT = 6;

  public final IconStore mIconStore;
  public boolean mShouldShowPinEdu;

  public LauncherController$LauncherInfoProvider mLauncherInfoProvider;
  public LauncherController$UiCallbacks mUiCallbacks;
  /**
   * Buffer that click handling fills with the icon's window x and y before passing it to the UI
   * callbacks.
   */
  public int[] mIconLocation = new int[2];
  /**
   * The item bound at this position is made INVISIBLE rather than gone, keeping its space;
   * NO_POSITION hides nothing.
   */
  public int mHiddenPosition = RecyclerView.NO_POSITION;

  /**
   * Constructs {@link LauncherAdapter} from the specified arguments.
   */
  public LauncherAdapter(IconStore iconStore) {
    mShouldShowPinEdu = false;
    mIconStore = iconStore;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder holder;
    switch (viewType) {
      default:
        LauncherItemView itemView =
            (LauncherItemView) inflater.inflate(R.layout.w2_launcher_item, parent, false);
        LauncherAdapter$LauncherItemViewHolder itemViewHolder =
            new LauncherAdapter$LauncherItemViewHolder(itemView);
        itemView.setOnClickListener(new LauncherAdapter$1(this, itemViewHolder, itemView));

        itemView.setOnLongClickListener(new LauncherAdapter$2(this, itemViewHolder));

        holder = itemViewHolder;
        break;

      case PIN_EDU_VIEW_TYPE:
        View eduView =
            inflater.inflate(R.layout.w2_launcher_pin_edu, parent, false);
        holder = new LauncherAdapter$FooterViewHolder(eduView);
        break;
    }
    return holder;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
    // The footer has no per-position data to bind.
    if (getItemViewType(position) == PIN_EDU_VIEW_TYPE) {
      return;
    }
    LauncherAdapter$LauncherItemViewHolder holder =
        (LauncherAdapter$LauncherItemViewHolder) viewHolder;
    // Every placeholder row shown before data arrives is set to loading; the cast above holds then
    // because the footer type is only returned when data is available.
    if (!isDataAvailable()) {
      holder.launcherItemView.setLoading(true);
      return;
    }

    LauncherInfo launcherInfo = mLauncherInfoProvider.getLauncherInfo(position);
    boolean isRecent = mLauncherInfoProvider.isRecent(position);
    boolean isFavorite = mLauncherInfoProvider.isFavorite(launcherInfo, position);
    LauncherItemView launcherItemView = holder.launcherItemView;
    // Track the pending icon request for this view, then ask for the icon.
    IconStore$1 iconRequest = new IconStore$1(mIconStore, launcherItemView, isRecent);
    mIconStore.mIconRequests.put(launcherItemView, iconRequest);
    launcherInfo.getIcon(iconRequest);
    launcherItemView.mFavIcon.setVisibility(isFavorite ? View.VISIBLE : View.GONE);
    launcherItemView.mSubtitle.setVisibility(isRecent ? View.VISIBLE : View.GONE);
    launcherItemView.mTitle.setText(launcherInfo.label);
    // Recent rows show a subtitle, so their title is limited to one line; other rows allow up to
    // three.
    launcherItemView.mTitle.setMaxLines(isRecent ? 1 : 3);
    holder.launcherItemView.setVisibility(position == mHiddenPosition ? View.INVISIBLE
        : View.VISIBLE);
    holder.launcherItemView.setLoading(false);
  }

  @Override
  public final int getItemCount() {
    if (!isDataAvailable()) {
      return LOADING_ITEM_COUNT;
    }
    // e.g. 10 provider items with the footer enabled give 11 rows, the footer at position 10.
    return launcherItemCount() + (mShouldShowPinEdu ? 1 : 0);
  }

  @Override
  public final int getItemViewType(int position) {
    if (mShouldShowPinEdu && isDataAvailable()
        && position == mLauncherInfoProvider.getItemCount()) {
      return PIN_EDU_VIEW_TYPE;
    }
    return super.getItemViewType(position);
  }

  final void setShowFavEdu(boolean show) {
    ThreadUtils.checkOnMainThread();
    if (mShouldShowPinEdu == show) {
      return;
    }
    mShouldShowPinEdu = show;
    // The flag is updated before notifying, so when showing, the count already includes the footer
    // and its index is count minus 1; when hiding, the count excludes it and equals the footer's
    // former index. With 10 items both cases notify position 10.
    if (show) {
      notifyItemInserted(getItemCount() - 1);
    } else {
      notifyItemRemoved(getItemCount());
    }
  }

  private final int launcherItemCount() {
    return mLauncherInfoProvider.getItemCount();
  }

  final boolean isDataAvailable() {
    // An empty provider is treated the same as data not yet loaded.
    return launcherItemCount() > 0;
  }
}
