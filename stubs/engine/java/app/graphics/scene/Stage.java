// Stand-in for the game engine (no OpenGL): a layer of actors that acts, draws and takes touches.
package app.graphics.scene;

import android.graphics.Canvas;
import android.util.SparseArray;
import app.scene.Actor;
import common.ActivityHolder;
import engine.math.Rectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * The bounds (getX/getY/getWidth/getHeight) are the screen area in which the stage takes touches.
 * The content can be scrolled (translate) and scaled (setScale): an actor at (ax, ay) is drawn at
 * (ax * scaleX, ay * scaleY) on the screen. translate moves every actor, so actor positions stay the
 * positions the content is drawn from.
 */
public class Stage extends Actor
{
    /** A press that moves farther than this many pixels is a drag: its release clicks nothing. */
    public static final float DRAG_SLOP = 20f;

    private final List<Actor> children = new ArrayList<Actor>();
    /** The actor each pointer pressed and where, until it is released or dragged away. */
    private final SparseArray<Press> pressed = new SparseArray<Press>();
    private float scrollX, scrollY;

    private static class Press
    {
        final Actor actor;
        final int x, y;

        Press(Actor actor, int x, int y)
        {
            this.actor = actor;
            this.x = x;
            this.y = y;
        }
    }

    public Stage(String name, Rectangle bounds)
    {
        super(name);
        setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public void addActor(Actor actor)
    {
        actor.setStage(this);
        children.add(actor);
    }

    public void removeActor(Actor actor)
    {
        if (children.remove(actor))
        {
            actor.setStage(null);
        }
    }

    /** The first actor added under this name, or null. */
    public Actor findActor(String name)
    {
        for (int i = 0; i < children.size(); i++)
        {
            Actor actor = children.get(i);
            if (name.equals(actor.getName()))
            {
                return actor;
            }
        }
        return null;
    }

    public List<Actor> getActors()
    {
        return children;
    }

    public int getChildCount()
    {
        return children.size();
    }

    public Actor getActorAt(int index)
    {
        return children.get(index);
    }

    public void clear()
    {
        for (Actor actor : children)
        {
            actor.setStage(null);
        }
        children.clear();
        pressed.clear();
    }

    /** Steps the stage's own actions and then every actor's. */
    @Override
    public void act(float delta)
    {
        super.act(delta);
        for (Actor actor : new ArrayList<Actor>(children))
        {
            actor.act(delta);
        }
    }

    /**
     * The frame's draw call: draws the shown actors, first added first, onto the frame being drawn
     * for a view of viewWidth x viewHeight pixels.
     */
    public void setScreenSize(int viewWidth, int viewHeight)
    {
        Canvas canvas = ActivityHolder.screen.getCanvas();
        if (canvas != null)
        {
            draw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (!isEnabled())
        {
            return;
        }
        int saved = canvas.save();
        canvas.scale(scaleX, scaleY);
        for (Actor actor : new ArrayList<Actor>(children))
        {
            if (actor.isEnabled())
            {
                actor.draw(canvas);
            }
        }
        canvas.restoreToCount(saved);
    }

    /** The topmost shown, touchable actor at the point (stage coordinates), or null. */
    public Actor hit(float px, float py)
    {
        for (int i = children.size() - 1; i >= 0; i--)
        {
            Actor actor = children.get(i);
            if (actor.hitTest(px, py))
            {
                return actor;
            }
        }
        return null;
    }

    /** The actor under a screen point, if the point is in the stage's bounds and the stage takes touches. */
    private Actor actorAt(int screenX, int screenY)
    {
        if (!isEnabled() || !isVisible()
                || screenX < x || screenX >= x + width || screenY < y || screenY >= y + height)
        {
            return null;
        }
        return hit(screenX / scaleX, screenY / scaleY);
    }

    /** A touch is pressed: true when it lands on an actor, which is remembered for the release. */
    public boolean touchMove(int screenX, int screenY, int pointer, int button)
    {
        Actor actor = actorAt(screenX, screenY);
        if (actor == null)
        {
            pressed.remove(pointer);
            return false;
        }
        pressed.put(pointer, new Press(actor, screenX, screenY));
        return true;
    }

    /**
     * A pressed touch moves: true while it stays within DRAG_SLOP of where it pressed an actor of
     * this stage; beyond that the press becomes a drag and is forgotten.
     */
    public boolean touchDown(int screenX, int screenY, int pointer)
    {
        Press press = pressed.get(pointer);
        if (press == null)
        {
            return false;
        }
        if (Math.abs(screenX - press.x) > DRAG_SLOP || Math.abs(screenY - press.y) > DRAG_SLOP)
        {
            pressed.remove(pointer);
            return false;
        }
        return true;
    }

    /** A touch is released: true when it is released on the actor it pressed, which is then clicked. */
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        Press press = pressed.get(pointer);
        pressed.remove(pointer);
        if (press == null || press.actor != actorAt(screenX, screenY))
        {
            return false;
        }
        press.actor.click();
        return true;
    }

    /** Ends a drag: presses still held are forgotten, so their releases click nothing. */
    public void finishDrag()
    {
        pressed.clear();
    }

    /** Scrolls the content by (dx, dy) screen pixels. */
    public void translate(float dx, float dy)
    {
        float cx = dx / scaleX, cy = dy / scaleY;
        scrollX += cx;
        scrollY += cy;
        for (Actor actor : children)
        {
            actor.setX(actor.getX() + cx);
            actor.setY(actor.getY() + cy);
        }
    }

    /** How far the content has been scrolled, in stage coordinates. */
    public float getScrollX()
    {
        return scrollX;
    }

    public float getScrollY()
    {
        return scrollY;
    }

    /** Size of the screen area the stage shows. */
    public float getViewportWidth()
    {
        return width;
    }

    public float getViewportHeight()
    {
        return height;
    }

    /** Width of the content: from the leftmost actor's left edge to the rightmost actor's right edge. */
    public float getMapWidth()
    {
        if (children.isEmpty())
        {
            return 0f;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Actor actor : children)
        {
            min = Math.min(min, actor.getX());
            max = Math.max(max, actor.getX() + actor.getWidth() * actor.getScaleX());
        }
        return max - min;
    }

    public float getMapHeight()
    {
        if (children.isEmpty())
        {
            return 0f;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Actor actor : children)
        {
            min = Math.min(min, actor.getY());
            max = Math.max(max, actor.getY() + actor.getHeight() * actor.getScaleY());
        }
        return max - min;
    }
}
