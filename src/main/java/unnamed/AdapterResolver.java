/*
 * Works out by reflection how lifecycle callbacks can reach a given observer class. It caches one
 * int per class in resolvedCache and, for kind 2, a list of adapter constructors in
 * generatedAdapters. resolveKind first looks for a generated companion class for the class itself.
 * Failing that, it recurses into the class's LifecycleWatcher superclass and interfaces and merges
 * the constructor lists already resolved for them. Kind 1 is the fallback whenever no constructor
 * list can be built, and createAdapter instantiates one such constructor with the observer.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class AdapterResolver {
    /**
     * Keyed by observer class; each value is the list of single-argument constructors gathered for
     * that class, stored only when it resolves to 2.
     */
    public static final HashMap generatedAdapters = new HashMap<>();
    /**
     * Keyed by observer class; holds the kind returned by resolveKind, so each class is resolved
     * once and later calls return the cached number.
     */
    public static final HashMap resolvedCache = new HashMap<>();

    public static void createAdapter(Constructor constructor, LifecycleWatcher observer) {
        try {
            Object adapter = constructor.newInstance(observer);
            adapter.getClass();
            MessageBuilder.reject(adapter);
            throw null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int resolveKind(Class cls) {
        HashMap map = resolvedCache;
        Integer num = (Integer) map.get(cls);
        if (num != null) {
            return num.intValue();
        }
        // Anonymous and local classes have no canonical name, so no companion name can be built
        // and they settle on kind 1.
        if (cls.getCanonicalName() == null) {
            map.put(cls, 1);
            return 1;
        }
        try {
            Package pkg = cls.getPackage();
            String canonicalName = cls.getCanonicalName();
            String name = pkg != null ? pkg.getName() : "";
            name.getClass();
            // Strips the package and its dot, so in package com.x the name com.x.Outer.Inner
            // becomes Outer.Inner; in the default package the name stays whole and no prefix is
            // added back below.
            if (name.length() != 0) {
                canonicalName.getClass();
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            canonicalName.getClass();
            String flatName = IdUtils.replaceText(canonicalName, ".", "_");
            String str = flatName.concat("_LifecycleAdapter");
            if (name.length() != 0) {
                str = name + "." + str;
            }
            Class<?> adapterClass = Class.forName(str);
            // The companion must have a constructor taking exactly the observer class; without
            // one, the NoSuchMethodException branch runs.
            Constructor declaredConstructor = adapterClass.getDeclaredConstructor(cls);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            generatedAdapters.put(cls, AwaitFetch.listOfOne(declaredConstructor));
            map.put(cls, 2);
            return 2;
        } catch (ClassNotFoundException e) {
            // With no companion class, classes known to CallbackInfoCache settle on kind 1 before
            // the hierarchy is examined.
            if (CallbackInfoCache.instance.hasCallbacks(cls)) {
                map.put(cls, 1);
                return 1;
            }
            Class superclass = cls.getSuperclass();
            List adapters = null;
            if (superclass != null && LifecycleWatcher.class.isAssignableFrom(superclass)) {
                superclass.getClass();
                // Any ancestor of kind 1 forces kind 1 here too; otherwise the ancestor's list is
                // copied, so appending interface lists never alters the superclass's own entry.
                if (resolveKind(superclass) == 1) {
                    map.put(cls, 1);
                    return 1;
                }
                Collection list = (Collection) generatedAdapters.get(superclass);
                list.getClass();
                adapters = new ArrayList(list);
            }
            Class[] interfaces = cls.getInterfaces();
            interfaces.getClass();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                Class iface = interfaces[i];
                if (iface != null && LifecycleWatcher.class.isAssignableFrom(iface)) {
                    iface.getClass();
                    if (resolveKind(iface) == 1) {
                        map.put(cls, 1);
                        return 1;
                    }
                    if (adapters == null) {
                        adapters = new ArrayList();
                    }
                    Collection list2 = (Collection) generatedAdapters.get(iface);
                    list2.getClass();
                    adapters.addAll(list2);
                }
            }
            // No LifecycleWatcher superclass or interface was found, so there is nothing to merge.
            if (adapters == null) {
                map.put(cls, 1);
                return 1;
            }
            generatedAdapters.put(cls, adapters);
            map.put(cls, 2);
            return 2;
        } catch (NoSuchMethodException e2) {
            // 0 is returned only if raise returns instead of throwing, and it is not cached.
            SerializationUtil.raise(e2);
            return 0;
        }
    }
}
