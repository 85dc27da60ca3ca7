/*
 * Pool whose obtain always restarts the action it hands out, so a recycled action starts from the
 * same state as a newly made one.
 */
package app.scene.actions;

import app.scene.Action;
import app.util.Pool;

public abstract class ActionPool<T extends Action> extends Pool
{
    public ActionPool(int initialCapacity, int max)
    {
        super(initialCapacity, max);
    }

    public T obtainAction()
    {
        final T action = (T)super.obtain();
        action.restart();
        return action;
    }

    @Override
    public T obtain() { return obtainAction(); }
}
