/*
 * Binds car-loan rows for a RecyclerView from a list of CarInfo and picks one status widget per
 * row from waitstatus and ratio: a countdown, a publish time that later turns into a countdown, a
 * status name, or a progress donut. A background thread posts a message each second, and the
 * handler bumps recLen on the creating thread, so every binding can subtract recLen from the
 * item's dtime to get the seconds still left. Timers are kept per row in two maps keyed by the
 * row's time TextView, so a recycled holder cancels its old timers before new ones start. When a
 * countdown ends the adapter calls the UpdateListListnenr, and cancelAllTimers stops every timer
 * and lets the ticking thread end.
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
import com.selvanor.zhifu.loan.bean.CarInfo;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailActivity;
import com.selvanor.zhifu.loan.utils.LoanCountDownTimerUtils;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.progress.DonutProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 汽车金融（普通标）列表的adapter，首页和投资列表共用。Each row shows rate, amount, term,
 * repayment type, a source icon and one of three status widgets: a countdown to the start of
 * bidding, a progress donut or a status name. A countdown that ends asks the listener to reload.
 */
public class InvestAdapter extends RecyclerView.Adapter<InvestAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read on every bind and again inside click handlers, so the list can change between binding
     * and a click; onClick checks the position against the current size for that reason.
     */
    private ArrayList<CarInfo> arrays;
    private String flag = "";
    /**
     * Seconds elapsed since the ticking thread started; bindings subtract it from the item's
     * dtime so a rebind shows the time still left.
     */
    public int recLen = 0;
    /**
     * 每行的倒计时，以行的时间TextView为key，复用的行先取消原来的倒计时
     */
    private Map<TextView, LoanCountDownTimerUtils> leftTimeMap = new HashMap<>();
    /**
     * 每行预发布等待的计时器，以行的时间TextView为key
     */
    private Map<TextView, CountDownTimer> publishTimerMap = new HashMap<>();
    private Thread thread;
    /**
     * Volatile because the ticking thread reads it while cancelAllTimers writes it on another
     * thread; once it is false the loop ends after its current sleep, so at most one more tick
     * arrives.
     */
    private volatile boolean isTicking = true;

    /**
     * Must run on a thread with a Looper, normally the UI thread, because the handler field uses
     * the no-argument Handler constructor, which binds to the current thread's Looper; field
     * initializers run before this body, so the handler exists before the first tick is sent.
     */
    public InvestAdapter(Context context, ArrayList<CarInfo> arrays) {
        this.context = context;
        this.arrays = arrays;
        inflater = LayoutInflater.from(context);
        // Every adapter starts its own ticking thread, which runs until cancelAllTimers clears
        // isTicking or the thread is interrupted.
        thread = new Thread(new MyThread());
        thread.start();
    }

    /**
     * 首页使用
     */
    public InvestAdapter(Context context, ArrayList<CarInfo> arrays, String flag) {
        this.context = context;
        this.arrays = arrays;
        this.flag = flag;
        inflater = LayoutInflater.from(context);
        thread = new Thread(new MyThread());
        thread.start();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_item_home, null);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView loanmoney;
        TextView loanmonth;
        TextView payType;
        TextView yearrate;
        ImageView newCar;
        DonutProgress bar;
        ImageView addInterest;
        View itemHome;
        TextView tvStatusName;
        TextView tvPublish;
        ImageView imgAlarm;
        View state_time;
        TextView timeTtem;
        ImageView ivSource;
        ImageView inviteTag;

        /**
         * Looks each view up once here so that binding does no findViewById.
         */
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
            itemHome = view.findViewById(R.id.rl_item_home);
            addInterest = (ImageView) view.findViewById(R.id.item_item_add_interest);
            tvStatusName = (TextView) view.findViewById(R.id.tv_status_progress_invest);
            tvPublish = (TextView) view.findViewById(R.id.tv_publish);
            ivSource = (ImageView) view.findViewById(R.id.iv_source);
            inviteTag = (ImageView) view.findViewById(R.id.invite_img_tag);
        }
    }

    UpdateListListnenr updateListListnenr;

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns the refresh
     * off.
     */
    public void setOnUpdateListnenr(UpdateListListnenr updateListListnenr) {
        this.updateListListnenr = updateListListnenr;
    }

    public interface UpdateListListnenr {
        void onUpdate();
    }

    @Override
    public int getItemCount() {
        return arrays.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.inviteTag.setVisibility(View.GONE); //随心约标识只在VIP专区显示
        final CarInfo carInfo = arrays.get(position);
        // A recycled holder brings the same timeTtem, so the timers started for its previous item
        // are taken out and cancelled first; otherwise two timers would write into one TextView.
        LoanCountDownTimerUtils oldTimer = leftTimeMap.remove(viewHolder.timeTtem);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        CountDownTimer oldPublishTimer = publishTimerMap.remove(viewHolder.timeTtem);
        if (oldPublishTimer != null) {
            oldPublishTimer.cancel();
        }
        // 绑定时距开始投标的剩余秒数
        final int dtime2 = carInfo.getDtime() - recLen;
        // position and carInfo are captured at bind time; the bounds check in onClick avoids an
        // IndexOutOfBoundsException if the list has shrunk since, while the extra rate still comes
        // from the item bound here.
        viewHolder.itemHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情界面
                if (arrays.size() > 0 && (position >= 0 && position < arrays.size())) {
                    Intent page = new Intent(context, InvestDetailActivity.class);
                    page.putExtra("loansn", arrays.get(position).getLoansn());
                    page.putExtra("flag", String.valueOf(arrays.get(position).getFlag()));
                    page.putExtra("Extrarate", carInfo.getExtrarate().floatValue());
                    context.startActivity(page);
                }
            }
        });
        //图标
        if (carInfo.getiInvestmentType() == 1) {
            // Types 1 to 4 each set their own source icon, and any other value hides it, so a
            // recycled row never keeps the icon of its earlier item.
            viewHolder.ivSource.setImageResource(R.drawable.web); //PC
            viewHolder.ivSource.setVisibility(View.VISIBLE);
        } else if (carInfo.getiInvestmentType() == 2) {
            viewHolder.ivSource.setImageResource(R.drawable.auto); //自动
            viewHolder.ivSource.setVisibility(View.VISIBLE);
        } else if (carInfo.getiInvestmentType() == 3) {
            viewHolder.ivSource.setImageResource(R.drawable.appyidong); //移动
            viewHolder.ivSource.setVisibility(View.VISIBLE);
        } else if (carInfo.getiInvestmentType() == 4) { //手动投标
            viewHolder.ivSource.setImageResource(R.drawable.manual_icon);
            viewHolder.ivSource.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSource.setVisibility(View.GONE); // 不显示
        }
        viewHolder.title.setText(carInfo.getTitle());
        viewHolder.loanmoney.setText(carInfo.getLoanmoney() + " 元");
        viewHolder.loanmonth.setText(carInfo.getMsg());
        viewHolder.payType.setText(carInfo.getRepayment());
        // Both branches set colour and background, because a recycled row otherwise keeps whatever
        // style its last item set.
        if ("付息还本".equals(carInfo.getRepayment())) {
            viewHolder.payType.setTextColor(context.getResources().getColor(R.color.repayment_type_yellow));
            viewHolder.payType.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_invest_list_tab));
        } else {
            viewHolder.payType.setTextColor(context.getResources().getColor(R.color.appcolor));
            viewHolder.payType.setBackground(context.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
        }
        // type为0的新车标
        viewHolder.newCar.setVisibility(carInfo.isNewCar() ? View.VISIBLE : View.GONE);
        //flag=1显示加息标识
        viewHolder.addInterest.setVisibility(carInfo.getFlag() == 1 ? View.VISIBLE : View.GONE);
        //有加息利率时显示标签及加息后的利率
        if (carInfo.getExtrarate().floatValue() != 0.0) {
            // A non-zero extra rate changes the new-car badge image and shows both rates, each
            // passed through Tools.doubleTrans, joined by %+ and ending with %.
            viewHolder.newCar.setImageResource(R.drawable.home_product_new2);
            viewHolder.yearrate.setText(Tools.doubleTrans(carInfo.getYearrate().floatValue()) + "%+" + Tools.doubleTrans(carInfo.getExtrarate().floatValue()) + "%");
        } else {
            viewHolder.yearrate.setText(Tools.doubleTrans(carInfo.getYearrate().floatValue()) + "%");
        }

        final int jindu = carInfo.getRatio();
        // waitstatus is checked before ratio, so a waiting item shows its timer even when its
        // ratio is 100.
        if (carInfo.getWaitstatus() == 1) {
            // 未开始投标：显示距开始投标的倒计时
            viewHolder.tvStatusName.setVisibility(View.GONE);
            viewHolder.bar.setVisibility(View.GONE);
            viewHolder.state_time.setVisibility(View.VISIBLE);
            viewHolder.imgAlarm.setImageResource(R.drawable.alarm);
            viewHolder.tvPublish.setText("倒计时");
            setRemainTimeByStatus(dtime2, viewHolder);
        } else if (carInfo.getWaitstatus() == 2) {
            // 预发布：显示发布时间，到预发布时间时切换为倒计时
            viewHolder.tvStatusName.setVisibility(View.GONE);
            viewHolder.bar.setVisibility(View.GONE);
            viewHolder.state_time.setVisibility(View.VISIBLE);
            viewHolder.imgAlarm.setImageResource(R.drawable.qiangbiao);
            viewHolder.timeTtem.setText(carInfo.getPtime());
            viewHolder.tvPublish.setText("发布时间");
            // Integer.MAX_VALUE milliseconds (about 24.8 days) makes this a once-a-second ticker
            // rather than a real countdown, which is why onFinish does nothing.
            CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: dtime 1000 and waittime 10 give a 600-second threshold; at recLen
                    // 350 left is 650 and the publish time stays, and at recLen 400 left is 600,
                    // so the row switches to a 600-second countdown and this ticker cancels
                    // itself.
                    int left = carInfo.getDtime() - recLen;
                    if (left <= carInfo.getWaittime() * 60) {
                        viewHolder.imgAlarm.setImageResource(R.drawable.alarm);
                        viewHolder.tvPublish.setText("倒计时");
                        setRemainTimeByStatus(left, viewHolder);
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            // Registered under the same TextView, so the next bind of this holder or
            // cancelAllTimers can stop it.
            publishTimerMap.put(viewHolder.timeTtem, timer);
            timer.start();
        } else if (jindu >= 100) { // 100% 满标
            // Full items show only the status name; the donut and the timer block are hidden.
            viewHolder.state_time.setVisibility(View.GONE);
            viewHolder.bar.setVisibility(View.GONE);
            viewHolder.tvStatusName.setVisibility(View.VISIBLE); //显示状态名称
        } else { //正在招标中
            viewHolder.state_time.setVisibility(View.GONE);
            viewHolder.tvStatusName.setVisibility(View.GONE);
            // Ratio below 100 with no wait status: the donut gets the ratio, clamped to 0..100 by
            // setDonut_progress, and the same number as its text.
            viewHolder.bar.setVisibility(View.VISIBLE);
            viewHolder.bar.setDonut_progress(String.valueOf(jindu));
            viewHolder.bar.setText(String.valueOf(jindu) + "%");
        }
        //状态
        if ("还款中".equals(carInfo.getStatusname())) {
            viewHolder.tvStatusName.setTextColor(context.getResources().getColor(R.color.colorTextNotice));
        } else {
            viewHolder.tvStatusName.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
        }
        // Text and the colour chosen above are set on every row, even when the status name is
        // hidden, so they are correct when a later bind shows it.
        viewHolder.tvStatusName.setText(carInfo.getStatusname());
    }

    /**
     * 以time秒重新开始这一行的倒计时，结束时通知列表刷新
     */
    private void setRemainTimeByStatus(long time, ViewHolder viewHolder) {
        // onBindViewHolder has already removed this holder's countdown, so this cancel matters
        // when the publish ticker calls in.
        LoanCountDownTimerUtils tc = leftTimeMap.get(viewHolder.timeTtem);
        if (tc != null) {
            tc.cancel();
        }
        // time is in seconds and the timer takes milliseconds, so 260 becomes 260000 with a tick
        // every 1000 ms.
        LoanCountDownTimerUtils timer = new LoanCountDownTimerUtils(viewHolder.timeTtem, time * 1000, 1000, "investDetails");
        // Any finished countdown calls the listener, so its owner can reload the list once a row's
        // wait has ended.
        timer.setOnFinsihListener(new LoanCountDownTimerUtils.OnFinsihListener() {
            @Override
            public void onFinsh() {
                if (updateListListnenr != null) {
                    updateListListnenr.onUpdate();
                }
            }
        });
        timer.start();
        // Stored after start so that cancelAllTimers and the next bind of this holder can reach
        // it.
        leftTimeMap.put(viewHolder.timeTtem, timer);
    }

    /**
     * 取消所有倒计时并停止计时线程
     */
    public void cancelAllTimers() {
        // Both maps are emptied after cancelling. No shown method restarts the ticking thread, so
        // after this call recLen stops growing for this adapter.
        for (LoanCountDownTimerUtils timer : leftTimeMap.values()) {
            timer.cancel();
        }
        leftTimeMap.clear();
        for (CountDownTimer timer : publishTimerMap.values()) {
            timer.cancel();
        }
        publishTimerMap.clear();
        isTicking = false;
    }

    private class MyThread implements Runnable {
        @Override
        public void run() {
            // Sleeps before each message, so the first tick comes about one second after start.
            while (isTicking) {
                try {
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread at once, without a last tick.
                    return;
                }
            }
        }
    }

    /**
     * 在创建adapter的线程（UI线程）上每秒累加recLen
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the Looper of the thread that created the adapter, so recLen only changes on
            // that thread, the same one the bindings and timer callbacks read it on.
            if (msg.what == 1) {
                recLen++;
            }
        }
    };
}
