package com.galvaro.jufun.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses objects made by a factory. Freed objects are kept up to maxSize and handed out again
 * before new ones are made.
 */
public class Pool<T> {

    public interface PoolObjectFactory<T> {
        T crateObject();
    }

    private final List<T> freeObjects;
    private final PoolObjectFactory<T> factory;
    private final int maxSize;

    public Pool(PoolObjectFactory<T> factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
        this.freeObjects = new ArrayList<>(maxSize);
    }

    public T getObject() {
        if (freeObjects.isEmpty()) {
            return factory.crateObject();
        }
        return freeObjects.remove(freeObjects.size() - 1);
    }

    public void freeObject(T object) {
        if (freeObjects.size() < maxSize) {
            freeObjects.add(object);
        }
    }
}
