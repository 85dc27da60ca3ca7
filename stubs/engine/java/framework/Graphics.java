// Stand-in for the game engine (no OpenGL): the engine view's size and the canvas of the frame being drawn.
package framework;

import android.graphics.Canvas;
import android.view.View;

public class Graphics
{
    /** The size the game is laid out for until the engine view has its own. */
    public static final int DEFAULT_WIDTH = 800, DEFAULT_HEIGHT = 480;

    private View view;
    private Canvas canvas;

    void setView(View view)
    {
        this.view = view;
    }

    void setCanvas(Canvas canvas)
    {
        this.canvas = canvas;
    }

    /** The canvas of the frame being drawn, or null outside a frame. */
    public Canvas getCanvas()
    {
        return canvas;
    }

    public int getWidth()
    {
        return view != null && view.getWidth() > 0 ? view.getWidth() : DEFAULT_WIDTH;
    }

    public int getHeight()
    {
        return view != null && view.getHeight() > 0 ? view.getHeight() : DEFAULT_HEIGHT;
    }

    /** Size of the view the frame is drawn for (what Stage.setScreenSize is given). */
    public int getViewWidth()
    {
        return getWidth();
    }

    public int getViewHeight()
    {
        return getHeight();
    }
}
