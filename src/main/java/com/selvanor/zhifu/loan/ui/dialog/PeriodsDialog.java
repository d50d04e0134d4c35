package com.selvanor.zhifu.loan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

/**
 * @ClassName: PeriodsDialog 选择列表弹窗（期限、省市、银行）
 * The list is set up by the caller through lvpird().
 */
public class PeriodsDialog extends Dialog {

    /**
     * Kept as a field so every lvpird() call returns the same list, on which callers set the
     * adapter and listeners.
     */
    private XRecyclerView lvPeriods;

    public PeriodsDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        // The view is set here so lvpird() can be used before show().
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_periods, null);
        lvPeriods = (XRecyclerView) view.findViewById(R.id.lv_periods);
        setContentView(view);
    }

    /**
     * The dialog holds no adapter of its own; all list content comes from the caller.
     */
    public XRecyclerView lvpird() {
        return lvPeriods;
    }
}
