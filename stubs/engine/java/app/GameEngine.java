// Stand-in for the game engine (no OpenGL): a screen of the game, driven by the ScreenRouter.
package app;

/**
 * The engine calls these on the screen at the top of the ScreenRouter's stack, on the frame
 * (render) thread. The names are the ones the game's screens implement; each comment says what
 * the engine calls it for.
 */
public interface GameEngine
{
    /** Every frame: acts and draws the screen's stages. */
    void update(float delta);

    /** A key produced a character. */
    boolean onCharTyped(char character);

    /** A pressed touch moved (drag) to x, y. */
    boolean onTouchDown(int x, int y, int pointer);

    /** A touch was pressed at x, y. */
    boolean onTouchMove(int x, int y, int pointer, int button);

    /** A touch was released at x, y. */
    boolean onTouchEvent(int x, int y, int pointer, int button);

    /** A key was pressed (4 is BACK). */
    boolean onKeyDown(int keyCode);

    /** A key was released. */
    boolean onKeyUp(int keyCode);

    /** The view was resized to width x height. */
    void onTouchUp(int width, int height);

    /** The screen became the top of the stack. */
    void onShow();

    /** The screen stopped being the top of the stack. */
    void onHide();

    /** The activity resumed. */
    void onActive();

    /** The activity paused. */
    void onInactive();

    /** The screen was taken off the stack for good: it releases what it holds. */
    void onDestroy();
}
