// Stand-in for the game engine (no OpenGL): how an image fills its actor's bounds.
package engine.utils;

public enum Scaling
{
    /** The image is stretched to the actor's bounds. */
    stretch
}
