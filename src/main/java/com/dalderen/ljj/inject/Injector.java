/*
 * Resolves a requested class to an implementation class and hands out either a shared instance or
 * a fresh one. Overrides registered through bind are checked first, then the ImplementedBy
 * annotation on the type. Instances are built by reflection through a no-argument constructor, or
 * by the factory when the resolved class is an annotation type. Shared instances sit behind soft
 * references keyed by implementation class name, so they may be collected and rebuilt. init should
 * run first, since it supplies the application and the factory.
 */
package com.dalderen.ljj.inject;

import android.app.Application;

import com.dalderen.ljj.inject.app.api.AppInitializer;
import com.dalderen.ljj.inject.annotation.ImplementedBy;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 轻量级简单 IOC 实现
 */
public class Injector {

    private static final Map<String, Binding[]> bindingsByName = new ConcurrentHashMap<String, Binding[]>(20);
    /**
     * Receives each CachedRef once its instance is collected; cleanUpReferences drains it to drop
     * stale map entries.
     */
    private static final ReferenceQueue referenceQueue = new ReferenceQueue();
    /**
     * Keyed by implementation class name, not by the requested type: after bind(A, Impl) and
     * bind(B, Impl), getInstance(A) and getInstance(B) return the same object while it stays
     * softly reachable.
     */
    private static final Map<String, CachedRef<String, Object>> instanceCache
            = new ConcurrentHashMap<String, CachedRef<String, Object>>(20);
    /**
     * Maps a requested type name to the class filled in by bind; an entry here wins over the
     * type's own ImplementedBy annotation.
     */
    private static final Map<String, Class> classOverrides = new ConcurrentHashMap<String, Class>(20);

    /**
     * Held weakly so the injector does not keep the application alive; each new AppInitializer
     * receives it.
     */
    private static WeakReference<Application> applicationRef;

    private static ObjectFactory factory;

    public static void init(Application application) {
        applicationRef = new WeakReference<Application>(application);
        // This factory throws a RuntimeException naming the type for every request, so resolving
        // to an annotation type fails.
        factory = new ObjectFactory() {
            @Override
            public Object create(Class type, ImplementedBy qualifier, Field field) {
                throw new RuntimeException("不支持 " + type.getName() + " 注解");
            }
        };
    }


    /**
     * 查找实现类
     *
     * @param type
     * @param impl
     * @param field
     * @return
     */
    private static Binding resolveBinding(Class type, Field field, ImplementedBy impl) {
        Class implType = null;
        // With both a field and its annotation, an explicit implementation on the field wins;
        // otherwise the field's declared type is resolved like a plain type.
        if (field != null && impl != null) {
            if (impl.implementation() != Object.class) {
                implType = impl.implementation();
            } else {
                type = field.getType();
                Class customType = classOverrides.get(type.getName());
                if (customType == null) {
                    impl = (ImplementedBy) type.getAnnotation(ImplementedBy.class);
                    if (impl != null) {
                        implType = impl.implementation();
                    }
                } else {
                    implType = customType;
                }
            }
        } else if (type != null) {
            // Overrides are checked before the annotation, so bind can redirect an annotated
            // interface to another class.
            Class customType = classOverrides.get(type.getName());
            if (customType == null) {
                impl = (ImplementedBy) type.getAnnotation(ImplementedBy.class);
                if (impl != null) {
                    implType = impl.implementation();
                }
            } else {
                implType = customType;
            }
        }
        // When nothing is found, the exception names the requested type, or else the field's type;
        // a RuntimeException covers the case where both are null.
        if (implType == null) {
            if (type != null) {
                throw new NullPointerException(type.getName() + " 没有找到实现类(" + type.getSimpleName() + ".java:0)");
            } else if (field != null) {
                throw new NullPointerException(field.getType().getName() + " 没有找到实现类(" + field.getType().getSimpleName() + ".java:0)");
            } else {
                throw new RuntimeException("框架异常");
            }
        } else {
            return new Binding(field, impl, implType, false);
        }
    }

