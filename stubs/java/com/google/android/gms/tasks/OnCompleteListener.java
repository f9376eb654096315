// Stand-in for the Play services Tasks interface of the same name: not the real library; only the members this app calls.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
