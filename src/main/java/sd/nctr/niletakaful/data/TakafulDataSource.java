/*
 * Declares two result callbacks: each reports failure with an OpResult, and success with an
 * OpResult plus, for one of them, typed data.
 */
package sd.nctr.niletakaful.data;

import sd.nctr.niletakaful.data.remote.OpResult;

public interface TakafulDataSource {

    interface OpResultCallback<T> {

        void onError(OpResult opResult);

        void onSuccess(OpResult opResult, T data);
    }

    interface OpResultCallbackNoData {

        void onError(OpResult opResult);

        void onSuccess(OpResult opResult);
    }
}
