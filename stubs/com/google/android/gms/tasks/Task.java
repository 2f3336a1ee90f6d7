/** Stand-in for Google Play services' Task: an already-finished result or failure. */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        // Gives null on failure, where Play services' getResult throws RuntimeExecutionException.
        return result;
    }

    /** Reports on the main looper. */
    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        final Task<T> self = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(self);
            }
        });
        return this;
    }
}
