package com.google.android.clockwork.prototiles.renderer.proxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface shared across class loaders by the tile renderer: VersionedInterfaceLoader
 * proxies it between the main API and the implementation, method by method.
 */
public interface VersionedApi {
    /** The API version from which an annotated method or constructor exists; read at run time by the loader. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
    @interface SinceApiVersion {
        int value();
    }
}
