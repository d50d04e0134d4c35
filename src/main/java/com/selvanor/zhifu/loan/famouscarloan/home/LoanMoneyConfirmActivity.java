/*
 * Shows the loan confirmation screen: onCreate binds the title and grid in findView, initData,
 * addAction order, then initData fills a LoanGridAdapter with six material labels and six matching
 * drawables.
 */
package com.selvanor.zhifu.loan.famouscarloan.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.adapter.LoanGridAdapter;

/** 我要借款确认资料  **/
public class LoanMoneyConfirmActivity extends Activity implements ActivityInterface{

	private View mView;
	private TextView mTvTitle;
	private GridView mGV;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mView = getLayoutInflater().inflate(R.layout.loan_money_confirm, null);
		setContentView(mView);
		findView();
		initData();
		addAction();
	}

	@Override
	public void findView() {
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);
		mGV = (GridView) mView.findViewById(R.id.loan_money_confirm_gv);
	}

	@Override
	public void initData() {
		mTvTitle.setText(getResources().getString(R.string.loan));
		
		// openArr and imgs are parallel arrays, entry i of one pairing with entry i of the other,
		// so a new material must be added to both at the same index.
		String[] openArr={ getString(R.string.id_card), 
												getString(R.string.car_card),
												getString(R.string.driver_card),
												getString(R.string.car_list),
												getString(R.string.credit_report),
												getString(R.string.income_point) };
		
		int [] imgs = new int[]{ R.drawable.material_idcard,
                                R.drawable.material_cardocument,
                                R.drawable.material_drivingpermit,
                                R.drawable.material_insurance,
                                R.drawable.material_creditreport,
                                R.drawable.material_income
		};
		
		// The adapter receives the application object as its context rather than this activity.
		LoanGridAdapter mLGA = new LoanGridAdapter(getApplication(),openArr,imgs);
		mGV.setAdapter(mLGA);
		
	}


	@Override
	public void addAction() {

	}

	/** 返回操作 */
	public void backHandler(View v) {
		finish();
	}

}
