/*
 * Extends the base activity binding with three TextViews of FrequentlyquestionActivity: a title,
 * the content and the header title. The base binding's constructor runs first.
 */
package com.selvanor.zhifu.loan.ui.more.problem;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

/**
 * Binds FrequentlyquestionActivity's views and click handlers by id; a missing id throws during binding.
 */
public class FrequentlyquestionActivity_ViewBinding<T extends FrequentlyquestionActivity> extends BaseSimpleActivity_ViewBinding<T> {

    @UiThread
    public FrequentlyquestionActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so these fields are cleared on the
        // same instance whatever the base unbind does with its own reference.
        T target = this.target;

        super.unbind();
        target.title = null;
        target.content = null;
        target.tv_title = null;
    }
}
