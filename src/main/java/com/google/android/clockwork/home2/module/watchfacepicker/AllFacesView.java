/*
 * Shows the watch faces in a grid of cookie-cut previews and reports taps to a Listener. After
 * inflation, onFinishInflate looks up the list, title and footer and gives the list a grid layout
 * manager. setWatchFaces then builds a PreviewStore from whatever mBackgroundLoaderThread holds at
 * that moment and attaches the adapter. Setting the view to anything but VISIBLE clears the
 * adapter and drops that store. hide starts a circular hide animation centred on the view, and
 * moveWatchFaceToFavorites first moves one face's preview into an overlay before hiding.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.view.Animations;
import com.google.android.clockwork.home.view.EvenSpaceDecorator;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.CookieCutterFactory;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.ScreenShapedCookieCutter;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.WatchFacePreviewView;
import com.google.android.wearable.app.R;

import java.util.List;

public class AllFacesView extends FrameLayout {
  private static final String TAG = "WFPAllFacesView";

  /**
   * Shared by the adapter, for its placeholder, and by each Holder, for its preview outline.
   */
  public final ScreenShapedCookieCutter mCookieCutter;

  /**
   * Not assigned in this class; it is passed to every PreviewStore that setWatchFaces creates, so
   * it must be set before that call.
   */
  public HandlerThread mBackgroundLoaderThread;
  // Optional container that is hidden once the hide animation ends.
  public View mHideableContainer;

  public View mContentContainer;
  public RecyclerView mAllFacesList;
  public TextView mTitle;
  public View mFooterButton;
  public Listener mListener;

  public final AllFacesAdapter mAdapter;
  public final int mPreviewSize;
  public int mColumnCount;

  public AllFacesView(Context context) {
    this(context, null);
  }

  public AllFacesView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AllFacesView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public AllFacesView(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    mPreviewSize =
        getResources().getDimensionPixelSize(R.dimen.w2_watchface_picker_all_preview_size);
    // Uses mPreviewSize, so the size has to be read first.
    mCookieCutter = CookieCutterFactory.create((BitmapDrawableFactory) BitmapDrawableFactory.INSTANCE.get(context),
        (ScreenConfiguration) ScreenConfiguration.INSTANCE.get(context), mPreviewSize,
        FeatureFlags.INSTANCE.get(context));
    // Built last because the adapter's constructor reads mCookieCutter to make its placeholder.
    mAdapter = new AllFacesAdapter(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    mColumnCount = getResources().getInteger(R.integer.wfp_all_faces_column_count);

    mContentContainer = findViewById(R.id.watch_face_picker_all_faces_content);
    mAllFacesList = (RecyclerView) findViewById(R.id.watch_face_picker_all_list);

    // The same column count sets both the grid span and the spacing decorator below.
    mAllFacesList.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount) {
      @Override
      public int computeVerticalScrollExtent(RecyclerView.State state) {
        // Returns the gap in adapter positions between the first and last attached child rather
        // than pixels; children at positions 4 through 11 give 7, and an empty list gives 0.
        if (mAllFacesList.getChildCount() > 0) {
          return Math.abs(
              getPosition(mAllFacesList.getChildAt(0))
                  - getPosition(mAllFacesList.getChildAt(getChildCount() - 1)));
        } else {
          return 0;
        }
      }
    });
    mAllFacesList.addItemDecoration(
        new EvenSpaceDecorator(
                getResources().getDimensionPixelSize(R.dimen.w2_watchface_picker_all_preview_size),
                mColumnCount));
    mTitle = (TextView) findViewById(R.id.watch_face_picker_all_title);
    mFooterButton = findViewById(R.id.watch_face_picker_all_footer_button);
  }

  public final void setWatchFaces(List<WatchFaceInfo> faces) {
    mAdapter.setWatchFaces(faces);
    // Attached only after the adapter has its faces and a new PreviewStore, so binding never
    // starts against the old store.
    mAllFacesList.setAdapter(mAdapter);
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);

    // INVISIBLE and GONE both clear the adapter and null its PreviewStore, so showing the view
    // again needs a fresh setWatchFaces.
    if (visibility != View.VISIBLE) {
      mAdapter.clear();
    }
  }

  public final void showFooter(boolean show) {
    mFooterButton.setVisibility(show ? View.VISIBLE : GONE);
  }

  public final void setWatchFaceSelectedListener(Listener listener) {
    mListener = listener;
    // The footer gets its click handler only here, so before this call a footer tap does nothing.
    mFooterButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mListener.onGetMoreWatchFacesClicked();
          }
        });
  }

  public final void hide() {
    // The circle is centred on the view's middle; the end listener only hides mHideableContainer,
    // and any other effect on this view comes from Animations.animateCircularHide.
    Animations.animateCircularHide(
      this,
      mContentContainer,
      getWidth() / 2,
      getHeight() / 2,
      new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animation) {
          if (mHideableContainer != null) {
            mHideableContainer.setVisibility(View.GONE);
          }
        }
      });
  }

  /**
   * Moves the face's preview out of the list into the overlay and grows it to the favourites'
   * preview width at this view's centre, then fades it out there while this view hides. A face
   * whose cell is not laid out only hides the view.
   */
  public final void moveWatchFaceToFavorites(
      WatchFaceInfo watchFace, int previewWidth, ViewGroupOverlay overlay) {
    // Gives -1 when the adapter has no list or the face is not in it, and then the preview
    // animation is skipped.
    int position = mAdapter.mWatches == null ? -1 : mAdapter.mWatches.indexOf(watchFace);
    RecyclerView.ViewHolder holder =
        position < 0 ? null : mAllFacesList.findViewHolderForAdapterPosition(position);
    if (holder != null) {
      View preview = ((AllFacesAdapter.Holder) holder).previewImage;
      int[] from = new int[2];
      preview.getLocationInWindow(from);
      int[] origin = new int[2];
      // Both positions are in window coordinates, so their difference is the preview's offset
      // inside this view.
      getLocationInWindow(origin);
      // ViewGroupOverlay.add detaches the preview from its list cell, so it can move over the
      // whole view without the list clipping it.
      overlay.add(preview);
      // Scales to the target width and moves the preview's centre to this view's centre; with
      // previewWidth 80 and a 40 px preview the scale is 2, and in a 320 px view a preview at
      // offset 20 has its centre at 40, so translationX is 160 - 40 = 120.
      preview.animate().setInterpolator(Animations.DEFAULT_INTERPOLATOR)
          .scaleX((float) previewWidth / preview.getWidth())
          .scaleY((float) previewWidth / preview.getHeight())
          .translationX(getWidth() / 2 - (from[0] - origin[0] + preview.getWidth() / 2))
          .translationY(getHeight() / 2 - (from[1] - origin[1] + preview.getHeight() / 2))
          .withEndAction(new PreviewFadeRunnable(preview, overlay));
    }
    // Runs straight away, so the hide and the preview move play at the same time.
    hide();
  }

  public interface Listener {
    void onWatchFaceSelected(WatchFaceInfo manifest);
    void onGetMoreWatchFacesClicked();
  }

  /**
   * Binds watch face cells, showing a placeholder while the base adapter reports itself cold and
   * loading previews through a PreviewStore otherwise.
   */
  static final class AllFacesAdapter extends WatchFaceRecyclerViewAdapter {
    private final AllFacesView mAllFacesView;
    public final Drawable mPlaceHolder;
    /**
     * Null until setWatchFaces and again after clear.
     */
    public PreviewStore mPreviewStore;

    public AllFacesAdapter(AllFacesView allFacesView) {
      super();
      mAllFacesView = allFacesView;
      mPlaceHolder = mAllFacesView.mCookieCutter.createColor(
              mAllFacesView.getContext().getColor(R.color.w2_watch_face_picker_placeholder_bg));
    }

    @Override
    public void setWatchFaces(List<WatchFaceInfo> watchFaces) {
      // A new store is built on every call, from an array copy of the list taken before the base
      // adapter stores it.
      mPreviewStore = new PreviewStore(mAllFacesView.getContext(), watchFaces.toArray(
              new WatchFaceInfo[watchFaces.size()]), mAllFacesView.mBackgroundLoaderThread,
          mAllFacesView.mCookieCutter);
      super.setWatchFaces(watchFaces);
    }

    @Override
    public void clear() {
      mPreviewStore = null;
      super.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      Holder h = (Holder) viewHolder;
      Log.d(TAG, "onBindViewHolder in setup: " + isCold());
      // The cold branch shows the placeholder and a blank name; the other branch loads the preview
      // by position and uses the face name as both label and content description.
      if (!isCold()) {
        mPreviewStore.load(i, h.previewImage);
        WatchFaceInfo face = getFaceAtPosition(i);
        h.previewImage.setContentDescription(face.name);
        h.name.setText(face.name);
      } else {
        h.previewImage.showPlaceHolder(mPlaceHolder);
        h.name.setText("");
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Log.d(TAG, "onCreateViewHolder");
      View v =
          LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.w2_watchface_picker_all_item, viewGroup, false);
      return new Holder(this, v);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
      public WatchFacePreviewView previewImage;
      public TextView name;
      private final AllFacesAdapter mAdapter;

      public Holder(AllFacesAdapter adapter, final View view) {
        super(view);
        mAdapter = adapter;
        previewImage = (WatchFacePreviewView) view.findViewById(R.id.watchface_picker_all_preview);
        // Gives each preview the outline shape supplied by the cookie cutter.
        previewImage.setOutlineProvider(adapter.mAllFacesView.mCookieCutter.getOutlineProvider());
        name = (TextView) view.findViewById(R.id.watchface_picker_all_title);

        itemView.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Taps do nothing without a listener or while the adapter is cold, and NO_POSITION
                // means the cell no longer maps to an adapter item.
                if (mAdapter.mAllFacesView.mListener != null && !mAdapter.isCold()) {
                  int position = getAdapterPosition();
                  if (position != RecyclerView.NO_POSITION) {
                    mAdapter.mAllFacesView.mListener.onWatchFaceSelected(
                        mAdapter.getFaceAtPosition(position));
                  }
                }
              }
            });
      }
    }
  }
}
