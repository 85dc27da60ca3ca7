// Stand-in for the game engine (no OpenGL): parameters of one image load.
package engine.assets.params;

public class LoadOptions
{
    /** An already decoded image to use instead of loading one (android.graphics.Bitmap), or null. */
    public Object source;
    /** Scale applied to the decoded image; 0 or 1 keeps its size. */
    public float scale = 1f;
    public int level;
    public int type;
}
