/*
 * Gets its service proxy once, at construction, for the interface class the subclass names.
 */
package com.dradetix.baseproject.network;

public abstract class ServiceHolder<T> {

    private T service;

    public ServiceHolder() {
        // getServiceClass is called from this constructor, before subclass fields are initialised,
        // so it must not rely on them.
        this.service = ServiceCreator.getService(getServiceClass());
    }

    public T getService() {
        return this.service;
    }

    protected abstract Class<T> getServiceClass();

}
