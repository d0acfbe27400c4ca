/*
 * A Glide ViewTarget for a ViewGroup that shows the placeholder and error drawables as the group's
 * background. It hands the loaded resource to the subclass through setResource.
 */
package sd.nctr.niletakaful.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class DrawableTarget<Z> extends ViewTarget<ViewGroup, Z> implements Transition.ViewAdapter {
    /**
     * Constructor that wraps the given {@link ViewGroup}.
     *
     * @param view The view to wrap.
     */
    public DrawableTarget(ViewGroup view) {
        super(view);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // The transition is ignored, so the resource is applied at once with no animation.
        setResource(resource);
    }

    /**
     * Subclasses decide how the loaded resource is shown on the wrapped ViewGroup.
     */
    protected abstract void setResource(Z resource);

    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
        super.onLoadStarted(placeholderDrawable);
        // View.setBackground only exists from API 16, so on older devices the background is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(placeholderDrawable);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(errorDrawable);
        }
    }
}
