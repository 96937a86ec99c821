package com.torrazo.util;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * The implementations of a service found on the class path through META-INF/services.
 */
public class Service<T> implements Iterable<T>
{
    public static <T> Service<T> lookup(Class<T> service)
    {
        return new Service<T>(service);
    }
    
    private Service(Class<T> service)
    {
        this.service = service;
    }
    
    @Override
    public Iterator<T> iterator()
    {
        // a fresh ServiceLoader, so every iteration looks the class path up again
        return ServiceLoader.load(service).iterator();
    }
    
    private final Class<T> service;
}
