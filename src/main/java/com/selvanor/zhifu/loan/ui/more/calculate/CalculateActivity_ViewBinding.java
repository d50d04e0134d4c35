/*
 * Connects CalculateActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id, assigns it to the matching field and wires the calculator
 * and reset buttons to calculate() and reset() through debouncing listeners. unbind reverses this
 * by clearing the fields and removing both click listeners.
 */
package com.selvanor.zhifu.loan.ui.more.calculate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class CalculateActivity_ViewBinding<T extends CalculateActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131755344;
    private View view2131755345;

    @UiThread
    public CalculateActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup fails with the quoted field name if the layout lacks the id or if the view
        // has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.edtNum = Utils.findRequiredViewAsType(source, R.id.editNum, "field 'edtNum'", EditText.class);
        target.edtRate = Utils.findRequiredViewAsType(source, R.id.editRate, "field 'edtRate'", EditText.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'tvTotalNum'", TextView.class);
        target.tvRateNum = Utils.findRequiredViewAsType(source, R.id.rateNum, "field 'tvRateNum'", TextView.class);
        target.spiRepay = Utils.findRequiredViewAsType(source, R.id.spi_repay, "field 'spiRepay'", Spinner.class);
        target.spiTime = Utils.findRequiredViewAsType(source, R.id.spi_time, "field 'spiTime'", Spinner.class);
        View view;
        view = Utils.findRequiredView(source, R.id.calculator, "method 'calculate'");
        view2131755344 = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has cleared, so a quick double tap runs calculate() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calculate();
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'reset'");
        view2131755345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied into a local before super.unbind(), so the fields can still be cleared
        // after the base class finishes its own unbinding.
        T target = this.target;

        super.unbind();
        target.tvTitle = null;
        target.edtNum = null;
        target.edtRate = null;
        target.tvTotalNum = null;
        target.tvRateNum = null;
        target.spiRepay = null;
        target.spiTime = null;

        // Removing the listeners drops their references to the activity.
        view2131755344.setOnClickListener(null);
        view2131755344 = null;
        view2131755345.setOnClickListener(null);
        view2131755345 = null;
    }
}
