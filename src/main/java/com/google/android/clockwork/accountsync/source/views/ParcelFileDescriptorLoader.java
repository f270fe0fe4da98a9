package com.google.android.clockwork.accountsync.source.views;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.clockwork.calendar.CalendarFilter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * ModelLoader for PFDs. It reads the contents of a {@link ParcelFileDescriptor} into a
 * ByteBuffer and keys the load with an {@link ObjectKey} of the descriptor.
 */
public final class ParcelFileDescriptorLoader implements ModelLoader {

  @Override
  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    // Precondition: the model must be a ParcelFileDescriptor, or this cast throws
    // ClassCastException. handles() accepts any model, so only the module's registration for
    // ParcelFileDescriptor limits what arrives here.
    ParcelFileDescriptor file = (ParcelFileDescriptor) model;
    // The cache key is built from the descriptor object, not from the file's contents.
    return new LoadData(new ObjectKey(file), new ByteBufferFetcher(file));
  }

  @Override
  public boolean handles(Object o) {
    // We handle any model.
    return true;
  }

  /**
   * Factory implementation for handling {@link ParcelFileDescriptor} using
   * {@link ParcelFileDescriptorLoader}.
   */
  public static final class Factory implements ModelLoaderFactory {

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
      return new ParcelFileDescriptorLoader();
    }

    /** The loaders hold nothing that needs releasing. */
    @Override
    public void teardown() {
    }
  }

  /**
   * A fetcher that reads the data of a {@link ParcelFileDescriptor} into a ByteBuffer.
   */
  static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
    private final ParcelFileDescriptor fileDescriptor;

    public ByteBufferFetcher(ParcelFileDescriptor fileDescriptor) {
      this.fileDescriptor = fileDescriptor;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {
      ByteBuffer result;
      try {
        // Reads from the descriptor's current position to end of stream, all on the calling
        // thread. A descriptor that was already read yields only the bytes that remain.
        result = ByteBufferUtil.fromStream(
            new FileInputStream(fileDescriptor.getFileDescriptor()));
      } catch (IOException e) {
        CalendarFilter.logDOrNotUser("PFDLoader", "failed to optain byte buffer");
        // On failure the callback is told once and the method returns, so onDataReady is never
        // called for this load.
        callback.onLoadFailed(e);
        return;
      }
      callback.onDataReady(result);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    /**
     * loadData runs to completion in one call, so a cancel request cannot stop a read in progress.
     */
    @Override
    public void cancel() {
      // Cannot cancel.
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
