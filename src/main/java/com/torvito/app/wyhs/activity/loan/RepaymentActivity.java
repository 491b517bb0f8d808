/*
 * Reads a type, an order record and an id from its launching intent, shows the amount due and
 * opens the bank card payment screen with that amount, the id and the type when pay is clicked.
 * getIntent builds that intent with the three matching extras. onCreate needs the record and pay
 * needs the id, so a caller must supply both.
 */
package com.torvito.app.wyhs.activity.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvito.app.R;
import com.torvito.app.wyhs.bean.LoanRecord;
import com.torvito.app.wyhs.tools.NumberTools;

/**
 * Shows what is to be paid and pays it by bank card. Type 0 is a renewal fee (the record's service
 * cost), type 1 pays the order back (the record's money); id is the renewal or the order id.
 */
public class RepaymentActivity extends AppCompatActivity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_LOAN = "loan_record";
    private static final String EXTRA_ID = "id";

    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;

    private Unbinder mUnbinder;
    private int mType;
    private String mId;
    private double mAmount;

    public static Intent getIntent(int type, Context context, LoanRecord record, String id) {
        Intent intent = new Intent(context, RepaymentActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LOAN, record);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment);
        mUnbinder = ButterKnife.bind(this);

        // A missing type defaults to 1, so the amount then falls back to the record's money.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        mId = getIntent().getStringExtra(EXTRA_ID);
        LoanRecord record = (LoanRecord) getIntent().getSerializableExtra(EXTRA_LOAN);
        // Only type 0 selects the service cost; every other value, including the default 1,
        // selects the money.
        mAmount = mType == 0 ? record.getServiceCost() : record.getMoney();
        mTvPayMoney.setText(NumberTools.doubleTo2PointText(mAmount));
    }

    @OnClick(R.id.btn_pay)
    public void pay() {
        // The id must be decimal integer text, or Integer.parseInt throws NumberFormatException.
        // The amount goes on as the same text shown on screen.
        BankCardPaymentActivity.start(this, NumberTools.doubleTo2PointText(mAmount), Integer.parseInt(mId), mType);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the bound text view and the pay button's click
        // listener.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
