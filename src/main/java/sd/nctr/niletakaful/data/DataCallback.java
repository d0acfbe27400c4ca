package sd.nctr.niletakaful.data;

import android.support.design.widget.Snackbar;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.remote.OpResult;

/**
 * Adapts the two-method result callback into three hooks: completion, data delivery and the view
 * on which errors are shown.
 */
public abstract class DataCallback<T> implements TakafulDataSource.OpResultCallback<T> {

    public abstract void onRequestComplete();

    public abstract void onDataReceived(T data);

    public abstract View getView();

    @Override
    public void onSuccess(OpResult opResult, T data) {
        Intrinsics.checkParameterIsNotNull(opResult, "opResult");
        // Completion runs before the data is handed over, so hooks that hide progress see that
        // first; it runs on error too.
        onRequestComplete();
        onDataReceived(data);
    }

    @Override
    public void onError(OpResult opResult) {
        Intrinsics.checkParameterIsNotNull(opResult, "opResult");
        onRequestComplete();
        // Errors appear only as a short Snackbar on getView(), so that view must still be attached
        // when the request fails.
        Snackbar.make(getView(), opResult.getCode().localize(getView().getContext()), Snackbar.LENGTH_SHORT).show();
    }
}
