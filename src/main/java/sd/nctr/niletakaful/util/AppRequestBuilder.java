/*
 * Subclasses Glide's RequestBuilder only to narrow the return types of apply, load and clone to
 * AppRequestBuilder, so chained calls keep the subtype. Most overrides call super for its side
 * effect and return this, while load(Integer) and clone cast super's result. The package-private
 * constructor is used by AppRequestManager.as in the same package.
 */
package sd.nctr.niletakaful.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        super.apply(requestOptions);
        return this;
    }

    public AppRequestBuilder<TranscodeType> load(String model) {
        super.load(model);
        return this;
    }

    public AppRequestBuilder<TranscodeType> load(File model) {
        super.load(model);
        return this;
    }

    public AppRequestBuilder<TranscodeType> load(Integer model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    public AppRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    public AppRequestBuilder<TranscodeType> clone() {
        // The cast holds only while the superclass clone keeps the runtime class
        // AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

}
