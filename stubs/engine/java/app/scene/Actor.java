// Stand-in for the game engine (no OpenGL): a node of the scene graph, drawn with an android.graphics.Canvas.
package app.scene;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import app.graphics.TextureRegion;
import app.graphics.scene.Stage;
import app.graphics.scene.ui.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Position and size are in the coordinates of the actor's stage (screen pixels while the stage is
 * neither scrolled nor scaled), y pointing down.
 *
 * Two flags decide what an actor takes part in: setEnabled(false) hides it (it is neither drawn
 * nor hit), setVisible(false) keeps it drawn but lets touches pass through it to what lies below.
 */
public class Actor
{
    private static final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    protected String name;
    protected float x, y, width, height;
    protected float scaleX = 1f, scaleY = 1f;
    protected boolean enabled = true;
    protected boolean visible = true;
    protected TextureRegion region;
    protected Object userData;
    protected ClickListener clickListener;
    protected Stage stage;
    protected final List<Action> actions = new ArrayList<Action>();

    public Actor()
    {
    }

    public Actor(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public void setBounds(float x, float y, float width, float height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setScale(float scaleX, float scaleY)
    {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX()
    {
        return scaleX;
    }

    public float getScaleY()
    {
        return scaleY;
    }

    /** Shown: an actor that is not enabled is neither drawn nor hit. */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /** Takes touches: an actor that is not visible is still drawn, but touches pass through it. */
    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setRegion(TextureRegion region)
    {
        this.region = region;
    }

    public TextureRegion getRegion()
    {
        return region;
    }

    /** Actors that show text override this; the base actor has none. */
    public void setText(String text)
    {
    }

    public void setUserData(Object userData)
    {
        this.userData = userData;
    }

    public Object getUserData()
    {
        return userData;
    }

    public void setClickListener(ClickListener listener)
    {
        this.clickListener = listener;
    }

    public ClickListener getClickListener()
    {
        return clickListener;
    }

    public Stage getStage()
    {
        return stage;
    }

    /** Set by Stage.addActor and removeActor. */
    public void setStage(Stage stage)
    {
        this.stage = stage;
    }

    /** Takes the actor off its stage. */
    public void remove()
    {
        if (stage != null)
        {
            stage.removeActor(this);
        }
    }

    public void addAction(Action action)
    {
        action.target = this;
        action.setActor(this);
        actions.add(action);
    }

    /** Drops every running action without calling their callbacks. */
    public void clearAnimation()
    {
        List<Action> dropped = new ArrayList<Action>(actions);
        actions.clear();
        for (Action action : dropped)
        {
            action.reset();
        }
    }

    /**
     * Steps every action by delta. An action that reports complete is dropped, its callback is
     * called once, and it is reset.
     */
    public void act(float delta)
    {
        if (actions.isEmpty())
        {
            return;
        }
        for (Action action : new ArrayList<Action>(actions))
        {
            if (!actions.contains(action))
            {
                continue;
            }
            action.act(delta);
            if (action.isComplete())
            {
                actions.remove(action);
                ActionCallback callback = action.getCallback();
                if (callback != null)
                {
                    callback.onActionComplete(action);
                }
                action.reset();
            }
        }
    }

    /** Whether the point, in stage coordinates, falls on this actor and the actor takes touches. */
    public boolean hitTest(float px, float py)
    {
        return enabled && visible && px >= x && px < x + width * scaleX && py >= y && py < y + height * scaleY;
    }

    /** Called by the stage when a touch is pressed and released on this actor. */
    public void click()
    {
        if (clickListener != null)
        {
            clickListener.onClick(this);
        }
    }

    /** Draws the actor's image stretched over its bounds; the canvas is in stage coordinates. */
    public void draw(Canvas canvas)
    {
        if (region == null || region.getTexture() == null)
        {
            return;
        }
        Rect src = new Rect(region.getRegionX(), region.getRegionY(),
                region.getRegionX() + region.getRegionWidth(), region.getRegionY() + region.getRegionHeight());
        canvas.drawBitmap(region.getTexture().getBitmap(), src,
                new RectF(x, y, x + width * scaleX, y + height * scaleY), imagePaint);
    }
}
