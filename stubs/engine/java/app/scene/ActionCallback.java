// Stand-in for the game engine (no OpenGL): told when an action has completed.
package app.scene;

public interface ActionCallback
{
    /** Called once, by the actor that ran the action, on the frame the action completes. */
    void onActionComplete(Action action);
}
