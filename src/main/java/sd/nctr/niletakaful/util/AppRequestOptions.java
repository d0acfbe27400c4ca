/*
 * Subclasses Glide's RequestOptions so every builder method returns AppRequestOptions, which keeps
 * chains such as new AppRequestOptions().centerCrop().placeholder(id) typed. Each override calls
 * super and casts the result, except lock, which returns this. The casts hold only while super
 * returns this instance or a copy of the same runtime class. AppRequestManager relies on apply
 * here to turn plain RequestOptions into this type.
 */
package sd.nctr.niletakaful.util;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    public AppRequestOptions circleCrop() {
        // Crops the image to a circle; with centerCrop, fitCenter and centerInside it sets the
        // scaling or transformation used when decoding.
        return (AppRequestOptions) super.circleCrop();
    }

    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Glide rejects multipliers outside 0 to 1; 0.5 loads the image at half the target view's
        // width and height.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    public AppRequestOptions placeholder(int value) {
        return (AppRequestOptions) super.placeholder(value);
    }

    public AppRequestOptions skipMemoryCache(boolean enabled) {
        // Passing true makes the request bypass Glide's in-memory cache while still using the disk
        // cache strategy.
        return (AppRequestOptions) super.skipMemoryCache(enabled);
    }

    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width and height are in pixels and replace the size Glide would otherwise measure from
        // the target.
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    public AppRequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    public <T> AppRequestOptions set(Option<T> option, T value) {
        return (AppRequestOptions) super.set(option, value);
    }

    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    public AppRequestOptions apply(RequestOptions other) {
        // Copies the values set on other into this instance, so options set on other override
        // those already here.
        return (AppRequestOptions) super.apply(other);
    }

    public AppRequestOptions lock() {
        // Glide refuses further changes to a locked instance, so callers must clone it to get a
        // modifiable copy.
        super.lock();
        return this;
    }

    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    public AppRequestOptions dontAnimate() {
        // Turns off the transition animation when the loaded resource is shown.
        return (AppRequestOptions) super.dontAnimate();
    }

    public AppRequestOptions useAnimationPool(boolean b) {
        return (AppRequestOptions) super.useAnimationPool(b);
    }

    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }
}
