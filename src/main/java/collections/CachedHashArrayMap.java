/*
 * Every mutating override zeroes the cached hash before delegating, and hashCode recomputes from
 * ArrayMap only while the cache is 0.
 */
package collections;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * An ArrayMap that caches its hash code until it changes (image Options are used as cache keys
 * and hashed often).
 */
public final class CachedHashArrayMap<K, V> extends ArrayMap<K, V> {
    /**
     * 0 means not cached, so a map whose real hash is 0 recomputes on every call.
     */
    private int hashCode;

    @Override
    public void clear() {
        hashCode = 0;
        super.clear();
    }

    @Override
    public V setValueAt(int index, V value) {
        hashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        hashCode = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> simpleArrayMap) {
        hashCode = 0;
        super.putAll(simpleArrayMap);
    }

    /** Copies another map of this kind (the most specific overload, so the call is not ambiguous). */
    public void putAll(CachedHashArrayMap<? extends K, ? extends V> other) {
        // The cast selects the SimpleArrayMap overload, which clears the cache, rather than
        // recursing into this method.
        putAll((SimpleArrayMap<? extends K, ? extends V>) other);
    }

    @Override
    public V removeAt(int index) {
        hashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public int hashCode() {
        // For example, after put the cache is 0, the next call stores the computed hash, and later
        // calls reuse it until another change.
        if (hashCode == 0) {
            hashCode = super.hashCode();
        }
        return hashCode;
    }
}
