// Stand-in for the game engine (no OpenGL): a keyed cache of images decoded from the app's drawables.
package engine.assets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import common.ActivityHolder;
import engine.assets.params.LoadOptions;
import engine.graphics.ImageResource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * load() queues an image under a key and finishLoading() decodes the queue; get() hands out an
 * image by key. An image that can't be found is replaced by a small solid placeholder, so get()
 * never returns null and never a zero-sized image.
 */
public class ResourceLoader
{
    private static final String TAG = "ResourceLoader";
    /** Side of the placeholder used for an image that can't be found. */
    public static final int PLACEHOLDER_SIZE = 64;

    private final Map<String, ImageResource> images = new HashMap<String, ImageResource>();
    private final List<Request> queue = new ArrayList<Request>();
    /** Images queued before any engine activity (whose resources hold the drawables) exists. */
    private final Map<String, Request> pending = new HashMap<String, Request>();
    private LoginCallback listener;

    private static class Request
    {
        final String key;
        final String path;
        final int resId;
        final LoadOptions options;

        Request(String key, String path, int resId, LoadOptions options)
        {
            this.key = key;
            this.path = path;
            this.resId = resId;
            this.options = options;
        }
    }

    /**
     * Queues an image: from options.source if it is a Bitmap, else from the file at path if there
     * is one, else from the drawable resId, else from the drawable named like the key.
     */
    public <T> void load(String key, String path, int resId, Class<T> type, LoadOptions options)
    {
        queue.add(new Request(key, path, resId, options));
    }

    /** Decodes every queued image, then tells the listener on the next frame. */
    public void finishLoading()
    {
        for (Request request : new ArrayList<Request>(queue))
        {
            if (ActivityHolder.activity == null)
            {
                images.remove(request.key);
                pending.put(request.key, request);
            }
            else
            {
                images.put(request.key, decode(request));
            }
        }
        queue.clear();
        final LoginCallback callback = listener;
        if (callback == null)
        {
            return;
        }
        if (ActivityHolder.activity != null)
        {
            ActivityHolder.activity.post(new Runnable()
            {
                @Override
                public void run()
                {
                    callback.onLoaded(ResourceLoader.this);
                }
            });
        }
        else
        {
            callback.onLoaded(this);
        }
    }

    /**
     * The image under key; one loaded before an engine activity existed is decoded now, and one
     * never loaded is taken from the drawable of that name.
     */
    public <T> T get(String key, Class<T> type)
    {
        ImageResource image = images.get(key);
        if (image == null)
        {
            Request request = pending.remove(key);
            image = decode(request != null ? request : new Request(key, null, 0, null));
            images.put(key, image);
        }
        return type.cast(image);
    }

    public void unload(String key)
    {
        images.remove(key);
        pending.remove(key);
    }

    public void clear()
    {
        images.clear();
        queue.clear();
        pending.clear();
    }

    public void setListener(LoginCallback listener)
    {
        this.listener = listener;
    }

    private ImageResource decode(Request request)
    {
        Bitmap bitmap = null;
        if (request.options != null && request.options.source instanceof Bitmap)
        {
            bitmap = (Bitmap) request.options.source;
        }
        if (bitmap == null && request.path != null && new File(request.path).isFile())
        {
            bitmap = BitmapFactory.decodeFile(request.path);
        }
        Context context = ActivityHolder.activity;
        if (bitmap == null && context != null)
        {
            Resources res = context.getResources();
            int id = request.resId != 0 ? request.resId
                    : res.getIdentifier(request.key, "drawable", context.getPackageName());
            if (id != 0)
            {
                bitmap = fromDrawable(res.getDrawable(id, null));
            }
        }
        if (bitmap == null)
        {
            Log.w(TAG, "no image for " + request.key + ", using a placeholder");
            bitmap = placeholder(request.key);
        }
        float scale = request.options == null ? 1f : request.options.scale;
        if (scale > 0f && scale != 1f)
        {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return new ImageResource(bitmap);
    }

    private static Bitmap fromDrawable(Drawable drawable)
    {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
        {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0)
            {
                return bitmap;
            }
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : PLACEHOLDER_SIZE;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : PLACEHOLDER_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A small opaque square whose colour follows the key, so different missing images differ. */
    private static Bitmap placeholder(String key)
    {
        Bitmap bitmap = Bitmap.createBitmap(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff000000 | (key == null ? 0x808080 : key.hashCode() & 0xffffff));
        return bitmap;
    }
}
