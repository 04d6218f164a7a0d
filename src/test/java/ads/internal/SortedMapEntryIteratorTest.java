package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SortedMapEntryIteratorTest {
    @Test
    public void walksArrayEntriesThenOverflowAndRemoves() {
        SortedArrayMap<Integer, String> map = new SortedArrayMap<>();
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
        assertEquals(16, map.entryList.size());
        assertEquals(3, map.overflowEntries.size());
        for (Map.Entry<Integer, String> entry : map.entryList) {
            assertFalse(entry.getKey() == 3);
        }
    }
}
