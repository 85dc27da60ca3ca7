// Stand-in for the game engine (no OpenGL): told when a set of queued images has finished loading.
package engine.assets;

public interface LoginCallback
{
    /** Runs on the frame (render) thread after ResourceLoader.finishLoading(). */
    void onLoaded(ResourceLoader loader);
}
