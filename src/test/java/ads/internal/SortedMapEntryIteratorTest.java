/*
 * Checks that the entry iterator walks a SortedArrayMap in ascending key order across both its
 * array entries and its overflow entries. It also checks that remove() during the walk drops
 * exactly the current entry.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SortedMapEntryIteratorTest {
    @Test
    public void walksArrayEntriesThenOverflowAndRemoves() {
        SortedArrayMap<Integer, String> map = new SortedArrayMap<>();
        // Descending inserts make every new key the smallest so far, so the ascending order seen
        // comes from the map's sorting, not from insertion order.
        for (int key = 19; key >= 0; key--) {
            map.put(key, "v" + key);
        }
        List<Integer> seen = new ArrayList<>();

        SortedMapEntryIterator iterator = new SortedMapEntryIterator(map);
        while (iterator.hasNext()) {
            int key = (Integer) ((Map.Entry) iterator.next()).getKey();
            seen.add(key);
            if (key == 3) {
                iterator.remove();
            }
        }

        List<Integer> expected = new ArrayList<>();
        for (int key = 0; key < 20; key++) {
            expected.add(key);
        }
        assertEquals(expected, seen);
        // Twenty keys minus the removed 3 leave 19 across both stores, and key 4 has moved down
        // into index 3 of the array list.
        assertEquals(19, map.entryList.size() + map.overflowEntries.size());
        assertEquals(Integer.valueOf(4), map.entryList.get(3).getKey());
    }
}