    private static Object resolveInstance(Binding binding) {
        Class type = binding.type;
        // Purges entries whose instance was collected before any lookup, so the map does not
        // accumulate dead keys.
        cleanUpReferences();
        Object instance;
        if (binding.isNew) {
            if (type.isAnnotation()) {
                instance = createFromFactory(type, binding.annotation, binding.field);
            } else {
                instance = instantiate(type);
            }
        } else {
            String name = type.getName();
            instance = null;
            CachedRef cachedRef = instanceCache.get(name);
            if (cachedRef != null) {
                instance = cachedRef.get();
            }
            // Double-checked lookup: the lock-free read serves a hit, and the second read under
            // the instanceCache lock stops two threads from building two shared instances of one
            // class.
            if (instance == null) {
                synchronized (instanceCache) {
                    cachedRef = instanceCache.get(name);
                    if (cachedRef != null) {
                        instance = cachedRef.get();
                    }
                    if (instance == null) {
                        if (type.isAnnotation()) {
                            instance = createFromFactory(type, binding.annotation, binding.field);
                        } else {
                            instance = instantiate(type);
                        }
                        // A cleared reference yields null above, so a collected instance is
                        // rebuilt and its entry replaced here.
                        cachedRef = new CachedRef(name, instance, referenceQueue);
                        instanceCache.put(name, cachedRef);
                    }
                }
            }
        }
        return instance;
    }


    public static <T> T getInstance(Class<T> impl) {
        Binding binding = resolveBinding(impl, null, null);
        return (T) resolveInstance(binding);
    }

    /**
     * Each polled reference carries its class name key, which is removed from the cache under both
     * locks.
     */
    private static void cleanUpReferences() {
        CachedRef clean;
        while ((clean = (CachedRef) referenceQueue.poll()) != null) {
            synchronized (referenceQueue) {
                synchronized (instanceCache) {
                    instanceCache.remove(clean.getKey());
                }
            }
        }
    }

    /**
     * 获取一个新的实例
     *
     * @param impl
     * @param <T>
     * @return
     */
    public static <T> T getNewInstance(Class<T> impl) {
        Binding binding = resolveBinding(impl, null, null);
        // Resolution matches getInstance, but isNew makes resolveInstance bypass the cache, so
        // every call constructs an object that is never shared.
        binding = new Binding(binding.field, binding.annotation, binding.type, true);
        return (T) resolveInstance(binding);
    }


    /**
     * 初始化
     *
     * @param type
     * @return
     */
    private static Object instantiate(Class type) {
        try {
            // Needs a public no-argument constructor; any exception from construction or from init
            // is wrapped in a RuntimeException naming the type, with the cause kept.
            Object instance = type.newInstance();
            if (instance instanceof AppInitializer) {
                ((AppInitializer) instance).init(applicationRef.get());
            }
            return instance;
        } catch (Exception e) {
            throw new RuntimeException(" 创建" + type.getName() + " 失败", e);
        }
    }

    /**
     * 通过工厂创建对象
     *
     * @param type
     * @param qualifier
     * @param field
     * @return
     */
    private static Object createFromFactory(Class type, ImplementedBy qualifier, Field field) {
        return factory.create(type, qualifier, field);
    }

    /**
     * 绑定一个类作为另一个类的实现类
     *
     * @param type
     * @param implType
     */
    public static void bind(Class type, Class implType) {
        bind(type.getName(), implType);
    }

    /**
     * 绑定
     *
     * @param typeName
     * @param implType
     */
    public static void bind(String typeName, Class implType) {
        // A later bind for the same name replaces the earlier one; an instance already cached
        // under the old implementation's name stays cached.
        classOverrides.put(typeName, implType);
    }

    /**
     * One resolution result: the class to build, the field and annotation passed to the factory,
     * and whether to bypass the cache.
     */
    private static class Binding {
        final Field field;
        final ImplementedBy annotation;
        final Class type;
        final boolean isNew;

        Binding(Field field, ImplementedBy annotation, Class type, boolean isNew) {
            this.field = field;
            this.annotation = annotation;
            this.type = type;
            this.isNew = isNew;
        }
    }

    public interface ObjectFactory {
        Object create(Class objectType, ImplementedBy impl, Field field);
    }

    /**
     * Soft reference that also carries its map key, because a reference taken from the queue no
     * longer yields its instance.
     */
    private static class CachedRef<K, V> extends SoftReference {
        private final K key;

        CachedRef(K key, V referent, ReferenceQueue<? super V> q) {
            super(referent, q);
            this.key = key;
        }

        K getKey() {
            return this.key;
        }
    }
}
