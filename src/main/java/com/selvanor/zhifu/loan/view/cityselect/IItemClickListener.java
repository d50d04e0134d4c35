/*
 * Callback for a tap on an adapter row, passing the row's item and its position.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.view.View;

public interface IItemClickListener<T> {
    void onClick(View view, T item, int position);
}
