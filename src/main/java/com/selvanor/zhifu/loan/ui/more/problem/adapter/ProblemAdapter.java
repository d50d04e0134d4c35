/*
 * Adapts a list of FrequentlyQuestions to a RecyclerView. Each row shows the question title, and
 * tapping it opens FrequentlyquestionActivity with that item's title and content as extras. The
 * constructor stores the given list reference in datas, so item count, binding and clicks all read
 * the list's current contents. Rows are inflated from the layout id passed in, which must contain
 * the two ids the ViewHolder looks up.
 */
package com.selvanor.zhifu.loan.ui.more.problem.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.ui.more.problem.FrequentlyquestionActivity;
import com.selvanor.zhifu.loan.utils.ScreenUtils;

import java.util.List;

public class ProblemAdapter  extends RecyclerView.Adapter<ProblemAdapter.ViewHolder> {
    /**
     * Must be non-null before the RecyclerView asks for the count, because getItemCount calls size
     * on it directly.
     */
    public List<FrequentlyQuestions> datas = null;
    private final Context context;
    private final int itemLayout;
    private final int mScreenWidth;
    private final int mScreenHeight;

    public ProblemAdapter(Context context, List<FrequentlyQuestions> data, int itemLayout) {
        this.datas = data;
        this.context = context;
        this.itemLayout = itemLayout;
        this.mScreenWidth = ScreenUtils.getScreenWidth(context);
        this.mScreenHeight = ScreenUtils.getScreenHeight(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params without attaching;
        // the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(itemLayout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrequentlyQuestions frequentlyQuestions = datas.get(position);
        holder.problem_tv.setText(frequentlyQuestions.getTitle());
        // A new listener is created on every bind and remembers the position bound at that time.
        holder.ll_problem.setOnClickListener(new Myproblem(position));

    }
    class Myproblem implements View.OnClickListener {
        private int position;

        public Myproblem(int positon) {
            this.position = positon;
        }

        @Override
        public void onClick(View v) {
            // The item is fetched at click time using the remembered position. For example,
            // tapping the row bound at position 2 sends the third item's title and content.
            FrequentlyQuestions frequentlyquestions = datas.get(position);
            Intent intent = new Intent();
            intent.setClass(context, FrequentlyquestionActivity.class);
            // These keys must match the ones FrequentlyquestionActivity reads with getStringExtra.
            intent.putExtra("title",frequentlyquestions.getTitle());
            intent.putExtra("content", frequentlyquestions.getContent());
            context.startActivity(intent);
        }
    }
    /**
     * Looks up the title view and click target once per inflated row, so binding only sets text
     * and a listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView problem_tv;
        private View ll_problem;

        public ViewHolder(View itemView) {
            super(itemView);
            problem_tv = (TextView) itemView.findViewById(R.id.usually_problem_item_tv);
            // The whole-row container is the click target, not just the text.
            ll_problem = itemView.findViewById(R.id.ll_problem);

        }
    }
}
