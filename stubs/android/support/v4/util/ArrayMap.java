// Stand-in for android.support.v4.util.ArrayMap (support-compat): a SimpleArrayMap that is also a
// java.util.Map, with live views over its entries.
package android.support.v4.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    private final AbstractMap<K, V> view = new AbstractMap<K, V>() {
        @Override
        public Set<Entry<K, V>> entrySet() {
            return new AbstractSet<Entry<K, V>>() {
                @Override
                public int size() {
                    return ArrayMap.this.size();
                }

                @Override
                public Iterator<Entry<K, V>> iterator() {
                    return new Iterator<Entry<K, V>>() {
                        int next;
                        boolean removable;

                        @Override
                        public boolean hasNext() {
                            return next < ArrayMap.this.size();
                        }

                        @Override
                        public Entry<K, V> next() {
                            if (!hasNext()) throw new NoSuchElementException();
                            final int index = next++;
                            removable = true;
                            // The entry copies key and value when returned, so later changes in
                            // the map do not show in it, though setValue writes through; the
                            // library's entries read the map live.
                            return new SimpleEntry<K, V>(keyAt(index), valueAt(index)) {
                                @Override
                                public V setValue(V value) {
                                    setValueAt(index, value);
                                    return super.setValue(value);
                                }
                            };
                        }

                        @Override
                        public void remove() {
                            if (!removable) throw new IllegalStateException();
                            removable = false;
                            removeAt(--next);
                        }
                    };
                }
            };
        }
    };

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return view.containsValue(value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Entry<? extends K, ? extends V> e : map.entrySet()) put(e.getKey(), e.getValue());
    }

    @Override
    public Set<K> keySet() {
        return view.keySet();
    }

    @Override
    public Collection<V> values() {
        return view.values();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return view.entrySet();
    }
}
