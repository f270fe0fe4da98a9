/*
 * Chooses which surface implementation to build. When the flag is set, it returns the tiles-based
 * surface. Otherwise it tries a class loaded by name through reflection. It falls back to the
 * placeholder if that class is absent, is not a JoviSurface, lacks a public no-argument
 * constructor or fails to construct. The lookup runs at most once per process, while a new
 * instance is made on every call.
 */
package com.google.android.clockwork.home.module.jovi.surface;

import android.util.Log;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;

import java.lang.reflect.Constructor;

import com.google.common.base.Suppliers;

public final class JoviSurfaceProvider {
    /**
     * Holds an Optional of the implementation's no-argument constructor, absent when lookup
     * failed; the raw types are why the casts below are needed.
     */
    private static final Supplier JOVI_SURFACE_IMPL_CONSTRUCTOR;

    public static JoviSurface createJoviSurface$51D4OOBECHP6UQB45THMURJKCLN78BQ3DTN78PBOEGTIIJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUQ3FDLIIURBFCHQMOP9FD9NNCQ9FEDQN4PJ1CDIIUIJFEPKL6TBICPGM6P9R0(boolean shouldUseLESurface) {
        JoviSurface fallbackJoviSurface;
        if (!shouldUseLESurface) {
            if (((Optional) JOVI_SURFACE_IMPL_CONSTRUCTOR.get()).isPresent()) {
                try {
                    return (JoviSurface) ((Constructor) ((Optional) JOVI_SURFACE_IMPL_CONSTRUCTOR.get()).get()).newInstance();
                } catch (ReflectiveOperationException e) {
                    // Construction failures are logged and fall through to the placeholder. The
                    // cached constructor is kept, so each later call tries it again.
                    Log.e("JoviSurfaceProvider", "Failed to construct the actual Jovi surface implementation", e);
                }
            }
            fallbackJoviSurface = new FallbackJoviSurface();
        } else {
            fallbackJoviSurface = new LESurfaceImpl();
        }
        return fallbackJoviSurface;
    }

    static {
        // Looks up the optional real implementation once and caches its constructor.
        JOVI_SURFACE_IMPL_CONSTRUCTOR = Suppliers.memoize(new Supplier() {
            @Override // com.google.common.base.Supplier
            public final Object get() {
                Class<JoviSurface> joviSurfaceClass = JoviSurface.class;
                try {
                    Class<?> joviSurfaceImplClass = Class.forName("com.google.android.clockwork.home.module.jovi.surface.impl.JoviSurfaceImpl");
                    if (joviSurfaceClass.isAssignableFrom(joviSurfaceImplClass)) {
                        return Optional.of(joviSurfaceImplClass.getConstructor(new Class[0]));
                    }
                    Log.e("JoviSurfaceProvider", "Actual Jovi surface implementation does not implement JoviSurface");
                } catch (ClassNotFoundException e) {
                    // A missing class is logged at debug level, unlike the other failures. The
                    // absent result is memoized too, so lookup is not retried.
                    Log.d("JoviSurfaceProvider", "Actual Jovi surface implementation not present", e);
                } catch (ReflectiveOperationException e2) {
                    Log.e("JoviSurfaceProvider", "Failed to load actual Jovi surface implementation", e2);
                }
                return Optional.absent();
            }
        });
    }
}
