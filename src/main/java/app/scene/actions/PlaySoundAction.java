package app.scene.actions;

import app.scene.Action;
import app.scene.Actor;

public class PlaySoundAction extends Action
{
    private final static ActionPool<PlaySoundAction> pool = new ActionPool<PlaySoundAction>(4,100)
    {
        @Override
        protected PlaySoundAction newObject()
        {
            return new PlaySoundAction();
        }
    };

    protected float time;
    protected float duration;
    protected Actor actor;
    protected String sound;
    protected boolean done;

    /**
     * Sets the actor's text to sound once, on the first act after more than duration seconds.
     */
    public static PlaySoundAction create(String sound, float duration)
    {
        PlaySoundAction action = pool.obtainAction();
        action.sound = sound;
        action.duration = duration;
        return action;
    }

    @Override
    public void act(float delta)
    {
        time += delta;

        // done stops the text from being set again on later ticks.
        if (time > duration && !done)
        {
            actor.setText(sound);
            done = true;
            finish();
        }
    }

    @Override
    public void setActor(Actor actor)
    {
        // Rebinding clears the clock and done, so the text can be set again on the new actor.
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
        time = 0;
        done = false;
    }
}
