// Stand-in for the game engine (no OpenGL): where each touch pointer is and how far it last moved.
package framework;

public class Input
{
    private static final int POINTERS = 20;

    private final int[] touchX = new int[POINTERS], touchY = new int[POINTERS];
    private final int[] deltaX = new int[POINTERS], deltaY = new int[POINTERS];

    /** Records a pointer at x, y; moved tells whether it went there from its last place (a drag). */
    void set(int pointer, int x, int y, boolean moved)
    {
        if (pointer < 0 || pointer >= POINTERS)
        {
            return;
        }
        deltaX[pointer] = moved ? x - touchX[pointer] : 0;
        deltaY[pointer] = moved ? y - touchY[pointer] : 0;
        touchX[pointer] = x;
        touchY[pointer] = y;
    }

    public int getTouchX(int pointer)
    {
        return pointer >= 0 && pointer < POINTERS ? touchX[pointer] : 0;
    }

    public int getTouchY(int pointer)
    {
        return pointer >= 0 && pointer < POINTERS ? touchY[pointer] : 0;
    }

    public int getDeltaX(int pointer)
    {
        return pointer >= 0 && pointer < POINTERS ? deltaX[pointer] : 0;
    }

    public int getDeltaY(int pointer)
    {
        return pointer >= 0 && pointer < POINTERS ? deltaY[pointer] : 0;
    }
}
