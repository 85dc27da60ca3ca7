/*
 * Link cell for LinkedQueue that holds one value and pointers in both directions. NodePool makes
 * and recycles these cells.
 */
package app.util;

final class Node<T>
{
    public T value;

    public Node<T> next;
    public Node<T> previous;
}
