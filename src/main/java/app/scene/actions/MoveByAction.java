/*
 * Applies a relative offset to an actor over time, adding only the change since the previous tick,
 * so movement made by other code in between is kept. create leaves the offset in endX/endY.
 * setActor copies it to amountX/amountY and turns endX/endY into an absolute target. act rereads
 * the actor's position every tick and adds the new share of the offset on top.
 */
package app.scene.actions;

import app.scene.Actor;
import app.scene.TemporalAction;

/** Moves an actor from its current position to a specific relative position. */
public class MoveByAction extends TemporalAction
{
    private static final ActionPool<MoveByAction> pool = new ActionPool<MoveByAction>(4, 100)
    {
        @Override
        protected MoveByAction newObject()
        {
            return new MoveByAction();
        }
    };

    protected float endX, endY;
    protected float startX, startY;
    protected float amountX, amountY;
    protected float lastX, lastY;

    public static MoveByAction create(float x, float y, float delay, float duration)
    {
        MoveByAction action = pool.obtainAction();

        action.endX = x;
        action.endY = y;
        action.lastX = 0;
        action.lastY = 0;
        action.delay = delay;
        action.duration = duration;
        action.inverseDuration = 1F / duration;

        return action;
    }

    @Override
    public void act(float delta)
    {
        float percent = getPercent(delta);

        startX = actor.getX();
        startY = actor.getY();

        // Once done, the rest of the offset is added: with amountX 10 and lastX 7, the actor moves
        // by a further 3.
        if (done)
        {
            actor.setX(startX + amountX - lastX);
            actor.setY(startY + amountY - lastY);
        }
        else if (time > delay)
        {
            // posX is the total offset at this percent, and subtracting lastX applies only this
            // tick's share: amount 10 at percent 0.3 and then 0.5 moves the actor by 3 and then by
            // 2.
            float posX = amountX * percent;
            float posY = amountY * percent;

            actor.setX(startX + posX - lastX);
            actor.setY(startY + posY - lastY);

            lastX = posX;
            lastY = posY;
        }
    }

    @Override
    public void setActor(Actor actor)
    {
        this.actor = actor;
        startX = this.actor.getX();
        startY = this.actor.getY();
        // The offset from create must be copied into amountX/amountY before endX/endY are
        // overwritten with the absolute target, so the order of these lines matters.
        amountX = endX;
        amountY = endY;
        lastX = 0;
        lastY = 0;
        endX = this.actor.getX() + endX;
        endY = this.actor.getY() + endY;
        time = 0;
        done = false;
    }

    @Override
    public void reset()
    {
        super.reset();
        pool.free(this);
    }

    @Override
    public void restart()
    {
        super.restart();
        time = 0;
        // Clearing lastX/lastY makes the next run apply the offset from zero again.
        lastX = 0;
        lastY = 0;
    }
}
