/*
 * Hands out Retrofit service interfaces as dynamic proxies. init stores the Retrofit instance.
 * getService returns a proxy that, on each call, finds the cached Retrofit implementation for the
 * interface, keyed by its canonical name and created on first use, and calls the matching method
 * on it. For Observable and Single return types the lookup and call wait until subscription, while
 * other return types run at once. So init must run before a proxy method is called or subscribed
 * to, but not before getService.
 */
package com.dradetix.baseproject.network;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.baseproject.network.cache.Cache;
import com.dradetix.baseproject.network.cache.LruCache;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;

public class ServiceCreator {

    /**
     * Created in getCachedService and bounded to 200 entries, since LruCache counts each entry as
     * 1.
     */
    static Cache<String, Object> cache;
    static Retrofit retrofit;
    static Application application;

    private static <T> T createProxy(Class<T> cls) {
        return (T) Proxy.newProxyInstance(
                cls.getClassLoader(),
                new Class[]{cls},
                new InvocationHandler() {

                    // 转发到缓存的Retrofit Service，Observable和Single延迟到订阅时再调用
                    @Override
                    public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
                        Class returnType = method.getReturnType();
                        // The return type is compared by exact class, so any other return type
                        // takes the immediate branch at the end.
                        if (returnType == Observable.class) {
                            return Observable.defer((Callable<Observable<?>>) () -> {
                                Object cachedService = getCachedService(cls);
                                Method realMethod = findMethod(cachedService, method);
                                // A method with no arguments yields null args here, and
                                // Method.invoke treats null as an empty argument list.
                                return (Observable<?>) realMethod.invoke(cachedService, args);
                            });
                        } else if (returnType == Single.class) {
                            return Single.defer((Callable<SingleSource<Object>>) () -> {
                                Object cachedService = getCachedService(cls);
                                Method realMethod = findMethod(cachedService, method);
                                return (Single<Object>) realMethod.invoke(cachedService, args);
                            });
                        } else {
                            Object cachedService = getCachedService(cls);
                            Method realMethod = findMethod(cachedService, method);
                            return realMethod.invoke(cachedService, args);
                        }
                    }

                });
    }

    private static <T> Method findMethod(T s, Method method) throws NoSuchMethodException {
        // Finds a public method with the same name and parameter types on the class of the object
        // Retrofit created.
        return s.getClass().getMethod(method.getName(), method.getParameterTypes());
    }

    private synchronized static <T> T getCachedService(Class<T> cls) {
        // The method is synchronized so two threads cannot both create the cache, or a service for
        // the same interface.
        if (cache == null) {
            cache = new LruCache<>(200);
        }
        Object cachedService = cache.get(cls.getCanonicalName());
        //是否已创建Service
        if (cachedService == null) {
            // This throws NullPointerException if init has not set retrofit.
            cachedService = retrofit.create(cls);
            cache.put(cls.getCanonicalName(), cachedService);
        }
        return (T) cachedService;
    }

    public static void init(Application a, Retrofit r) {
        application = a;
        retrofit = r;
    }

    /**
     * Every call builds a new proxy; only the underlying Retrofit service is cached and shared.
     */
    public synchronized static <T> T getService(@NonNull Class<T> cls) {
        return createProxy(cls);
    }

}
