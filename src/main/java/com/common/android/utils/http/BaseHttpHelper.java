package com.common.android.utils.http;

/**
 * Base of the request helpers. Callers report transport statuses through their result objects:
 * 1 a response arrived, 2 / 3 the request failed (see each helper for which is "no network").
 */
public class BaseHttpHelper {

    public interface ICallback<T> {
        /**
         * @param success true when a response arrived, false when the request failed
         */
        void onResult(boolean success, T t);
    }
}
