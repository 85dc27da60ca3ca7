// Stand-in for the game engine (no OpenGL): a 2-D point (map tile or pixel position).
package engine.math;

import java.io.Serializable;

public class CityMarker implements Serializable
{
    private static final long serialVersionUID = 1L;

    public float x, y;

    public CityMarker()
    {
    }

    public CityMarker(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public CityMarker set(float x, float y)
    {
        this.x = x;
        this.y = y;
        return this;
    }

    public CityMarker set(CityMarker other)
    {
        return set(other.x, other.y);
    }

    public static float distance(float x1, float y1, float x2, float y2)
    {
        float dx = x2 - x1, dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public String toString()
    {
        return "[" + x + ":" + y + "]";
    }
}
