/*
 * Index cursor over an Array2 that reads its size and items fields directly. Array2 resets the
 * index and reuses one instance. remove steps the index back before deleting, so the item moved
 * into that slot is visited next.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T>
{
    private final Array2<T> array;
    int index;

    public ArrayIterator(Array2<T> array)
    {
        this.array = array;
    }

    @Override
    public boolean hasNext()
    {
        return index < array.size;
    }

    @Override
    public T next()
    {
        if (index >= array.size) throw new NoSuchElementException(String.valueOf(index));
        return array.items[index++];
    }

    @Override
    public void remove()
    {
        --index;
        array.removeIndex(index);
    }
}
