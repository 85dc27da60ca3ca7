// Stand-in for the game engine (no OpenGL): told when an actor is clicked.
package app.graphics.scene.ui;

import app.scene.Actor;

public interface ClickListener
{
    /** A touch was pressed and released on the actor. */
    void onClick(Actor actor);
}
