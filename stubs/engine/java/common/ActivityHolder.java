// Stand-in for the game engine (no OpenGL): the engine's globals, filled by BaseActivity.initialize.
package common;

import app.graphics.ImageMirror;
import framework.BaseActivity;
import framework.Graphics;
import framework.Input;

public final class ActivityHolder
{
    /** The running engine activity (the game's MainActivity). */
    public static BaseActivity activity;
    /** The engine view's size and the frame being drawn. */
    public static final Graphics screen = new Graphics();
    /** The touch pointers. */
    public static final Input input = new Input();
    /** Makes mirrored and rotated copies of images. */
    public static final ImageMirror mirror = new ImageMirror();

    private ActivityHolder()
    {
    }
}
