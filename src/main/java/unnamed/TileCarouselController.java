/*
 * Controls the tile carousel's ViewPager and its on-screen controls. The constructor loads
 * animators, looks up the title and buttons in the root view (checkNotNull fails fast if a view is
 * missing) and attaches click listeners. It also builds a "get more" page and installs it as the
 * adapter's leading page, and creates the settings page. The pager must already hold a
 * TilePagerAdapter, because getAdapter casts the pager's adapter and the constructor uses it.
 * Helper methods walk every adapter page to scale it, expand it or set its foreground. runAnimator
 * clones and tracks animators so that cancelAnimations and hasRunningAnimations can act on them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class TileCarouselController {
    /**
     * Replaced by setTransition, which releases the previous transition first.
     */
    public TileTransition transition;
    public final ViewPager pager;
    public final View root;
    public final TileWrapper primaryRepository;
    public final TileConfigAccess secondaryRepository;
    public final IntentCallback settingsLauncher;
    public final WearableHelper settingsHandler;
    public final AttachableDrawable settingsPage;
    public final int pagerWidth;
    public final int pagerHeight;
    public final Animator showAnimator;
    public final Animator hideAnimator;
    public final TextView titleView;
    public final Animator fadeInAnimator;
    public final Animator fadeOutAnimator;
    public final Animator slideInAnimator;
    public final Animator slideOutAnimator;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final ImageView settingsIcon;
    public final ImageView pageButton;
    public final Animator pulseAnimator;
    public final ObjectAnimator leftSwipeAnimator;
    public final ObjectAnimator leftSwipeReverseAnimator;
    public final ObjectAnimator rightSwipeAnimator;
    public final ObjectAnimator rightSwipeReverseAnimator;
    public final ObjectAnimator translationAnimator;
    public final Animator enterAnimator;
    public final Animator exitAnimator;
    private final Drawable backgroundDrawable;
    private final Animator buttonEnableAnimator;
    private final Animator buttonDisableAnimator;
    /**
     * Holds the clones started by runAnimator. Finished clones stay in the list until
     * cancelAnimations removes them.
     */
    private final List runningAnimators = new ArrayList();
    public final ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);
    /**
     * Starts at Integer.MIN_VALUE, which can never be a page index.
     */
    public int selectedIndex = Integer.MIN_VALUE;
    public boolean settingsVisible;
    public final DataSetObserver adapterObserver = new DataChangeObserver(this);

    public TileCarouselController(final DisplayMetrics displayMetrics, final ViewPager pager, final ViewGroup root, final TileWrapper primaryRepository, final TileConfigAccess secondaryRepository, final IntentCallback settingsLauncher, final boolean rippleForeground, final WearableHelper settingsHandler) {
        Preconditions.checkNotNull(pager);
        this.pager = pager;
        Preconditions.checkNotNull(root);
        this.root = root;
        this.primaryRepository = primaryRepository;
        this.secondaryRepository = secondaryRepository;
        this.settingsLauncher = settingsLauncher;
        this.settingsHandler = settingsHandler;

        final Context context = pager.getContext();
        Preconditions.checkNotNull(displayMetrics);
        this.pagerWidth = displayMetrics.widthPixels;
        this.pagerHeight = displayMetrics.heightPixels;
        this.showAnimator = AnimatorInflater.loadAnimator(context, R.animator.wearable_show_animator);
        this.hideAnimator = AnimatorInflater.loadAnimator(context, R.animator.wearable_hide_animator);
        final TextView titleView = (TextView) root.findViewById(R.id.title);
        Preconditions.checkNotNull(titleView);
        this.titleView = titleView;
        this.fadeInAnimator = AnimatorInflater.loadAnimator(context, R.animator.wearable_fade_in_animator);
        this.fadeOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.wearable_fade_out_animator);
        this.slideInAnimator = AnimatorInflater.loadAnimator(context, R.animator.wearable_slide_in_animator);
        this.slideOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.wearable_slide_out_animator);
        this.buttonEnableAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_enable_animator);
        this.buttonDisableAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_disable_animator);
        final ImageView previousButton = (ImageView) root.findViewById(R.id.previous_button);
        Preconditions.checkNotNull(previousButton);
        this.previousButton = previousButton;
        // Each listener receives this controller and its own code: 11 for previous, 12 for next,
        // 13 for the page button, and 14 for the get-more page.
        this.previousButton.setOnClickListener(new CarouselButtonListener(this, 11));
        final ImageView nextButton = (ImageView) root.findViewById(R.id.next_button);
        Preconditions.checkNotNull(nextButton);
        this.nextButton = nextButton;
        this.nextButton.setOnClickListener(new CarouselButtonListener(this, 12));
        final ImageView settingsIcon = (ImageView) root.findViewById(R.id.info_icon);
        Preconditions.checkNotNull(settingsIcon);
        this.settingsIcon = settingsIcon;
        final ImageView pageButton = (ImageView) root.findViewById(R.id.page_button);
        Preconditions.checkNotNull(pageButton);
        this.pageButton = pageButton;
        this.pageButton.setOnClickListener(new CarouselButtonListener(this, 13));
        this.pulseAnimator = AnimatorInflater.loadAnimator(context, R.animator.wearable_pulse_animator);
        // One swipe template is cloned four times, each clone with its own end value: 60% of the
        // pager width one way and twice that for the reverse animators. For a width of 400 the end
        // values are -240, -480, 240 and 480.
        final ObjectAnimator swipeAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.wearable_swipe_animator);
        (this.leftSwipeAnimator = (ObjectAnimator) swipeAnimator.clone()).setFloatValues(0.0f, -pagerWidth * 0.6f);
        (this.leftSwipeReverseAnimator = (ObjectAnimator) swipeAnimator.clone()).setFloatValues(0.0f, -pagerWidth * 0.6f + -pagerWidth * 0.6f);
        (this.rightSwipeAnimator = (ObjectAnimator) swipeAnimator.clone()).setFloatValues(0.0f, pagerWidth * 0.6f);
        (this.rightSwipeReverseAnimator = (ObjectAnimator) swipeAnimator.clone()).setFloatValues(0.0f, pagerWidth * 0.6f + pagerWidth * 0.6f);
        (this.translationAnimator = new ObjectAnimator()).setPropertyName("translationY");
        // The translationY animator has no target or values yet; it only shares its duration with
        // the swipe animators.
        this.translationAnimator.setDuration(this.leftSwipeAnimator.getDuration());
        this.enterAnimator = AnimatorInflater.loadAnimator(context, R.animator.tile_press_animator);
        this.exitAnimator = AnimatorInflater.loadAnimator(context, R.animator.tile_release_animator);
        final AttachableDrawable leadingTile =
            new AttachableDrawable(context.getString(R.string.get_more_button_description), null, null);
        final ViewGroup getMoreTileView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.get_more_button, (ViewGroup)pager, false);
        getMoreTileView.setOnClickListener(new CarouselButtonListener(this, 14));
        leadingTile.attachTo(getMoreTileView);
        // The adapter counts the leading page only when leadingEnabled is set, so the change is
        // announced only then. Otherwise the page count does not change.
        final TilePagerAdapter adapter = this.getAdapter();
        adapter.leadingTile = leadingTile;
        if (adapter.leadingEnabled) {
            adapter.notifyDataSetChanged();
        }
        this.settingsPage = new AttachableDrawable(context.getString(R.string.tile_carousel_settings_description), null, null);
        // Chooses which foreground drawable setForegroundEnabled later copies onto each tile.
        if (rippleForeground) {
            this.backgroundDrawable = context.getDrawable(R.drawable.tile_foreground_ripple);
        }
        else {
            this.backgroundDrawable = context.getDrawable(R.drawable.tile_foreground_foreground);
        }
    }

    /**
     * Counts only real tiles and leaves out the leading and trailing pages, unlike getItemCount.
     */
    public final int getTileCount() {
        return this.getAdapter().tileList.getTileCount();
    }

    public final void cancelAnimations() {
        // The loop iterates a snapshot and removes each entry from the live list as it goes.
        // Running animators are ended, which jumps them to their final values; animators that are
        // not running are simply dropped.
        final List<Animator> current = ImmutableList.copyOf(this.runningAnimators);
        final int size = current.size();
        for (int i = 0; i < size; ++i) {
            final Animator animator = current.get(i);
            if (animator.isRunning()) {
                animator.end();
            }
            this.runningAnimators.remove(animator);
        }
    }

    final void setTransition(final ViewGroup viewGroup, final TilePagerFactory tilePagerFactory) {
        // The old transition is released before the factory builds its replacement for the same
        // pager, settings page and adapter.
        if (this.transition != null) {
            this.transition.release();
        }
        this.transition = tilePagerFactory.createPagerAdapter(this.pager, this.settingsPage, viewGroup, this.getAdapter());
    }

    public final void runAnimator(final Animator animator, final View view, final Runnable runnable) {
        // Cloning leaves the shared template untouched, so the same animator can play on several
        // views at once. The optional runnable runs when the clone ends.
        final Animator clone = animator.clone();
        if (runnable != null) {
            clone.addListener(new OnEndListener(runnable));
        }
        clone.setTarget((Object)view);
        clone.start();
        this.runningAnimators.add(clone);
    }

    /**
     * Scales every page around the screen centre; for a 400 x 400 screen the pivot is (200, 200).
     * The current page is skipped unless b is true, and pages without a view are skipped.
     * Translations are reset so the scale starts from the page's resting place.
     */
    public final void applyScale(final float n, final boolean b) {
        for (int i = 0; i < this.getItemCount(); ++i) {
            final View g = this.getAdapter().getTileView(i);
            if ((i != this.pager.getCurrentItem() || b) && g != null) {
                g.setVisibility(View.VISIBLE);
                g.setPivotX(this.pagerWidth / 2.0f);
                g.setPivotY(this.pagerHeight / 2.0f);
                g.setTranslationX(0.0f);
                g.setTranslationY(0.0f);
                g.setScaleX(n);
                g.setScaleY(n);
            }
        }
    }

    public final void scrollToFraction(float n) {
        // The value is floored to a whole-pixel page margin, so 12.7 becomes 12. With no pages,
        // only the margin changes.
        final int n2 = (int) Math.floor(n);
        this.pager.setPageMargin(n2);
        if (this.getItemCount() == 0) {
            return;
        }
        // The parameter is reused as the distance of the return drag.
        n = 0.1f;
        final int c = this.pager.getCurrentItem();
        // With more than one page, jumping to the next page (wrapping) and straight back without
        // animation refreshes the layout. For example, with 3 pages and current page 2, the pager
        // goes to 0 and then back to 2.
        if (this.getItemCount() > 1) {
            this.pager.setCurrentItem((c + 1) % this.getItemCount(), false);
            this.pager.setCurrentItem(c, false);
            return;
        }
        // A single page cannot be switched away from, so a tiny fake drag back and forth refreshes
        // it instead: 0.1 px one way and then back, so the net offset is zero. Ending the drag
        // settles on the page chosen from the velocity and the offset.
        this.pager.beginFakeDrag();
        this.pager.fakeDragBy(-0.1f);
        this.pager.fakeDragBy(n);
        this.pager.endFakeDrag();
    }

    /**
     * Resets each page's vertical offset. A TileContainerLayout page gets a PageLayoutState for
     * its index when expanding and loses it when collapsing.
     */
    public final void setExpanded(final boolean b) {
        for (int i = 0; i < this.getItemCount(); ++i) {
            final ViewGroup g = this.getAdapter().getTileView(i);
            if (g == null) { continue; }
            g.setTranslationY(0.0f);
            if (g instanceof TileContainerLayout) {
                final TileContainerLayout tileView = (TileContainerLayout) g;
                if (b) {
                    tileView.activeTile = new PageLayoutState(this, i);
                }
                else {
                    tileView.activeTile = null;
                }
            }
        }
    }

    /**
     * Each page gets its own new drawable from the shared constant state, because one Drawable
     * instance carries per-view bounds and callbacks. Null removes the foreground.
     */
    public final void setForegroundEnabled(final boolean b) {
        for (int i = 0; i < this.getItemCount(); ++i) {
            final ViewGroup g = this.getAdapter().getTileView(i);
            if (g instanceof TileContainerLayout) {
                final View view = g;
                Drawable foreground;
                if (b) {
                    foreground = this.backgroundDrawable.getConstantState().newDrawable();
                }
                else {
                    foreground = null;
                }
                view.setForeground(foreground);
            }
        }
    }

    /**
     * Includes the leading and trailing pages when the adapter counts them.
     */
    public final int getItemCount() {
        return this.getAdapter().getCount();
    }

    public final TilePagerAdapter getAdapter() {
        // Throws ClassCastException if the pager holds any other adapter type.
        return (TilePagerAdapter) this.pager.getAdapter();
    }

    /**
     * The settings icon is left alone. Only buttons that are currently enabled play the disable
     * animation.
     */
    public final void disableButtons() {
        this.setButtonEnabled(this.previousButton, false);
        this.setButtonEnabled(this.nextButton, false);
        this.setButtonEnabled(this.pageButton, false);
    }

    public final void runAnimatorOnView(final Animator animator, final View view) {
        this.runAnimator(animator, view, null);
    }

    public final void setButtonEnabled(final ImageView imageView, final boolean b) {
        // A button already in the requested state is left alone, so its animation is not replayed.
        if (imageView.isEnabled() != b) {
            imageView.setEnabled(b);
            this.runAnimatorOnView(b ? this.buttonEnableAnimator : this.buttonDisableAnimator, imageView);
        }
    }

    public final void observeSettings() {
        // Passes the "settingsButtonVisibility" key to the settings handler, with a
        // TileViewUpdater on this controller using code 0.
        this.settingsHandler.loadTiles("settingsButtonVisibility", new TileViewUpdater(this, 0));
    }

    public final boolean hasRunningAnimations() {
        // Ended clones stay in the list, so every entry has to be checked for isRunning.
        final Iterator<Animator> iterator = this.runningAnimators.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isRunning()) {
                return true;
            }
        }
        return false;
    }
}
