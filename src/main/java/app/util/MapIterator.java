/*
 * Walks an ObjectMap's key table, covering the main slots up to capacity and the stash slots after
 * them, to find the next non-null key. hasNext reports whether findNextIndex found one. remove
 * deletes the entry at currentIndex and needs that index to be 0 or more.
 */
package app.util;

class MapIterator<K,V>
{

    public boolean hasNext;

    int nextIndex;
    int currentIndex;

    final ObjectMap<K,V> map;

    public MapIterator(ObjectMap<K,V> newMap)
    {
        map = newMap;
        reset();
    }

    public void reset()
    {
        currentIndex = -1;
        nextIndex = -1;
        findNextIndex();
    }

    void findNextIndex()
    {
        hasNext = false;
        K []keyTable = map.keyTable;
        // The pre-increment starts at nextIndex + 1, so the -1 set by reset begins the scan at
        // slot 0.
        for (int n = map.capacity + map.stashSize; ++nextIndex < n; )
        {
            if (keyTable[nextIndex] != null)
            {
                hasNext = true;
                break;
            }
        }
    }

    public void remove()
    {
        if (currentIndex < 0)
        {
            throw new IllegalStateException("next must be called before remove.");
        }

        // Stash slots, at capacity and above, go through map.removeAt, while main slots are nulled
        // in place.
        if (currentIndex >= map.capacity)
        {
            map.removeAt(currentIndex);
        }
        else
        {
            map.keyTable[currentIndex] = null;
            map.valueTable[currentIndex] = null;
        }

        // Setting -1 makes a second remove throw until currentIndex points at an entry again.
        currentIndex = -1;
        map.size--;
    }
}
