/*
 * Growable list backed by a public items array and a size count. The ordered flag chooses how
 * removal fills the gap: by shifting the tail down or by moving the last item into the hole. One
 * ArrayIterator is reused for every iterator call. ArrayIterator and Pool read size and items
 * directly.
 */
package app.util;

import java.lang.reflect.Array;
import java.util.Iterator;

public class Array2<T> implements Iterable<T>
{
    public int size;
    public T[] items;

    private ArrayIterator<T> iterable;

    public boolean ordered;

    public Array2()
    {
        this(true, 16);
    }

    public Array2(boolean ordered, int capacity)
    {
        this.ordered = ordered;
        // The backing array is an Object array cast to T[], so resize also creates Object arrays,
        // since it copies the component type.
        items = (T[]) new Object[capacity];
    }

    public T pop()
    {
        // There is no empty check: callers must test size first, as Pool does.
        --size;
        T item = items[size];
        items[size] = null;
        return item;
    }

    public T get(int index)
    {
        // Only the upper bound is checked, so a negative index fails at the array access instead.
        if (index >= size)
        {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return items[index];
    }

    public void add(T value)
    {
        T[] items = this.items;
        if (size == items.length)
        {
            // Grows by 1.75 times with a floor of 8: a full array of 16 grows to 28, and one of 4
            // grows to 8.
            items = resize(Math.max(8, (int) (size * 1.75f)));
        }
        items[size++] = value;
    }

    public T removeIndex(int index)
    {
        if (index >= size)
        {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }

        T[] items = this.items;
        T value = items[index];
        --size;

        if (ordered)
        {
            // Ordered removal shifts the tail down one place: removing index 1 from [a,b,c,d]
            // gives [a,c,d].
            System.arraycopy(items, index + 1, items, index, size - index);
        }
        else
        {
            // Unordered removal moves the last item into the hole: removing index 1 from [a,b,c,d]
            // gives [a,d,c].
            items[index] = items[size];
        }

        // Nulls the vacated last slot, so the array keeps no reference to a removed item.
        items[size] = null;

        return value;

    }

    public void clear()
    {
        T[] items = this.items;
        // Only the used slots are nulled, and the capacity is kept.
        for (int i = 0, n = size; i < n; i++) items[i] = null;
        size = 0;
    }

    protected T[] resize(int newSize)
    {
        T[] items = this.items;
        T[] newItems = (T[]) Array.newInstance(items.getClass().getComponentType(), newSize);
        System.arraycopy(items, 0, newItems, 0, Math.min(items.length, newItems.length));
        this.items = newItems;
        return newItems;
    }

    @Override
    public Iterator<T> iterator()
    {
        if (iterable == null)
        {
            this.iterable = new ArrayIterator<T>(this);
        }

        // The same iterator object is returned each time, so two walks over one array share a
        // single position.
        this.iterable.index = 0;
        return this.iterable;
    }

    @Override
    public String toString()
    {
        String value;
        if (size == 0)
        {
            value = "[]";
        }
        else
        {
            T[] items = this.items;
            StringBuilder buffer = new StringBuilder(32);
            buffer.append('[');
            buffer.append(items[0]);
            for (int i = 1; i < size; i++)
            {
                buffer.append(", ");
                buffer.append(items[i]);
            }
            buffer.append(']');
            value = buffer.toString();
        }
        return value;
    }
}
