package com.google.android.clockwork.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/**
 * A factory to build {@link BitmapDrawable}s.
 *
 * <p>The BitmapDrawable needs a Context to be constructed. This class allows obtaining one without
 * passing around Contexts through unrelated layers.
 *
 * <p>The general usage is to access this using {@code BitmapDrawableFactory#INSTANCE.get()}.
 */
public interface BitmapDrawableFactory {
    LazyContextSupplier INSTANCE =
        new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public final Object createNewInstance(final Context context) {
                    // The factory keeps the Context it was built with and reads its Resources on
                    // every call, so drawables use that Context's density.
                    return new BitmapDrawableFactory() {
                        @Override
                        public final BitmapDrawable createDrawable(final Bitmap bitmap) {
                            return new BitmapDrawable(context.getResources(), bitmap);
                        }
                    };
                }
            },
            "BitmapDrawableFactory");

    /**
     * Wraps the given bitmap in a drawable scaled for the supplying Context's resources.
     */
    BitmapDrawable createDrawable(Bitmap bitmap);
}
