/*
 * Free list of reusable objects. obtain pops a stored instance, or calls newObject when none is
 * stored. free stores an object unless max are already held, in which case the object is dropped.
 */
package app.util;

public abstract class Pool<T>
{
    private final Array2<T> objects;
    public final int max;

    public Pool(int initialCapacity, int max)
    {
        // Unordered storage is enough because obtain only pops, so the object freed last is the
        // first reused.
        this.objects = new Array2<T>(false, initialCapacity);
        this.max = max;
    }

    protected abstract T newObject();

    public T obtain()
    {
        return (objects.size == 0) ? newObject() : objects.pop();
    }

    public void free(T object)
    {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        if (objects.size < max)
        {
            objects.add(object);
        }
    }
}
