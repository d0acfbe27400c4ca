// Stand-in for android.support.v4.util.SimpleArrayMap (support-compat): a map kept as two
// parallel lists, so entries can be read by index.
package android.support.v4.util;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Entries sit in insertion order and lookups scan the key list, unlike the support class, which
 * keeps entries sorted by key hash and finds them by binary search, so keyAt and valueAt indexes
 * differ.
 */
public class SimpleArrayMap<K, V> {
    private final ArrayList<K> keys = new ArrayList<>();
    private final ArrayList<V> values = new ArrayList<>();

    public int size() {
        return keys.size();
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public V get(Object key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : values.get(i);
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public V setValueAt(int index, V value) {
        return values.set(index, value);
    }

    public V removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) return values.set(i, value);
        keys.add(key);
        values.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) put(map.keyAt(i), map.valueAt(i));
    }

    public V remove(Object key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : removeAt(i);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        boolean map = o instanceof Map;
        if (!map && !(o instanceof SimpleArrayMap)) return false;
        int n = map ? ((Map<?, ?>) o).size() : ((SimpleArrayMap<?, ?>) o).size();
        if (n != size()) return false;
        for (int i = 0; i < n; i++) {
            K k = keys.get(i);
            boolean has = map ? ((Map<?, ?>) o).containsKey(k) : ((SimpleArrayMap<?, ?>) o).containsKey(k);
            Object v = map ? ((Map<?, ?>) o).get(k) : ((SimpleArrayMap<?, ?>) o).get(k);
            if (!has || !Objects.equals(values.get(i), v)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < keys.size(); i++) hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(values.get(i));
        return hash;
    }
}
