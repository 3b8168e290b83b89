package com.elsabex.pocketchemistry.utils;

import android.view.View;

/**
 * Receives the clicks on the rows of a RecyclerView.
 */
public interface RecyclerViewClickListener {

    /**
     * @param view the clicked row
     * @param position the row's position in the adapter
     */
    void onClick(View view, int position);
}
