/*
 * Shows one frequently asked question. initData copies the "title" and "content" intent extras
 * into the two text views and sets the fixed header text.
 */
package com.selvanor.zhifu.loan.ui.more.problem;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;

/*
         *常见问题
         */
public class FrequentlyquestionActivity extends BaseSimpleActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    private String ptitle;
    private String pcontent;

    @BindView(R.id.main_header_tv_text)
    TextView tv_title;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_usually_problem_detail);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ptitle = intent.getStringExtra("title");
        pcontent = intent.getStringExtra("content");
        // Both extras must be present. If one is missing, getStringExtra returns null and the
        // toString call throws. ProblemAdapter always puts both keys.
        title.setText(ptitle.toString());
        content.setText(pcontent.toString());
        tv_title.setText("常见问题");


    }

}
