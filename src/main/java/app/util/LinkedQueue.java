/*
 * Doubly linked list whose nodes come from a NodePool, with a built-in cursor. resetIterator puts
 * the cursor at the head, next returns successive values and remembers the node it returned, and
 * removeCurrent unlinks that node. The call order must be resetIterator, then next, then
 * removeCurrent at most once per next. clear empties the list this way.
 */
package app.util;

public class LinkedQueue<T>
{
    private Node<T> head;
    private Node<T> tail;

    private Node<T> iter;
    /**
     * The node last returned by next, or null once it has been removed.
     */
    private Node<T> removed;

    private int size = 0;

    private final Pool<Node<T>> nodePool;

    public LinkedQueue(int max)
    {
        nodePool = new NodePool(this, 16, max);
    }

    public void resetIterator()
    {
        iter = head;
    }

    public void add(T value)
    {
        // A pooled node may still hold old links, so its value and both pointers are overwritten.
        Node<T> node = nodePool.obtain();

        node.value = value;
        node.next = null;
        node.previous = null;

        if (head == null)
        {
            head = node;
            tail = node;

            size++;
        }
        else
        {
            // point node's previous pointer to former tail.
            node.previous = tail;

            // set old tail's next pointer to new node.
            tail.next = node;

            // set tail to be new node.
            tail = node;

            size++;
        }
    }

    public T next()
    {
        T v = null;

        if (iter == null)
        {
            return null;
        }
        else
        {
            v = iter.value;

            // iter has already moved past the remembered node, so removing it does not break the
            // walk.
            removed = iter;

            iter = iter.next;
        }

        return v;
    }

    public void removeCurrent()
    {
        if (removed == null) return;

        size--;

        // The node goes back to the pool before it is unlinked. Its next and previous are still
        // read below, and add overwrites them when the node is reused.
        nodePool.free(removed);

        Node<T> removing = removed;
        Node<T> next = removed.next;
        Node<T> previous = removed.previous;

        // the last returned node can be removed only once.
        removed = null;

        // A size of 0 means the removed node was the only one.
        if (size == 0)
        {
            head = null;
            tail = null;
        }
        else
        {
            if (removing == head)
            {
                // size is above 0 here, so a removed head always has a next node.
                next.previous = null;
                head = next;
            }
            else if (removing == tail)
            {
                previous.next = null;
                tail = previous;
            }
            else
            {
                previous.next = next;
                next.previous = previous;
            }
        }
    }

    public void clear()
    {
        resetIterator();
        // The loop stops at the first null returned, which is either the end of the list or a
        // stored null value.
        while (next() != null)
        {
            removeCurrent();
        }
    }
}
