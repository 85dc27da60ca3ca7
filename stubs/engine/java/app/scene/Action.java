// Stand-in for the game engine (no OpenGL): base of the actions an Actor runs frame by frame.
package app.scene;

/**
 * An actor steps each of its actions with act(delta) once a frame. When isComplete() turns true
 * the actor drops the action, calls its callback once and resets it (which hands pooled actions
 * back to their pool).
 */
public abstract class Action
{
    /** The actor this action belongs to, set by Actor.addAction. */
    public Actor target;
    protected ActionCallback callback;

    public abstract void act(float delta);

    public abstract void setActor(Actor actor);

    public abstract boolean isComplete();

    /**
     * Called by an action when its own work is over. Completion is what isComplete() reports, so
     * this may be called more than once and does not fire the callback itself.
     */
    public void finish()
    {
    }

    /** Makes the action ready to run again from its start. */
    public void restart()
    {
    }

    /** Called when the action is dropped; pooled subclasses return themselves to their pool here. */
    public void reset()
    {
        target = null;
        callback = null;
    }

    public void setCallback(ActionCallback callback)
    {
        this.callback = callback;
    }

    public ActionCallback getCallback()
    {
        return callback;
    }
}
