/*
 * Exposes one value, maxTextureSize, set once while the class initialises, so every read returns
 * the same number and nothing retries. The static block nests each EGL step inside the success
 * check of the step before it. The query and teardown run only when display, initialisation,
 * config choice and context creation all succeed.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

public final class GlCapabilities {
    public static final int maxTextureSize;

    // Reads GL_MAX_TEXTURE_SIZE through a temporary pbuffer context; stays 0 when that fails.
    static {
        int size = 0;
        try {
            EGLDisplay display = EGL14.eglGetDisplay(0);
            if (display != null && !display.equals(EGL14.EGL_NO_DISPLAY)) {
                EGLConfig config = null;
                if (EGL14.eglInitialize(display, null, 0, null, 1)) {
                    int[] numConfigs = new int[1];
                    EGLConfig[] configs = new EGLConfig[1];
                    if (EGL14.eglChooseConfig(display,
                            new int[]{12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 0, 12325, 0, 12326, 0, 12327,
                            12344, 12344}, 0, configs, 0, 1, numConfigs, 0)) {
                        // eglChooseConfig may succeed with zero matches, so the count is checked
                        // before configs[0] is taken.
                        if (numConfigs[0] > 0) {
                            config = configs[0];
                        }
                        if (config != null) {
                            int[] contextAttribs = {12440, 2, 12344};
                            EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
                            // The EGL_NO_CONTEXT check keeps the GL query from running without a
                            // context to make current.
                            if (context != null && !context.equals(EGL14.EGL_NO_CONTEXT)) {
                                EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config,
                                        new int[]{12375, 1, 12374, 1, 12344}, 0);
                                EGL14.eglMakeCurrent(display, surface, surface, context);
                                int[] result = new int[1];
                                GLES20.glGetIntegerv(3379, result, 0);
                                // The context is released from this thread before it is destroyed,
                                // so nothing is left current afterwards.
                                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                                        EGL14.EGL_NO_CONTEXT);
                                EGL14.eglDestroySurface(display, surface);
                                EGL14.eglDestroyContext(display, context);
                                EGL14.eglTerminate(display);
                                size = result[0];
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Leaves the size at 0.
        }
        // A static final field must be assigned exactly once, which is why the try block fills a
        // local that is copied here.
        maxTextureSize = size;
    }
}
