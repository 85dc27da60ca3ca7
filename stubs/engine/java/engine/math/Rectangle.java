// Stand-in for the game engine (no OpenGL): a plain float rectangle.
package engine.math;

public class Rectangle
{
    public float x, y, width, height;

    public Rectangle()
    {
    }

    public Rectangle(float x, float y, float width, float height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean contains(float px, float py)
    {
        return px >= x && px < x + width && py >= y && py < y + height;
    }
}
