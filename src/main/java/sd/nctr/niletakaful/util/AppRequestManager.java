/*
 * A Glide RequestManager whose as method builds AppRequestBuilder instances. The asFile, asBitmap,
 * asDrawable and load overrides call super and cast the result to AppRequestBuilder.
 * setRequestOptions makes sure the stored default options are AppRequestOptions.
 */
package sd.nctr.niletakaful.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public AppRequestBuilder<File> asFile() {
        // This cast and the casts below hold only while the superclass creates its builders
        // through the overridden as method.
        return (AppRequestBuilder<File>) super.asFile();
    }

    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every typed builder starts here, sharing this manager's glide and context fields.
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    public AppRequestBuilder<Drawable> load(File file) {
        return (AppRequestBuilder<Drawable>) super.load(file);
    }

    public AppRequestBuilder<Drawable> load(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }


    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already AppRequestOptions are stored as they are. Plain RequestOptions
        // are merged into a fresh AppRequestOptions with apply, so both branches store the
        // subtype.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }
}
