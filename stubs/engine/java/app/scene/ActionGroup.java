// Stand-in for the game engine (no OpenGL): an action made of other actions.
package app.scene;

import java.util.ArrayList;
import java.util.List;

public abstract class ActionGroup extends Action
{
    protected final List<Action> actions = new ArrayList<Action>();

    @Override
    public void restart()
    {
        super.restart();
        for (int i = 0; i < actions.size(); i++)
        {
            actions.get(i).restart();
        }
    }

    /** Resets the children too and empties the group, so a pooled group starts with none. */
    @Override
    public void reset()
    {
        for (int i = 0; i < actions.size(); i++)
        {
            actions.get(i).reset();
        }
        actions.clear();
        super.reset();
    }
}
