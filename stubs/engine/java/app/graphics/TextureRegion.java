// Stand-in for the game engine (no OpenGL): a rectangle of a texture.
package app.graphics;

import engine.graphics.ImageResource;

public class TextureRegion
{
    private final ImageResource texture;
    private final int x, y, width, height;

    public TextureRegion(ImageResource texture, int x, int y, int width, int height)
    {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public ImageResource getTexture()
    {
        return texture;
    }

    public int getRegionX()
    {
        return x;
    }

    public int getRegionY()
    {
        return y;
    }

    public int getRegionWidth()
    {
        return width;
    }

    public int getRegionHeight()
    {
        return height;
    }
}
