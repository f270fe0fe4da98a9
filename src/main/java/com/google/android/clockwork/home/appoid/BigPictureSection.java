/*
 * Shows a stream item's big picture. The factory accepts any item that has one and returns a
 * builder. The builder copies the container view into a BigPictureSectionUi builder and builds the
 * section. Each updateUi call loads the bitmap on a background executor and passes it to that
 * view. On entering ambient, the section reports a scroll position only when the item marks the
 * big picture for ambient display.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

import java.util.concurrent.ExecutorService;

public final class BigPictureSection extends AppoidSection {
  public final Context context;
  private final ExecutorService imageLoadExecutor;
  public final BigPictureSectionUi sectionUi;
  public final StreamletLogFactory streamItemPage;

  public BigPictureSection(StreamletLogFactory streamItemPage, BigPictureSectionUi sectionUi,
      Context context) {
    super(streamItemPage);
    this.sectionUi = sectionUi;
    this.streamItemPage = streamItemPage;
    this.context = context;
    this.imageLoadExecutor = ((IExecutors) Executors.INSTANCE
        .get(context.getApplicationContext())).getBackgroundExecutor();
  }

  @Override
  public final SectionUi getSectionView() {
    return sectionUi;
  }

  @Override
  public final void updateUi() {
    // Each call submits a new task. doInBackground blocks on the big picture loader, and
    // onPostExecute wraps the bitmap for the view.
    new CwAsyncTask("BigPictureSection#updateUi") {
      @Override
      protected final Object doInBackground(Object[] params) {
        Bitmap bitmap = BigPictureSection.this.streamItemPage.streamItemImageLoader
            .blockAndLoadBigPicture();
        if (bitmap == null) {
          // A failed load is only logged. null is returned, so setDrawable below receives null.
          Log.w("BigPictureSection", "Failed to load big picture");
        }
        return bitmap;
      }

      @Override
      protected final void onPostExecute(Object result) {
        BitmapDrawable drawable;
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
          drawable = new BitmapDrawable(BigPictureSection.this.context.getResources(), bitmap);
        } else {
          drawable = null;
        }
        BigPictureSection.this.sectionUi.setDrawable(drawable);
      }
    }.submitOnExecutor(this.imageLoadExecutor, new Void[0]);
  }

  // Integer.MIN_VALUE when the big picture is not shown in ambient mode.
  @Override
  public final int onEnterAmbient() {
    // When bigPicAmbient is set, entering ambient reports the same position this section asks for
    // as its initial scroll.
    return this.streamItemPage.bigPicAmbient
        ? getDesiredInitialScrollPosition() : Integer.MIN_VALUE;
  }

  @Override
  public final void onExitAmbient() {
  }

  public static final class BigPictureSectionFactory implements AppoidSection$SectionFactory {
    @Override
    public final boolean canBuildSection(StreamletLogFactory streamItemPage, boolean isFullscreen) {
      // Accepts every item with a big picture, whatever isFullscreen is;
      // BackgroundImageSectionFactory rejects exactly these items.
      return streamItemPage.streamItemImageLoader.hasBigPicture();
    }

    @Override
    public final AppoidSection$Builder getBuilder(StreamItem streamItem,
        StreamletLogFactory streamItemPage, Context context) {
      BigPictureSectionUi$Builder builder = new BigPictureSectionUi$Builder();
      builder.context = context;
      // Only the context and the content description are set here; the container view is added in
      // Builder.build.
      builder.contentDescription = streamItemPage.tickerText;
      Builder sectionBuilder = new Builder(builder);
      sectionBuilder.builderContext = context;
      sectionBuilder.streamletLogFactory = streamItemPage;
      return sectionBuilder;
    }
  }

  public static final class Builder extends AppoidSection$Builder {
    private final BigPictureSectionUi$Builder sectionViewBuilder;

    public Builder(BigPictureSectionUi$Builder sectionViewBuilder) {
      this.sectionViewBuilder = sectionViewBuilder;
    }

    @Override
    public final AppoidSection build() {
      // containerView must already be set on this builder, because it is copied into the view
      // builder only at this point.
      this.sectionViewBuilder.containerView = this.containerView;
      return new BigPictureSection(this.streamletLogFactory,
          (BigPictureSectionUi) this.sectionViewBuilder.build(), this.builderContext);
    }
  }
}
