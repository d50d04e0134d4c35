/*
 * Binds a list of VIP loan items into RecyclerView rows that show title, amount, term, repayment
 * style, annual rate plus any extra rate, a source icon and a live status area, and opens the
 * detail screen when a row is tapped. The status area depends on the item's wait status and
 * funding ratio: a countdown to bid start, a publish time that becomes that countdown once the
 * remaining time falls into the pre-publish window, or a progress ring or status label. Countdowns
 * share one clock, recLen, which a background thread advances by one each second through a
 * Handler. Timers are kept per row in two maps keyed by the row's time TextView, cancelled when
 * that row is bound again, and stopped together by cancelAllTimers. A finished countdown calls the
 * registered update listener.
 */
package com.selvanor.zhifu.loan.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.VipListItem;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailActivity;
import com.selvanor.zhifu.loan.utils.LoanCountDownTimerUtils;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.progress.DonutProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.ViewHolder> {
    private int lastType;
    boolean last=true;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<VipListItem> arrays;
    private FinalBitmap fb;
    private int screenHeight;
    private String flag = "";
    /**
     * Seconds counted by the handler since this adapter's ticker thread started; rows subtract it
     * from the item's dtime, so items bound at different moments still count down to the same
     * instant.
     */
    public int recLen = 0;
    /**
     * Active start countdowns, one per row, keyed by that row's time TextView; because view
     * holders are recycled, the key identifies the on-screen slot, not the item.
     */
    private Map<TextView,LoanCountDownTimerUtils> leftTimeMap;

    /**
     * Each instance starts its own ticker thread here, since the thread field is null on a new
     * object; field initializers such as handler have already run, so the thread's first message
     * has a receiver.
     */
    public VipListAdapter(Context context, ArrayList<VipListItem> arrays) {
        leftTimeMap = new HashMap<TextView,LoanCountDownTimerUtils>();
        this.context = context;
        this.arrays = arrays;
        inflater = LayoutInflater.from(context);
        if(thread ==null){
            thread=new Thread(new MyThread());
            thread.start();
        }
    }

    /**
     * Same setup as the two-argument constructor, also storing flag.
     */
    public VipListAdapter(Context context, ArrayList<VipListItem> arrays,String flag){
        leftTimeMap = new HashMap<TextView,LoanCountDownTimerUtils>();
        this.context = context;
        this.arrays = arrays;
        this.flag = flag;
        inflater = LayoutInflater.from(context);
        // recLen advances whatever the flag, so a rebound row shows the time still left.
        if(thread ==null){
            thread=new Thread(new MyThread());
            thread.start();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view=inflater.inflate(R.layout.item_item_home,null);
        return new ViewHolder(view);
    }

    /**
     * Looks up each child view once when the holder is created, so later binds only set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView loanmoney;
        TextView loanmonth;
        TextView payType;
        TextView yearrate;
        TextView tvBondTitle;
        ImageView newCar;
        TextView remaintime;
        DonutProgress bar;
        ImageView addInterest;
        View itemHome;
        TextView tvStatusName;
        TextView tvPublish;
        private ImageView imgAlarm;
        private View state_time;
        private TextView timeTtem;
        ImageView ivSource;
        private ImageView inviteTag;

        public ViewHolder(View view) {
            super(view);
            newCar = (ImageView) view.findViewById(R.id.item_item_home_new);
            timeTtem = (TextView) view.findViewById(R.id.tv_time_item);
            title = (TextView) view.findViewById(R.id.item_item_label);
            loanmoney = (TextView) view.findViewById(R.id.item_item_home_jine);
            loanmonth = (TextView) view.findViewById(R.id.item_item_home_qixian);
            payType = (TextView) view.findViewById(R.id.item_item_home_type);
            yearrate = (TextView) view.findViewById(R.id.item_item_home_lilv);
            state_time = view.findViewById(R.id.ll_invest_state_time);
            imgAlarm = (ImageView) view.findViewById(R.id.img_alarm);
            bar = (DonutProgress) view.findViewById(R.id.item_item_home_progressbar);
            remaintime = (TextView) view.findViewById(R.id.txt_item_item_home_remaintime);
            itemHome = view.findViewById(R.id.rl_item_home);
            addInterest = (ImageView) view.findViewById(R.id.item_item_add_interest);
            //债券号码
            tvBondTitle = (TextView) view.findViewById(R.id.tv_home_bond_title);
            tvStatusName = (TextView) view.findViewById(R.id.tv_status_progress_invest);
            tvPublish = (TextView) view.findViewById(R.id.tv_publish);
            ivSource = (ImageView) view.findViewById(R.id.iv_source);
            inviteTag = (ImageView) view.findViewById(R.id.invite_img_tag);
        }
    }

    /**
     * Called when any row's start countdown finishes; when unset, a finished countdown does
     * nothing further.
     */
    UpdateListListnenr updateListListnenr;
    public void setOnUpdateListnenr(UpdateListListnenr updateListListnenr){
        this.updateListListnenr=updateListListnenr;
    }

    public interface UpdateListListnenr{
        void onUpdate();
    }

    @Override
    public int getItemCount() {
        return arrays.size();
    }
    /**
     * Ticker thread started by the constructor; it posts one message per second to handler.
     */
    public Thread thread;
    /**
     * Volatile so the ticker thread sees the false written by cancelAllTimers on another thread
     * and leaves its loop.
     */
    private volatile boolean isTicking = true;

    /**
     * Fills one row from arrays at position; before choosing the status view it cancels any timers
     * left on this holder from an earlier item, so a recycled row never runs two countdowns into
     * the same TextView.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.inviteTag.setVisibility(View.VISIBLE); //随心约标识
        final VipListItem carInfo=arrays.get(position);
        final int dtime3 =carInfo.getDtime();
        // The listener captures position at bind time, so the bounds check guards against the list
        // having shrunk since; the extra rate comes from the captured item while loansn and flag
        // are reread from the list.
        viewHolder.itemHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情界面,安全起见加if
                if (arrays.size() > 0 && (position >= 0 && position < arrays.size())) {
                    Intent page = new Intent(context,
                            InvestDetailActivity.class);
                    page.putExtra("loansn", arrays.get(position).getLoansn());
                    page.putExtra("flag", String.valueOf(arrays.get(position).getFlag()));
                    page.putExtra("Extrarate",carInfo.getExtrarate());
                    page.putExtra("initFlag","vip");
                    context.startActivity(page);

                }

            }

        });
        //图标
        if(carInfo.getiInvestmentType() == 1){
            viewHolder.ivSource.setImageResource(R.drawable.web); //PC
            viewHolder.ivSource.setVisibility(View.VISIBLE);
        }else if(carInfo.getiInvestmentType() == 2){
            viewHolder.ivSource.setImageResource(R.drawable.auto); //自动
            viewHolder.ivSource.setVisibility(View.VISIBLE);
        }else if(carInfo.getiInvestmentType() == 3){
            viewHolder.ivSource.setImageResource(R.drawable.appyidong); //移动
            viewHolder.ivSource.setVisibility(View.VISIBLE);
        }else if(carInfo.getiInvestmentType() == 0){
            viewHolder.ivSource.setVisibility(View.GONE); // 不显示
        }else if(carInfo.getiInvestmentType() == 4){ //手动投标
            viewHolder.ivSource.setVisibility(View.VISIBLE);
            viewHolder.ivSource.setImageResource(R.drawable.manual_icon);
        }
        viewHolder.title.setText(carInfo.getTitle());
        viewHolder.loanmoney.setText(carInfo.getLoanmoney()+" 元");
        viewHolder.loanmonth.setText(carInfo.getMsg());
        viewHolder.payType.setText(carInfo.getRepayment().toString());
        // Only the first repayment name gets the yellow style; every other value, including the
        // second named one, gets the app-colour red tab.
        if("付息还本".equals(carInfo.getRepayment())){
            viewHolder.payType.setTextColor(context.getResources().getColor(R.color.repayment_type_yellow));
            viewHolder.payType.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_invest_list_tab));
        }else if ("等额本息".equals(carInfo.getRepayment())){
            viewHolder.payType.setTextColor(context.getResources().getColor(R.color.appcolor));
            viewHolder.payType.setBackground(context.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
        }else{
            viewHolder.payType.setTextColor(context.getResources().getColor(R.color.appcolor));
            viewHolder.payType.setBackground(context.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
        }


        // This text is replaced below by the formatted rate, with or without the extra rate.
        viewHolder.yearrate.setText(carInfo.getYearrate() + "%");

        if (carInfo.getFlag() == 1) {//flag=1显示加息标识

            viewHolder.addInterest.setVisibility(View.VISIBLE);

        } else {

            viewHolder.addInterest.setVisibility(View.GONE);

        }

        //有加息利率时显示标签及加息后的利率
        if (carInfo.getExtrarate().floatValue()!=0.0) {

            // With a nonzero extra rate the row shows the rate badge and both rates, as base, then
            // "%+", then extra, then "%".
            viewHolder.newCar.setImageResource(R.drawable.home_product_new2);
            viewHolder.yearrate.setText(Tools.doubleTrans(carInfo.getYearrate().floatValue())+ "%+" + Tools.doubleTrans(carInfo.getExtrarate().floatValue()) + "%");
        } else {

            viewHolder.yearrate.setText(Tools.doubleTrans(carInfo.getYearrate().floatValue()) + "%");
        }

        final int jindu =carInfo.getRatio();
        // Removing rather than only reading the old timers keeps each map holding just the timers
        // whose rows still show them.
        LoanCountDownTimerUtils oldTimer = leftTimeMap.remove(viewHolder.timeTtem);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        CountDownTimer oldWaitTimer = waitTimerMap.remove(viewHolder.timeTtem);
        if (oldWaitTimer != null) {
            oldWaitTimer.cancel();
        }
        // Wait status 1 means bidding has not started: count down the item's dtime minus the
        // seconds already ticked since the adapter was made.
        if (carInfo.getWaitstatus() == 1) {
            viewHolder.tvStatusName.setVisibility(View.GONE); //完成,抢完
            viewHolder.bar.setVisibility(View.GONE);
            viewHolder.state_time.setVisibility(View.VISIBLE);
            viewHolder.imgAlarm.setImageResource(R.drawable.alarm);
            viewHolder.tvPublish.setText("倒计时");

            //dtime为投标开始时间的倒计时
            int dtime1 =carInfo.getDtime();
            // For example, dtime 125 bound when recLen is 5 starts a 120-second countdown.
            int dtime =dtime1-recLen;
            setRemainTimeByStatus(dtime,viewHolder);

        } else if (carInfo.getWaitstatus() == 2) {
            viewHolder.tvStatusName.setVisibility(View.GONE);
            viewHolder.bar.setVisibility(View.GONE);
            viewHolder.state_time.setVisibility(View.VISIBLE);
            viewHolder.imgAlarm.setImageResource(R.drawable.qiangbiao);

            // Wait status 2 shows the publish time until the start falls within the item's
            // pre-publish window.
            viewHolder.timeTtem.setText(carInfo.getPtime());
            viewHolder.tvPublish.setText("发布时间");

            // The remaining time is recomputed on every tick. The ticker is stored per row and
            // cancelled when the row is bound again or once it has switched to the countdown.
            CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int left = dtime3 - recLen;
                    // waittime is in minutes. Example: dtime 1000 and waittime 10 switch the row
                    // when left reaches 600, that is once recLen reaches 400, and the countdown
                    // then starts from 600 seconds.
                    if (left <= carInfo.getWaittime() * 60) { //到达预发布时间时切换为倒计时
                        cancel();
                        viewHolder.tvStatusName.setVisibility(View.GONE);
                        viewHolder.bar.setVisibility(View.GONE);
                        viewHolder.state_time.setVisibility(View.VISIBLE);
                        viewHolder.imgAlarm.setImageResource(R.drawable.alarm);
                        viewHolder.tvPublish.setText("倒计时");
                        setRemainTimeByStatus(left, viewHolder);
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            timer.start();
            // Stored under the same key the next bind removes, so this ticker stops if the holder
            // is reused for another item.
            waitTimerMap.put(viewHolder.timeTtem, timer);


        } else if (carInfo.getDtime() > 0&&carInfo.getWaitstatus() == 1) { //判断投标时间是否大于0
            viewHolder.tvStatusName.setVisibility(View.GONE); //完成,抢完
            viewHolder.bar.setVisibility(View.GONE);
            viewHolder.state_time.setVisibility(View.VISIBLE);
            viewHolder.imgAlarm.setImageResource(R.drawable.alarm);
            viewHolder.tvPublish.setText("倒计时");

            //dtime为投标开始时间的倒计时
            int dtime1 =carInfo.getDtime();
            int dtime =dtime1-recLen;
            setRemainTimeByStatus(dtime, viewHolder);


        } else if (jindu >= 100) { // 100% 满标
            // A full ratio hides the timer and ring and shows only the status name, coloured
            // below.
            viewHolder.state_time.setVisibility(View.GONE);
            viewHolder.bar.setVisibility(View.GONE);
            viewHolder.tvStatusName.setVisibility(View.VISIBLE); //显示状态名称

        } else if(0<jindu && jindu<100){ //正在招标中...

            // Ratios from 1 to 99 here, and zero or negative ratios in the last branch, both draw
            // the progress ring with the ratio as its value and label.
            viewHolder.state_time.setVisibility(View.GONE);
            viewHolder.tvStatusName.setVisibility(View.GONE);
            viewHolder.bar.setVisibility(View.VISIBLE);
            viewHolder.bar.setDonut_progress(String.valueOf(jindu));
            viewHolder.bar.setText(String.valueOf(jindu) + "%");

        }else{ //正在招标中.....

            viewHolder.state_time.setVisibility(View.GONE);
            viewHolder.tvStatusName.setVisibility(View.GONE);
            viewHolder.bar.setVisibility(View.VISIBLE);
            viewHolder.bar.setDonut_progress(String.valueOf(jindu));
            viewHolder.bar.setText(String.valueOf(jindu) + "%");
        }
        //状态
        if ("还款中".equals(carInfo.getStatusname())) {
            // Only the repaying status gets the notice colour; any other status is grey.
            viewHolder.tvStatusName.setTextColor(context.getResources().getColor(R.color.colorTextNotice));
        } else {
            viewHolder.tvStatusName.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
        }
        viewHolder.tvStatusName.setText(carInfo.getStatusname());

    }


    /**
     * Replaces this row's start countdown with a new one of time seconds; LoanCountDownTimerUtils
     * is given milliseconds, a 1000 ms step and the row's time TextView.
     */
    private void setRemainTimeByStatus(long time,ViewHolder viewHolder){
        LoanCountDownTimerUtils tc = leftTimeMap.get(viewHolder.timeTtem);
        if(tc!=null){
            tc.cancel();
        }

        mLoanTimer = new LoanCountDownTimerUtils(viewHolder.timeTtem, time * 1000, 1000,"investDetails");
        mLoanTimer.start();
        leftTimeMap.put(viewHolder.timeTtem, mLoanTimer);
        // When this countdown finishes, the update listener is called if one is set.
        mLoanTimer.setOnFinsihListener(new LoanCountDownTimerUtils.OnFinsihListener() {
            @Override
            public void onFinsh() {
                if(updateListListnenr!=null){
                    updateListListnenr.onUpdate();
                }
            }
        });

    }

    /**
     * Holds only the most recently created countdown; the per-row timers are tracked in
     * leftTimeMap.
     */
    private LoanCountDownTimerUtils mLoanTimer;

    /**
     * Pre-publish tickers keyed by the row's time TextView, cancelled when the row is bound again.
     */
    private Map<TextView,CountDownTimer> waitTimerMap = new HashMap<TextView,CountDownTimer>();

    /**
     * Cancels every row's countdown and stops the ticking thread, for a list that is closed or
     * replaced.
     */
    public void cancelAllTimers() {
        // Both maps are cleared after cancelling, so a later bind finds no stale timers to cancel.
        for (LoanCountDownTimerUtils timer : leftTimeMap.values()) {
            timer.cancel();
        }
        leftTimeMap.clear();
        for (CountDownTimer timer : waitTimerMap.values()) {
            timer.cancel();
        }
        waitTimerMap.clear();
        // The ticker thread sees this only after its current sleep, so one more tick may still
        // reach recLen; nothing in this class sets isTicking back to true, so the clock does not
        // restart.
        isTicking = false;
    }

    public class MyThread implements Runnable {
        @Override
        public void run() {
            // The loop runs until cancelAllTimers or an interrupt stops it.
            while (isTicking) {
                try {
                    // Sleeps before posting, so the first tick arrives one second after the thread
                    // starts.
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that constructs the adapter, and the ticker thread never changes recLen itself.
     */
    final Handler handler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only message code 1 advances the clock; any other code goes straight to the
                    // default handling.
                    recLen++;
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
