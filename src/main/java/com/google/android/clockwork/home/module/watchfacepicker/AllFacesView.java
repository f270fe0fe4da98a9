/*
 * Shows the full list of watch faces in a RecyclerView and gives the screen its shape-matched
 * background and overlay drawables. The constructor turns dimension resources into spacing values
 * and builds the face loader and adapter. onFinishInflate then looks up the child views and
 * installs the grid layout manager, span lookup and spacing decoration. bindFaces hands the faces
 * to the loader, builds list or category items for the adapter, and may set a start position.
 * Hiding the view clears the adapter. onFinishInflate must run before bindFaces, scrollRecyclerBy,
 * setCallback or setActionVisible, and loaderThread must be assigned before bindFaces passes it to
 * the loader.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.AllFacesCallback;
import unnamed.CategoryLayout;
import unnamed.FaceLoader;
import unnamed.FaceLoaders;
import unnamed.FacesAdapter;
import unnamed.FacesLayoutManager;
import unnamed.FacesSpanSizeLookup;
import unnamed.GestureHost;
import unnamed.GridSpacingItemDecoration;
import unnamed.ItemDimensions;
import unnamed.ListLayout;
import com.google.android.clockwork.home.common.LogUtils;
import com.google.android.clockwork.home.view.Animations;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import unnamed.RevealListener;
import unnamed.ThemeColors;

/**
 * View for all faces screen that includes main content view and method to scroll content view.
 * Content view is recyclerview and can either be in legacy list mode or updated grid mode.
 */
public class AllFacesView extends FrameLayout {
    /**
     * Field initializers run before the constructor body, so screenConfig and both paddings are
     * already set when the spacing is computed below.
     */
    private final GestureHost screenConfig = (GestureHost) GestureHost.INSTANCE_KEY.get(getContext());
    public final int outerPadding = getResources().getDimensionPixelSize(
            R.dimen.wfp_grid_padding_outer);
    public final int innerPadding = getResources().getDimensionPixelSize(
            R.dimen.wfp_grid_padding_inner);
    /**
     * Gap between items next to the outer edge: twice the item radius plus the outer padding. For
     * example, a 4px radius and 8px outer padding give 16px. The spacing decoration uses this
     * value.
     */
    public final int itemSpacing;
    /**
     * Same sum, but with the inner padding. With a 4px radius and 2px inner padding it is 10px.
     */
    public final int secondaryItemSpacing;

    public final Drawable backgroundShape;
    public final Drawable overlayShape;

    public View contentView;

    // Other faces
    public RecyclerView recyclerView;
    // Lazy loader for faces in other faces list.
    public final FaceLoader faceLoader;
    // Adapter used to render the list items.
    public final FacesAdapter adapter;

    public View revealView;
    // Clickable only while a callback is set.
    public View actionView;
    /**
     * Read from a resource in onFinishInflate and passed to both the layout manager and the
     * spacing decoration, so the two agree on the column count.
     */
    public int spanCount;
    // Whether or not grid mode is enabled
    public boolean gridMode = false;

    public AllFacesCallback callback;
    public HandlerThread loaderThread;

    public AllFacesView(Context context) {
        this(context, null);
    }

    public AllFacesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllFacesView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public AllFacesView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        int itemRadius = getResources().getDimensionPixelSize(R.dimen.wfp_item_spacing);
        itemSpacing = 2 * itemRadius + outerPadding;
        secondaryItemSpacing = 2 * itemRadius + innerPadding;

        // For consistency within the layout, use a shape drawable that takes into account the
        // screen shape (i.e. background shape will match the recyclerview list)
        Resources r = getResources();
        // Two separate instances, each with its own Paint and cached chin path, so changing alpha,
        // colour filter or bounds on one does not affect the other.
        backgroundShape = new ScreenShapeDrawable(screenConfig, r.getColor(R.color.black, null));
        overlayShape = new ScreenShapeDrawable(screenConfig, r.getColor(R.color.black, null));

