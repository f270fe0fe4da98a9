package com.google.android.clockwork.prototiles.renderer.proxy;

import android.util.ArrayMap;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi.SinceApiVersion;

import java.util.Objects;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.ProxyInvocationHandler;
import com.google.common.base.Preconditions;

/** Class for loading host interface usable by Android proxy. */
public final class VersionedInterfaceLoader {

  public static final int FLAG_NONE = 0;

  /**
   * This is the loader that defined String. isSystemClass compares against it as well as null
   * because a runtime may report core classes either way.
   */
  private static final ClassLoader BOOT_CLASS_LOADER = "".getClass().getClassLoader();

  /** Maps primitive types to their boxed types. */
  private static final Map primitiveToBoxedTypes;

  /**
   * Maps an interface type to the same interface in another APK's classloader. This is used when we
   * have objects/types that we need to map across environments.
   */
  private final Map otherLoaderTypes = new ArrayMap<>();
  /** Cache for method handles. */
  private final Map methodHandles = new ArrayMap<>();
  /** Main entry point to communicate between the host's implementation and internal classes. */
  private final Object apiInstance;
  /** Functional method handle to wrap an object in compatible interfaces. */
  private final MethodHandle proxyFactoryHandle;
  /** ClassLoader of the main API interface. */
  public final ClassLoader apiLoader;
  /** ClassLoader for internal implementation classes. */
  public final ClassLoader implLoader;
  /** Versioned entry point that API classes can use to communicate with host implementation. */
  public final Class apiClass;
  /**
   * Loaded {@code Class<VersionedApi>} in the implementation ClassLoader, used to check if a type
   * extends {@link VersionedApi}.
   */
  public final Class versionedApiClass;
  /** Loaded {@code Class<SinceApiVersion>} in the ClassLoader of the main API. */
  private final Class sinceApiAnnotation;
  /** Main API class returned by the implementation. */
  public final Class mainApi;
  /** {@link MethodHandle} of {@code SinceApiVersion#value()} retrieved from the main API class. */
  private final MethodHandle sinceValueHandle;

