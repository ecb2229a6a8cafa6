package com.vallanex.storyphone.control.adapter;

import android.widget.CheckedTextView;
import android.widget.TextView;

/**
 * Keeps a row's two child views in the row's tag, so rebinds skip findViewById.
 */
final class SortAdapter$ViewHolder {
    // ~ Fields ===========================================================
    CheckedTextView nameView;     // 城市名
    public TextView letterView;   // 首字母
    SortAdapter$ViewHolder() {

    }
}
