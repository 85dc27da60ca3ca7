// Stand-in for the game engine (no OpenGL): the game's stack of screens.
package app;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the game's own router. The engine activity calls create() once, then render()
 * every frame and the input methods for each queued event; all of them go to the top screen.
 */
public abstract class ScreenRouter
{
    private final List<GameEngine> screens = new ArrayList<GameEngine>();

    /** Builds the first screen; called once by BaseActivity.initialize. */
    public abstract void create();

    /** Puts screen to on top of from (the screen showing now, or null for the first one). */
    public void show(GameEngine from, GameEngine to)
    {
        GameEngine top = getCurrentScreen();
        if (top != null)
        {
            top.onHide();
        }
        screens.add(to);
        to.onShow();
    }

    /** Takes the top screen off for good; the one below it shows again. */
    public void finishScreen()
    {
        if (screens.isEmpty())
        {
            return;
        }
        GameEngine top = screens.remove(screens.size() - 1);
        top.onHide();
        top.onDestroy();
        GameEngine below = getCurrentScreen();
        if (below != null)
        {
            below.onShow();
        }
    }

    public GameEngine getCurrentScreen()
    {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** The screen at index from the bottom of the stack, or null. */
    public GameEngine getScreen(int index)
    {
        return index >= 0 && index < screens.size() ? screens.get(index) : null;
    }

    public void render(float delta)
    {
        GameEngine top = getCurrentScreen();
        if (top != null)
        {
            top.update(delta);
        }
    }

    public void resize(int width, int height)
    {
        GameEngine top = getCurrentScreen();
        if (top != null)
        {
            top.onTouchUp(width, height);
        }
    }

    public void pause()
    {
        GameEngine top = getCurrentScreen();
        if (top != null)
        {
            top.onInactive();
        }
    }

    public void resume()
    {
        GameEngine top = getCurrentScreen();
        if (top != null)
        {
            top.onActive();
        }
    }

    public boolean touchDown(int x, int y, int pointer, int button)
    {
        GameEngine top = getCurrentScreen();
        return top != null && top.onTouchMove(x, y, pointer, button);
    }

    public boolean touchDragged(int x, int y, int pointer)
    {
        GameEngine top = getCurrentScreen();
        return top != null && top.onTouchDown(x, y, pointer);
    }

    public boolean touchUp(int x, int y, int pointer, int button)
    {
        GameEngine top = getCurrentScreen();
        return top != null && top.onTouchEvent(x, y, pointer, button);
    }

    public boolean keyDown(int keyCode)
    {
        GameEngine top = getCurrentScreen();
        return top != null && top.onKeyDown(keyCode);
    }

    public boolean keyUp(int keyCode)
    {
        GameEngine top = getCurrentScreen();
        return top != null && top.onKeyUp(keyCode);
    }

    public boolean keyTyped(char character)
    {
        GameEngine top = getCurrentScreen();
        return top != null && top.onCharTyped(character);
    }
}
