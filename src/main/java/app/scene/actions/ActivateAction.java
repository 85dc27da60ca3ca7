/*
 * Pooled one-shot action that removes its actor once more than duration seconds have passed.
 * create sets the duration, setActor binds the actor and clears the clock and the done flag, and
 * act then fires once and calls finish.
 */
package app.scene.actions;

import app.scene.Action;
import app.scene.Actor;

public class ActivateAction extends Action
{
    private final static ActionPool<ActivateAction> pool = new ActionPool<ActivateAction>(4, 100)
    {
        @Override
        protected ActivateAction newObject()
        {
            return new ActivateAction();
        }
    };

    protected float time;
    protected float duration;
    protected Actor actor;
    protected boolean done = false;

    public static ActivateAction create(float duration)
    {
        ActivateAction action = pool.obtainAction();
        // A recycled instance must not keep its previous actor, so setActor has to run before act.
        action.actor = null;
        action.duration = duration;
        return action;
    }

    @Override
    public void act(float delta)
    {
        time += delta;

        // The test is strictly greater than: with duration 1 and ticks of 0.5, removal happens on
        // the third tick, at 1.5, not at 1.0.
        if (time > duration && !done)
        {
            actor.remove();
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
}
