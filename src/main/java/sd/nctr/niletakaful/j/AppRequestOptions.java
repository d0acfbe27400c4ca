package sd.nctr.niletakaful.j;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override keeps the base behaviour but narrows the return type, so chained calls stay
 * AppRequestOptions. The casts hold because Glide's option methods return either this instance or
 * a clone of it.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    public AppRequestOptions a() {
        return (AppRequestOptions) super.a();
    }

    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    public AppRequestOptions a(int value) {
        return (AppRequestOptions) super.a(value);
    }

    public AppRequestOptions a(boolean enabled) {
        return (AppRequestOptions) super.a(enabled);
    }

    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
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

    public AppRequestOptions a(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    public AppRequestOptions apply(RequestOptions other) {
        return (AppRequestOptions) super.apply(other);
    }

    /**
     * Returns this whatever the base method returns.
     */
    public AppRequestOptions K() {
        super.K();
        return this;
    }

    public AppRequestOptions L() {
        return (AppRequestOptions) super.L();
    }

    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    public AppRequestOptions b(boolean b) {
        return (AppRequestOptions) super.b(b);
    }

    /**
     * The clone keeps the subclass type, which lets the casts above succeed on auto-cloned
     * options.
     */
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }
}
