/*
 * Group action that waits duration seconds, then runs its child actions one at a time in list
 * order. It repeats the whole list repeatCount times, or without end when repeatCount is -1. index
 * tracks the running child and count the finished passes. At the end of any pass except the final
 * one, every child is restarted. The actions list and target come from ActionGroup.
 */
package app.scene.actions;

import app.scene.Action;
import app.scene.ActionGroup;
import app.scene.Actor;

import java.util.List;

public class SequenceAction extends ActionGroup
{
    static final ActionPool<SequenceAction> pool = new ActionPool<SequenceAction>(4, 100)
    {
        @Override
        protected SequenceAction newObject()
        {
            return new SequenceAction();
        }
    };

    public static SequenceAction create(int repeatCount, float duration, List<Action> actions)
    {
        SequenceAction seqAction = pool.obtainAction();

        // Children are appended to whatever actions already holds, and the caller's list itself is
        // not stored.
        for (int i = 0; i < actions.size(); i++)
        {
            seqAction.actions.add(actions.get(i));
        }

        seqAction.repeatCount = repeatCount;
        seqAction.duration = duration;
        seqAction.time = 0;

        return seqAction;
    }

    protected int repeatCount;
    protected int count;
    protected float duration;
    protected float time;
    protected Actor actor;
    protected int index;

    @Override
    public void act(float delta)
    {
        time += delta;

        // duration delays the start of the whole group. Once it has passed, this check does not
        // block again until setActor or restart clears time.
        if (time < duration) return;

        // With no children nothing runs and count never changes.
        if (actions.isEmpty())
        {
            return;
        }

        boolean wasComplete = false;

        Action action = actions.get(index);

        action.act(delta);

        if (action.isComplete())
        {
            wasComplete = true;
        }

        if (wasComplete)
        {
            // A pass is counted when the last child completes: with repeatCount 2 and three
            // children, count reaches 2 the second time child 2 completes, and finish is called.
            if (index >= actions.size() - 1)
            {
                index = 0;
                count++;
                if (count >= repeatCount && repeatCount != -1)
                {
                    finish();
                }
                else
                {
                    // Restarting every child lets each one run from its beginning on the next
                    // pass.
                    for (int i = 0; i < actions.size(); i++)
                    {
                        actions.get(i).restart();
                    }
                }
            }
            else
            {
                index++;
            }
        }
    }

    @Override
    public void setActor(Actor actor)
    {
        // Every child gets the actor up front, not only the one currently running.
        for (int i = 0; i < actions.size(); i++)
        {
            actions.get(i).setActor(actor);
        }
        this.actor = actor;
        time = 0;
    }


    @Override
    public boolean isComplete()
    {
        // -1 means repeat without end, so such a sequence never reports complete.
        return repeatCount != -1 && count >= repeatCount;
    }

    @Override
    public void reset()
    {
        pool.free(this);
        super.reset();
    }

    @Override
    public void restart()
    {
        super.restart();
        count = 0;
        index = 0;
        time = 0;
        target = null;
    }
}
