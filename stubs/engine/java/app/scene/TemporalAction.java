// Stand-in for the game engine (no OpenGL): an action that runs over a duration after a delay.
package app.scene;

public abstract class TemporalAction extends Action
{
    protected float time;
    protected float delay;
    protected float duration;
    protected float inverseDuration;
    protected boolean done;
    protected Actor actor;

    /**
     * Advances time by delta and returns how far the action is through its duration: 0 until the
     * delay has passed, then rising to 1, at which point done is set.
     */
    protected float getPercent(float delta)
    {
        time += delta;
        if (time <= delay)
        {
            return 0f;
        }
        float percent = (time - delay) * inverseDuration;
        if (percent >= 1f)
        {
            done = true;
            percent = 1f;
        }
        return percent;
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