        // The loader gets the same outer and inner paddings used for spacing, so loaded items are
        // sized to the grid they go in.
        faceLoader = FaceLoaders.create(context, screenConfig,
                new ItemDimensions(outerPadding, innerPadding));
        adapter = new FacesAdapter(this);
    }

    // Runs the reveal animation from the centre of this view.
    public final void startReveal() {
        // getWidth and getHeight return 0 before layout, so the animation centre is only correct
        // once the view has been measured. For example, a 320x320 view gives a centre of 160,160.
        int width = getWidth();
        int height = getHeight();
        View reveal = revealView;

        RevealListener listener = new RevealListener(this);
        Animations
            .animateCircularHide(this, reveal, width / 2, height / 2, listener);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundColor(ThemeColors.getBackgroundColor(getContext()));

        spanCount = getResources().getInteger(R.integer.wfp_all_faces_span_count);

        revealView = findViewById(R.id.fullscreen_preview_view);

        recyclerView = (RecyclerView) findViewById(R.id.all_faces_scrollable_container);
        // Declared as GridLayoutManager, so the instanceof LinearLayoutManager check in bindFaces
        // holds for this manager.
        GridLayoutManager layoutManager = new FacesLayoutManager(this, getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new FacesSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(itemSpacing, spanCount));

        TextView view = (TextView) findViewById(R.id.all_faces_title_container);

        actionView = findViewById(R.id.all_faces_action_container);
    }

    public final void scrollRecyclerBy(int scroll) {
        recyclerView.scrollBy(0 /* x axis scroll */, scroll /* y axis scroll */);
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state (INVISIBLE or GONE) drops the current selection and the bound
        // items.
        if (visibility != VISIBLE) {
            FacesAdapter adapter = this.adapter;
            adapter.currentSelection = null;
            ThreadUtils.checkOnMainThread();
            Log.d("WFPRecyclerAdapter", "clear");

            // Refresh runs only if items were bound, so hiding an already cleared view does no
            // extra work.
            if (adapter.items != null) {
                adapter.items = null;
                adapter.refresh();
            }
        }
    }

    public final void setCallback(AllFacesCallback callback) {
        this.callback = callback;
        if (callback != null) {
            // The lambda reads the field when the click happens rather than the argument, so it
            // always calls the most recently set callback.
            actionView.setOnClickListener(v -> this.callback.onActionClicked());
        } else {
            actionView.setOnClickListener(null);
        }
    }

    public final void bindFaces(List watchfaces, WatchFaceInfo position, boolean showCategories) {
        // Recorded before items are built so other code sees the mode that matches the current
        // items.
        this.gridMode = showCategories;
        faceLoader.setFaces(watchfaces, loaderThread);
        if (!showCategories) {
            FacesAdapter adapter = this.adapter;
            Context context = getContext();
            ListLayout layoutCallback = new ListLayout(watchfaces);
            // List mode ignores position, so no initial scroll is made.
            adapter.setItems(layoutCallback.items);
        } else {
            Context context = getContext();
            CategoryLayout layoutCallback = new CategoryLayout(context, watchfaces, position);
            adapter.setItems(layoutCallback.items);

            if (position != null) {
                int p = layoutCallback.initialPosition;
                if (p < 0) {
                    String valueOf = String.valueOf(position);
                    // The builder capacity is the value's length plus 35, which is the length of
                    // the fixed prefix.
                    LogUtils.logDebug("WFPAllFacesView", new StringBuilder(valueOf.length() + 35)
                        .append("Unable to set initial position for ")
                        .append(valueOf).toString());
                } else {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // Called before setAdapter below. RecyclerView keeps the requested
                        // position pending and applies it at the next layout pass.
                        layoutManager.scrollToPosition(p);
                    }
                }
            }
        }
        recyclerView.setAdapter(adapter);
    }

    public final void setActionVisible(boolean visible) {
        actionView.setVisibility(
                visible ? VISIBLE : GONE);
    }
}
