/*
 * Pooled one-shot action that, once more than duration seconds have passed since setActor, calls
 * setEnabled with the stored value on its actor and then finishes. The done flag keeps act from
 * firing again. setActor and restart both clear the clock and the flag, so the same instance can
 * fire again.
 */
package app.scene.actions;

import app.scene.Action;
import app.scene.Actor;

public class SetBooleanAction extends Action
{
    private static final ActionPool<SetBooleanAction> pool = new ActionPool<SetBooleanAction>(4, 100)
    {
        @Override
        protected SetBooleanAction newObject()
        {
            return new SetBooleanAction();
        }
    };

    public static SetBooleanAction create(float duration, boolean value)
    {
        SetBooleanAction action = pool.obtainAction();
        // A recycled instance must not keep its previous actor, so setActor has to run before act.
        action.actor = null;
        action.duration = duration;
        action.value = value;
        return action;
    }

    protected float time;
    protected float duration;
    protected Actor actor;
    protected boolean done;
    protected boolean value = false;

    @Override
    public void act(float delta)
    {
        time += delta;

        // Strictly greater than: a duration of 0 fires on the first tick with a positive delta,
        // and duration 1 with 0.5 ticks fires on the third tick.
        if (time > duration && !done)
        {
            actor.setEnabled(value);
            done = true;
            finish();
        }
    }

    @Override
    public void setActor(Actor actor)
    {
        this.actor = actor;
        time = 0;
        done = false;
    }

    @Override
    public boolean isComplete()
    {
        return done;
    }

    @Override
    public void restart()
    {
        super.restart();
        time = 0;
        done = false;
    }
}
