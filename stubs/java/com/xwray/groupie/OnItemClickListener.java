// Stand-in for groupie's OnItemClickListener (com.xwray.groupie, not served). The raw Item lets
// Kotlin callers override it with Item<ViewHolder> as well as with Item<*>.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    @SuppressWarnings("rawtypes")
    void onItemClick(@NonNull Item item, @NonNull View view);
}
