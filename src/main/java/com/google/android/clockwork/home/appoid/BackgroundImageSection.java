/*
 * Shows a stream item's background image when the item has no big picture. The factory decides
 * whether this section applies and returns a builder. The builder copies the container view into a
 * BigPictureSectionUi builder and builds the section. Each updateUi call loads the bitmap on a
 * background executor and passes the result to that view.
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

public final class BackgroundImageSection extends AppoidSection {
  private final ExecutorService imageLoadExecutor;
  public final Context context;
  public final BigPictureSectionUi sectionUi;
  public final StreamletLogFactory streamItemPage;

  public BackgroundImageSection(StreamletLogFactory streamItemPage, BigPictureSectionUi sectionUi,
      Context context) {
    super(streamItemPage);
    this.sectionUi = sectionUi;
    this.streamItemPage = streamItemPage;
    this.context = context;
    // The background executor is looked up once per section, from the application context, and is
    // reused for every load this section starts.
    this.imageLoadExecutor = ((IExecutors) Executors.INSTANCE
        .get(context.getApplicationContext())).getBackgroundExecutor();
  }

  @Override
  public final SectionUi getSectionView() {
    return sectionUi;
  }

  @Override
  public final void updateUi() {
    // Each call submits a new task. doInBackground blocks on the image loader, and onPostExecute
    // wraps the bitmap for the view.
    new CwAsyncTask("BackgroundImageSection#updateUi") {
      @Override
      protected final Object doInBackground(Object[] params) {
        Bitmap bitmap = BackgroundImageSection.this.streamItemPage.streamItemImageLoader
            .blockAndLoadBackground();
        // A failed load is only logged. null is still returned, so setDrawable below receives null
        // and the view is left without a picture.
        if (bitmap == null) {
          Log.w("BackgroundImageSection", "Failed to load background image");
        }
        return bitmap;
      }

      @Override
      protected final void onPostExecute(Object result) {
        BitmapDrawable drawable;
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
          drawable = new BitmapDrawable(BackgroundImageSection.this.context.getResources(), bitmap);
        } else {
          drawable = null;
        }
        BackgroundImageSection.this.sectionUi.setDrawable(drawable);
      }
    }.submitOnExecutor(this.imageLoadExecutor, new Void[0]);
  }

  public static final class BackgroundImageSectionFactory implements AppoidSection$SectionFactory {
    @Override
    public final boolean canBuildSection(StreamletLogFactory streamItemPage, boolean isFullscreen) {
      // True only when there is a background but no big picture. BigPictureSectionFactory accepts
      // exactly the items that have a big picture, so the two factories never accept the same
      // item. isFullscreen is ignored.
      return !streamItemPage.streamItemImageLoader.hasBigPicture()
          && streamItemPage.streamItemImageLoader.hasBackground();
    }

    @Override
    public final AppoidSection$Builder getBuilder(StreamItem streamItem,
        StreamletLogFactory streamItemPage, Context context) {
      // Only the context and the ticker-text content description are set here; containerView is
      // copied in later by Builder.build.
      BigPictureSectionUi$Builder builder = new BigPictureSectionUi$Builder();
      builder.context = context;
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
      // containerView is read at build time, so it must be set on this builder before build is
      // called.
      this.sectionViewBuilder.containerView = this.containerView;
      return new BackgroundImageSection(this.streamletLogFactory,
          (BigPictureSectionUi) this.sectionViewBuilder.build(), this.builderContext);
    }
  }
}
