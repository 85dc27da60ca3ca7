// Stand-in for the game engine (no OpenGL): math helpers.
package engine.math;

import java.util.Random;

public final class MathUtils
{
    private static final Random random = new Random();

    private MathUtils()
    {
    }

    /** A random float in [start, end). */
    public static float random(float start, float end)
    {
        return start + random.nextFloat() * (end - start);
    }
}
