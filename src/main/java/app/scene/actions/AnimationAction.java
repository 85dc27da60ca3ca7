/*
 * Pooled timed action that steps an actor's texture region through a fixed list of frames, one
 * frame per duration seconds, after an initial delay. create fills the timing fields inherited
 * from TemporalAction and copies the frames. setActor rebinds the actor and clears the clock. Each
 * act advances time and, once past the delay, writes currentFrame to the actor. reset returns the
 * instance to the pool.
 */
package app.scene.actions;

import app.graphics.TextureRegion;
import app.scene.Actor;
import app.scene.TemporalAction;

import java.util.List;

public class AnimationAction extends TemporalAction
{
    private final static ActionPool<AnimationAction> pool = new ActionPool<AnimationAction>(4, 100)
    {
        @Override
        protected AnimationAction newObject()
        {
            return new AnimationAction();
        }
    };
    private TextureRegion[] frames;
    private boolean looping = true;

    public static AnimationAction create(float delay, float duration, boolean looping, List<TextureRegion> frames)
    {
        AnimationAction action = pool.obtainAction();

        action.duration = duration;
        action.inverseDuration = 1F / duration;
        action.delay = delay;
        action.setFrames(frames);
        action.setLooping(looping);

        return action;
    }

    @Override
    public void act(float delta)
    {
        time += delta;

        // Before the delay has passed, the actor's region is left untouched.
        if (time > delay)
        {
            TextureRegion current = currentFrame();

            actor.setRegion(current);
        }
    }

    @Override
    public void setActor(Actor a)
    {
        actor = a;
        time = 0;
        done = false;
    }

    public void setFrames(List<TextureRegion> frames)
    {
        // Copies the references into a new array, so later changes to the caller's list do not
        // affect playback.
        this.frames = new TextureRegion[frames.size()];

        for (int i = 0, n = frames.size(); i < n; i++)
        {
            this.frames[i] = frames.get(i);
        }
    }

    public void setLooping(boolean looping)
    {
        this.looping = looping;
    }

    @Override
    public void reset()
    {
        super.reset();
        pool.free(this);
    }

    public TextureRegion currentFrame()
    {
        // The time elapsed past the delay, divided by the per-frame duration and truncated, gives
        // the frame number: delay 0.5, duration 0.1 and time 0.85 give 3.
        int index = (int) ((time - delay) / duration);

        if (!looping)
        {
            // Without looping, done is set once the index runs past the end, and the last frame is
            // held: with 4 frames, index 6 sets done and shows frame 3.
            if (index > frames.length - 1)
            {
                done = true;
            }

            index = Math.min(frames.length - 1, index);
        }
        else
        {
            // Looping wraps the index around: with 4 frames, index 6 shows frame 2.
            index = index % frames.length;
        }

        return frames[index];
    }
}
