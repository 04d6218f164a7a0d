/*
 * Iterates a SortedArrayMap by walking its entryList by index and then its overflowEntries through
 * an iterator created on first need. position is the index last returned, starting at -1, and
 * nextCalled lets remove() run once per next().
 */
package ads.internal;

import java.util.Iterator;

public final class SortedMapEntryIterator implements Iterator {
    public int position;
    public boolean nextCalled;
    public Iterator overflowIterator;
    public final SortedArrayMap map;

    public SortedMapEntryIterator(SortedArrayMap map) {
        this.map = map;
        this.position = -1;
    }

    public final Iterator getOverflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = this.map.overflowEntries.entrySet().iterator();
        }
        return this.overflowIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Once past the array, more entries remain only if overflow entries exist and the overflow
        // iterator has not run out.
        int next = this.position + 1;
        if (next >= this.map.entryList.size()) {
            if (!this.map.overflowEntries.isEmpty()) {
                if (!getOverflowIterator().hasNext()) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        this.nextCalled = true;
        int next = this.position + 1;
        this.position = next;
        if (next < this.map.entryList.size()) {
            return this.map.entryList.get(this.position);
        }
        return getOverflowIterator().next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (!this.nextCalled) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.nextCalled = false;
        this.map.checkMutable();
        if (this.position < this.map.entryList.size()) {
            // The post-decrement removes the current slot and steps back, so the following next()
            // returns the entry that shifted into it. With [a,b,c], removing b at 1 leaves
            // position 0, and next() yields c.
            this.map.removeArrayEntryAt(this.position--);
            return;
        }
        getOverflowIterator().remove();
    }
}
