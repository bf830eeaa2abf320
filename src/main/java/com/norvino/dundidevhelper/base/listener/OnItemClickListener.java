/*
 * Callback for a tapped list row, given the row's view and its adapter position.
 */
package com.norvino.dundidevhelper.base.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