  /**
   * Constructs a new loader to be used to derive {@link java.lang.reflect.Proxy} from the default
   * interface.
   *
   * @param api The main API interface that serves as primary entry point.
   * @param apiImpl Class instantiated to provide the main API and the API version.
   */
  public VersionedInterfaceLoader(Class api, Class apiImpl) {
    try {
      // proxyInstance is found by name and signature. Renaming it or changing its parameters makes
      // every construction fail.
      proxyFactoryHandle =
          MethodHandles.lookup()
              .findStatic(
                  VersionedInterfaceLoader.class,
                  "proxyInstance",
                  MethodType.methodType(Object.class, Map.class, Class.class, Object.class));
      apiClass = api;
      // apiImpl needs a public no-argument constructor. Any reflective failure in this block is
      // rethrown unchanged by sneakyThrow.
      apiInstance = apiImpl.getConstructor().newInstance();
      apiLoader = api.getClassLoader();
      Preconditions.checkNotNull(apiLoader);
      implLoader = apiImpl.getClassLoader();
      Preconditions.checkNotNull(implLoader);
      // getMainApi is called reflectively with version 1 and must return a non-null Class.
      mainApi = (Class) apiInstance.getClass().getMethod("getMainApi", int.class).invoke(apiInstance, 1);
      Preconditions.checkNotNull(mainApi);
      // VersionedApi is loaded by name from implLoader, because a class of the same name from
      // another loader is a distinct type. The false flag skips static initializers.
      versionedApiClass = Class.forName(VersionedApi.class.getName(), false, implLoader);
      // Taken from mainApi's loader so constructor annotations from that side match this type,
      // which the compile-time SinceApiVersion might not.
      sinceApiAnnotation =
          Class.forName(SinceApiVersion.class.getName(), false, mainApi.getClassLoader())
              .asSubclass(Annotation.class);
      // value() is reached through a method handle because the annotation type is not the
      // compile-time one, so it cannot be cast and called directly.
      sinceValueHandle =
          MethodHandles.publicLookup()
              .findVirtual(sinceApiAnnotation, "value", MethodType.methodType(int.class));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns the API version of the main enter point provided by the host.
   */
  public final int getApiVersion() {
    try {
      // This is re-read reflectively on every call. A non-Integer result throws
      // ClassCastException.
      Object version = apiInstance.getClass().getMethod("getApiVersion").invoke(apiInstance);
      Preconditions.checkNotNull(version);
      return (Integer) version;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns type that maps the input type in other APK's class loader.
   */
  public final Class otherLoaderType(Class inputType) {
    // Only one array level is mapped. For Foo[] the lookup uses Foo, but for Foo[][] the key Foo[]
    // is absent and the check fails.
    if (!inputType.isArray()) {
      Class rv = (Class) otherLoaderTypes.get(inputType);
      Preconditions.checkNotNull(
          rv, "Type %s can't be found in the other ClassLoader.", inputType);
      return rv;
    } else {
      Class component = (Class) otherLoaderTypes.get(inputType.getComponentType());
      Preconditions.checkNotNull(
          component, "Type %s[] can't be found in the other ClassLoader.", inputType);
      return Array.newInstance(component, 0).getClass();
    }
  }

  /**
   * Returns a generic method handle to convert an object of type {@code out} to {@code in}.
   *
   * @param in The type of the proxy instance, eg. {@code VersionedLabel}.
   * @param out The type of the object being proxied, eg. {@code Label}.
   */
  public final MethodHandle createProxyAdapter(Class in, Class out) {
    // proxyFactoryHandle has a signature of (Map, Class, Object)Object
    // So bind it to (Class, Object)Object by providing the map handle.
    // Then cast it to bind to method's types.
    return MethodHandles.insertArguments(proxyFactoryHandle, 0, methodHandles, in)
        .asType(MethodType.methodType(in, out));
  }

  /**
   * Recursively check to make sure the argument types are supported by the Proxy loader if loading a
   * method.
   *
   * @param targetMethod The original method being loaded into a proxy.
   * @param genericEnabled When checking an object generics are allowed.
   * @param argType The argument type extracted from targetMethod in the previous recursive call.
   */
  public final void checkSupportedType(
      Type argType, Executable targetMethod, boolean genericEnabled) {
    // Top-level classes pass when generics are enabled. Inside type arguments, which are checked
    // with false, only system classes pass: List<String> is accepted, but a list of a host
    // interface is rejected.
    if (argType instanceof Class) {
      // Any class is accepted where generics are enabled.
      if ((genericEnabled)) {
        return;
      }
      // This method doesn't allow generic, then make sure the current class is loadable.
      Class argClass = (Class) argType;
      Preconditions.checkArgument(
          isSystemClass(argClass),
          "Generic type not supported in %s",
          targetMethod);
      return;
    }
    // Parameter being typed with a generic array, e.g. "<T[], V>void method(T[] v, V t)"
    if (argType instanceof GenericArrayType) {
      // No return follows, but a generic array matches neither branch below. Type variables match
      // no branch at all and are accepted unchecked.
      checkSupportedType(
          ((GenericArrayType) argType).getGenericComponentType(),
          targetMethod,
          genericEnabled);
    }
    // Argument class is a generified type, check both the generic, and type parameters within it.
    if (argType instanceof ParameterizedType) {
      ParameterizedType generifiedClass = (ParameterizedType) argType;
      // recursively check type parameters within the current type since there can be
      // "List<List<T>>".
      for (Type typeArgument : generifiedClass.getActualTypeArguments()) {
        // Only the type arguments are checked here, not the raw type.
        checkSupportedType(typeArgument, targetMethod, false);
      }
    } else if (argType instanceof WildcardType) {
      WildcardType wildcardType = (WildcardType) argType;
      // A plain wildcard has upper bound Object, a system class, so it passes.
      for (Type lowerBound : wildcardType.getLowerBounds()) {
        checkSupportedType(lowerBound, targetMethod, false);
      }
      for (Type upperBound : wildcardType.getUpperBounds()) {
        checkSupportedType(upperBound, targetMethod, false);
      }
    }
  }

  /**
   * Maps a {@link VersionedApi} interface to the same interface in the implementation class loader
   * and processes its methods.
   */
  public final void loadInterface(Class targetClass, int apiVersion) {
    try {
      // {@code targetClass} could be either a regular class, or an array class.
      verifyLoadable(targetClass);

      // An array is reduced to its component. asSubclass throws ClassCastException when the type
      // does not extend VersionedApi.
      Class interfaceClass =
          (targetClass.getComponentType() != null
                  ? targetClass.getComponentType()
                  : targetClass)
              .<VersionedApi>asSubclass(VersionedApi.class);
      // This early return also stops infinite recursion when an interface's methods refer back to
      // it.
      if (((Class) otherLoaderTypes.get(interfaceClass)) != null) {
        // already loaded, no action necessary.
        return;
      }
      // Both directions are stored before the methods are processed. Recursive loads of this type
      // then return early, and otherLoaderType works either way.
      Class proxyClass = Class.forName(interfaceClass.getName(), false, implLoader);
      // Cache the pair of interface with their implementation ClassLoader.
      otherLoaderTypes.put(interfaceClass, proxyClass);
      otherLoaderTypes.put(proxyClass, interfaceClass);

      // getMethods includes inherited public methods, so each of them needs its own
      // SinceApiVersion.
      for (Method method : interfaceClass.getMethods()) {
        loadMethod(interfaceClass, method, apiVersion);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /** Process a method hosted on a lightweight proxy. */
  public final void loadMethod(Class interface_class, Method method, int api_version) {
    if (methodHandles.get(method) != null) {
      return;
    }

    // Core interfaces carry no SinceApiVersion, so the annotation and exception checks apply only
    // to host types.
    if (!isSystemClass(interface_class)) {
      // Check if the input method is compatible with the input API version.
      // If the method exceeds allowed API version, then skip it.
      SinceApiVersion annotation = method.getAnnotation(SinceApiVersion.class);
      Preconditions.checkNotNull(
          annotation, "Method %s is mising SinceApiVersion annotation.", method.getName());
      // Newer methods get no handle. A method annotated 2 is skipped when api_version is 1.
      if (annotation.value() > api_version) {
        return;
      }
      // Methods declaring checked exceptions are rejected rather than skipped.
      Preconditions.checkArgument(
          method.getExceptionTypes().length == 0,
          "Checked exceptions are not supported: %s",
          method);
    }

    for (int i = 0; i < method.getParameterTypes().length; i++) {
      Class parameterType = method.getParameterTypes()[i];
      // recursively load all class used in the method, since they are all used in the method
      // signature. e.g. VersionedLabel used by getLabel().
      verifyLoadable(parameterType);

      // Check if argument is generic before going down the recursive call,
      // since the call relies on referencing a class already loaded.
      Type parameterClass = method.getGenericParameterTypes()[i];
      // The parameter being checked may also contain a generic array type.
      // e.g. <T extends BitListener>void method(T[] ts).
      checkSupportedType(parameterClass, method, true);

      // Don't process objects for java classes, they should be mapped directly without the need
      // for a proxy.
      if (isSystemClass(parameterType)) {
        continue;
      }

      // Load the interface of the parameter type.
      loadInterface(parameterType, api_version);
    }

    // Check if return type is a generic type, and validate the type if necessary.
    checkSupportedType(method.getGenericReturnType(), method, true);

    // Same class handling.
    Class returnType = method.getReturnType();
    if (isSystemClass(returnType)) {
      storeMethodHandle(interface_class, method);
      return;
    }

    // Load the interface of the return type.
    loadInterface(returnType, api_version);
    // Stored only after the return type's interface is mapped, because storeMethodHandle looks it
    // up with otherLoaderType.
    storeMethodHandle(interface_class, method);
  }


  /**
   * Returns {@code true} if the constructor is loadable given the current renderer API level, {@code
   * false} otherwise.
   */
  public final boolean isConstructorLoadable(Constructor constructor) {
    try {
      Annotation annotation = constructor.getAnnotation(sinceApiAnnotation);
      Preconditions.checkNotNull(
          annotation, "Constructor %s is missing SinceApiVersion annotation.", constructor);

      Object sinceVersion = sinceValueHandle.bindTo(annotation).invokeWithArguments();
      Preconditions.checkNotNull(sinceVersion);
      // The limit is fixed at 1, so only constructors annotated 1 or lower load, whatever
      // getApiVersion reports.
      return ((Integer) sinceVersion).intValue() <= 1;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /** Returns {@code true} if the input class should be used directly. */
  public static boolean isSystemClass(Class c) {
    ClassLoader cl = c.getClassLoader();
    // Boot classes may report a null ClassLoader.
    return (cl == null) || (cl == BOOT_CLASS_LOADER);
  }

  /**
   * Checks that the class is an interface extending {@code parentClass} and loads it in the other
   * class loader.
   */
  public static final void verifyInterface(Class clazz, Class parentClass, ClassLoader otherClassLoader) {
    // Arrays are stripped one level. The class must be an interface assignable to parentClass and
    // present in otherClassLoader, or ClassNotFoundException is thrown.
    try {
      // Java classes don't need to be loaded.
      if (isSystemClass(clazz)) {
        return;
      }
      // Strip down array class to its component type.
      if (clazz.getComponentType() != null) {
        clazz = clazz.getComponentType();
      }
      Preconditions.checkArgument(clazz.isInterface(), "%s is not a Java Interface.", clazz);
      Preconditions.checkArgument(
          parentClass.isAssignableFrom(clazz), "%s does not implement VersionedApi.", clazz);
      Class.forName(clazz.getName(), false, otherClassLoader);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Stores {@link MethodHandle} to an interface's method with proxy type adjustments if applicable.
   */
  private void storeMethodHandle(Class clazz, Method method) {
    try {
      // Already stored.
      if (methodHandles.get(method) != null) {
        return;
      }
      // Java types don't need proxy translation.
      if (isSystemClass(clazz)) {
        // Core types are called directly, with no argument conversion.
        methodHandles.put(method, MethodHandles.lookup().unreflect(method));
        return;
      }
      // A copy is taken because the entries are replaced below with other-loader types for the
      // getMethod lookup.
      Class[] paramTypes = method.getParameterTypes().clone();
      MethodHandle[] adapters = new MethodHandle[paramTypes.length];
      for (int i = 0; i < paramTypes.length; i++) {
        Class paramType = paramTypes[i];
        // No need to convert primitives or java objects.
        if (isSystemClass(paramType)) {
          // An identity filter keeps one filter per parameter, as filterArguments needs.
          adapters[i] = MethodHandles.identity(paramType);
          continue;
        }
        // The wrapper to convert from paramType to the other loader's type.
        Class newParamType = otherLoaderType(paramType);
        adapters[i] = createProxyAdapter(newParamType, paramType);
        paramTypes[i] = newParamType;
      }
      Class returnType = method.getReturnType();
      verifyLoadable(returnType);
      MethodHandle adapter = null;
      if (!isSystemClass(returnType)) {
        Class newReturnType = otherLoaderType(returnType);
        adapter = createProxyAdapter(returnType, newReturnType);
      }
      Class otherClass = otherLoaderType(clazz);
      // This throws NoSuchMethodException if the other side lacks the method with the mapped
      // parameter types.
      Method otherMethod = otherClass.getMethod(method.getName(), paramTypes);
      MethodHandle wrapped =
          MethodHandles.filterArguments(MethodHandles.lookup().unreflect(otherMethod), 1, adapters);
      // Stored before the reverse recursion, so when that call maps back to this method it hits
      // the cache check and stops.
      methodHandles.put(
          method, adapter != null ? MethodHandles.filterReturnValue(wrapped, adapter) : wrapped);
      // Recursively add other type to make sure all related types are added.
      storeMethodHandle(otherClass, otherMethod);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /** Checks the class against the class loader on the other side. */
  private void verifyLoadable(Class clazz) {
    // Check if the input class is in the API class loader; if so, verify it against the impl class
    // loader, otherwise verify it against the API class loader.
    ClassLoader clazzClassLoader = clazz.getClassLoader();
    if (clazzClassLoader == apiLoader) {
      verifyInterface(clazz, VersionedApi.class, implLoader);
    } else {
      verifyInterface(clazz, versionedApiClass, apiLoader);
    }
  }

  static {
    // A duplicate key throws during class initialization. The finished map is unmodifiable.
    Map.Entry[] entries = new Map.Entry[] {
      new AbstractMap.SimpleEntry<>(boolean.class, Boolean.class),
      new AbstractMap.SimpleEntry<>(byte.class, Byte.class),
      new AbstractMap.SimpleEntry<>(char.class, Character.class),
      new AbstractMap.SimpleEntry<>(double.class, Double.class),
      new AbstractMap.SimpleEntry<>(float.class, Float.class),
      new AbstractMap.SimpleEntry<>(int.class, Integer.class),
      new AbstractMap.SimpleEntry<>(long.class, Long.class),
      new AbstractMap.SimpleEntry<>(short.class, Short.class),
      new AbstractMap.SimpleEntry<>(void.class, Void.class),
    };
    HashMap boxedTypes = new HashMap<>(9);
    for (Map.Entry entry : entries) {
      Object key = Objects.requireNonNull(entry.getKey());
      if (boxedTypes.put(key, Objects.requireNonNull(entry.getValue())) != null) {
        throw new IllegalArgumentException("duplicate key: ".concat(String.valueOf(key)));
      }
    }
    primitiveToBoxedTypes = Collections.unmodifiableMap(boxedTypes);
  }

  /** Returns the corresponding boxed type if the input is primitive, the input otherwise. */
  public static final Class boxedType(Class type) {
    // For example, int.class gives Integer.class. Reference types are returned unchanged.
    Class boxed = (Class) primitiveToBoxedTypes.get(type);
    return (boxed != null) ? boxed : type;
  }

  /**
   * Looked up by name in the constructor. Wraps {@code obj} in a proxy implementing
   * {@code outClass}, element by element for array types.
   */
  private static Object proxyInstance(Map proxies, Class outClass, Object obj) {
    // A null passes through unwrapped, including null array elements.
    if (obj == null) {
      return null;
    }
    // Non-array types are wrapped in a proxy directly.
    if (outClass.getComponentType() == null) {
      // The proxy is defined in outClass's loader, so it implements the other side's interface.
      return Proxy.newProxyInstance(
          outClass.getClassLoader(), new Class[] {outClass}, new ProxyInvocationHandler(proxies, obj));
    }
    Class outComponentType = outClass.getComponentType();
    Object[] arrayObj = (Object[]) obj;
    Object[] result = (Object[]) Array.newInstance(outComponentType, arrayObj.length);
    for (int i = 0; i < arrayObj.length; i++) {
      result[i] = proxyInstance(proxies, outComponentType, arrayObj[i]);
    }
    return result;
  }

  /** Rethrows the given throwable unchanged, without declaring checked exceptions. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T erases to RuntimeException at call sites, so checked exceptions escape undeclared. The
    // method never returns, which lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
