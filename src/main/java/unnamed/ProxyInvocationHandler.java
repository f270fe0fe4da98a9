/*
 * Backs a java.lang.reflect.Proxy by mapping each called interface Method to a MethodHandle and
 * invoking that handle on one fixed target. A Method with no entry in the map fails Guava's
 * checkNotNull with a NullPointerException that names the method.
 */
package unnamed;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedInterfaceLoader;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;
import com.google.common.base.Preconditions;

public final class ProxyInvocationHandler implements InvocationHandler {
    /**
     * Looked up with the Method objects that the proxy passes in, so the keys must equal the
     * proxied interface's methods.
     */
    public final Map methodHandles;
    public final Object target;

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        final Map methodHandles = this.methodHandles;
        final Object target = this.target;
        final int flags = VersionedInterfaceLoader.FLAG_NONE;
        final MethodHandle handle = (MethodHandle) methodHandles.get(method);
        Preconditions.checkNotNull(handle, "%s is not proxiable.", method.getName());
        try {
            // bindTo fixes the target as the first argument, so the handle then takes only the
            // interface arguments; the handle's first parameter type must accept the target.
            final MethodHandle bound = handle.bindTo(target);
            // A proxy passes null args for a method without parameters, which is why that case
            // calls the no-argument form.
            return (args == null) ? bound.invokeWithArguments() : bound.invokeWithArguments(args);
        } catch (Throwable e) {
            // Exceptions of system classes (VersionedInterfaceLoader.isSystemClass) pass through unchanged. Any
            // other throwable reaches the caller wrapped in RuntimeException.
            if (VersionedInterfaceLoader.isSystemClass(e.getClass())) {
                throw e;
            }
            throw new RuntimeException(e);
        }
    }

    public ProxyInvocationHandler(final Map methodHandles, final Object target) {
        this.methodHandles = methodHandles;
        this.target = target;
    }
}
