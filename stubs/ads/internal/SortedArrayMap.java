// Stand-in for protobuf's SmallSortedMap: up to maxArraySize entries are kept sorted in entryList,
// the larger keys in the sorted overflowEntries map.
package ads.internal;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SortedArrayMap<K extends Comparable<K>, V> {
    /**
     * One maxArraySize is shared by every map here and can be changed at any time, whereas
     * protobuf's SmallSortedMap fixes it per map when the map is created.
     */
    public static int maxArraySize = 16;
    public final List<Map.Entry<K, V>> entryList = new ArrayList<>();
    public final Map<K, V> overflowEntries = new TreeMap<>();

    public V put(K key, V value) {
        checkMutable();
        int low = 0;
        int high = entryList.size();
        while (low < high) {
            int middle = (low + high) >>> 1;
            int comparison = key.compareTo(entryList.get(middle).getKey());
            if (comparison == 0) {
                return entryList.get(middle).setValue(value);
            }
            if (comparison < 0) {
                high = middle;
            } else {
                low = middle + 1;
            }
        }
        if (low == entryList.size() && entryList.size() >= maxArraySize) {
            return overflowEntries.put(key, value);
        }
        entryList.add(low, new AbstractMap.SimpleEntry<>(key, value));
        if (entryList.size() > maxArraySize) {
            Map.Entry<K, V> last = entryList.remove(entryList.size() - 1);
            overflowEntries.put(last.getKey(), last.getValue());
        }
        return null;
    }

    /**
     * Protobuf's SmallSortedMap throws UnsupportedOperationException here once makeImmutable has
     * run, but this check never throws.
     */
    public void checkMutable() {
        // This map is never made immutable.
    }

    /** Removes an array entry; the smallest overflow entry, if any, moves into the array. */
    public V removeArrayEntryAt(int index) {
        checkMutable();
        V removed = entryList.remove(index).getValue();
        if (!overflowEntries.isEmpty()) {
            Iterator<Map.Entry<K, V>> overflow = overflowEntries.entrySet().iterator();
            Map.Entry<K, V> first = overflow.next();
            entryList.add(new AbstractMap.SimpleEntry<>(first.getKey(), first.getValue()));
            overflow.remove();
        }
        return removed;
    }
}
