/*
 * Wraps another action and holds it back for duration seconds, then forwards each later tick to
 * it. The static delay method stores the inner action, and setActor passes the actor through and
 * clears the clock. The wrapper counts as complete only when the wait is over and the inner action
 * is complete. reset and restart both cascade to the inner action.
 */
package app.scene.actions;

import app.scene.Action;
import app.scene.Actor;

public class DelayAction extends Action
{
    final static ActionPool<DelayAction> pool = new ActionPool<DelayAction>(4, 100)
    {
        @Override
        protected DelayAction newObject()
        {
            return new DelayAction();
        }
    };

    public static DelayAction delay(Action action, float duration)
    {
        DelayAction delayAction = pool.obtainAction();
        delayAction.duration = duration;
        delayAction.action = action;
        return delayAction;
    }

    protected float time;
    protected float duration;
    protected Action action;

    @Override
    public void act(float delta)
    {
        time += delta;

        if (time > duration)
        {
            finish();

            // The inner action gets only this tick's delta, not the time spent waiting, so its own
            // clock starts from the tick after the delay.
            action.act(delta);

            if (action.isComplete())
            {
                action.finish();
            }
        }
    }

    @Override
    public void setActor(Actor actor)
    {
        action.setActor(actor);
        time = 0;
    }

    @Override
    public boolean isComplete()
    {
        // Both conditions are needed: the inner action may already look complete before the wait
        // is over.
        return time > duration && action.isComplete();
    }

    @Override
    public void reset()
    {
        pool.free(this);
        action.reset();
        action = null;
        super.reset();
    }

    @Override
    public void restart()
    {
        super.restart();
        time = 0;
        // action can be null here, because reset clears it and the pool's obtainAction restarts an
        // instance before create sets a new one.
        if (action != null)
        {
            action.restart();
        }
    }
}
