// Stand-in for Play services' OnSuccessListener (play-services-tasks is not on Maven Central).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
