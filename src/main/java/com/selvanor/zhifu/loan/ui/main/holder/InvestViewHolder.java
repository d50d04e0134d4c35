package com.selvanor.zhifu.loan.ui.main.holder;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * 投资列表筛选弹窗（SelectFilterPopup）中一个选项的holder，作为选项view的tag。
 * key names the filter ("loanstatus", "yearrate", "loanmonth"), position is the option's index,
 * cbButton is the filter box that opened the popup and name is the option's text.
 */
public class InvestViewHolder {
    /**
     * The option's own text view, separate from cbButton, which belongs to the filter bar.
     */
    private TextView tvName;
    private String key;
    /**
     * Index within the filter's option list; together with key it identifies the choice.
     */
    private int position;
    private CompoundButton cbButton;
    private String name;

    public TextView getTvName() {
        return tvName;
    }

    public void setTvName(TextView tvName) {
        this.tvName = tvName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CompoundButton getCbButton() {
        return cbButton;
    }

    public void setCbButton(CompoundButton cbButton) {
        this.cbButton = cbButton;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
