/*
 * Raw-typed Pool that makes empty Node instances. LinkedQueue creates one per queue, passing its
 * own maximum size.
 */
package app.util;

class NodePool extends Pool
{
    final LinkedQueue queue;

    NodePool(LinkedQueue q, int initialCapacity, int max)
    {
        super(initialCapacity, max);
        queue = q;
    }

    protected Node newNode()
    {
        return new Node();
    }

    @Override
    protected Object newObject()
    {
        return newNode();
    }
}
