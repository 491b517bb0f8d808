/*
 * Shows an order's deposit, the latest day by which it must be sent, the days left until then and
 * the elapsed share of the term, all derived from the record's apply time and the application's
 * term in days. getIntent packs both objects and onCreate reads them back, then measures against a
 * single clock reading. The privilege button forwards both objects to BuyVipActivity. The
 * end-order button opens RepaymentActivity with type 1. The tips icon shows a one-button dialog
 * that either button closes.
 */
package com.torvito.app.wyhs.activity.loan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvito.app.R;
import com.torvito.app.common.utils.TimeUtils;
import com.torvito.app.common.widget.CustomDialog;
import com.torvito.app.wyhs.bean.ApplyLoanModel;
import com.torvito.app.wyhs.bean.LoanRecord;
import com.torvito.app.wyhs.tools.NumberTools;
import com.torvito.app.wyhs.widget.TestView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The order screen: deposit prepayment, latest send day, days left and the elapsed share of the
 * term as a circle progress.
 */
public class UndoActivity extends AppCompatActivity {
    private static final String EXTRA_LOAN = "loan_record";
    private static final String EXTRA_APPLY_LOAN = "apply_loan";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    @BindView(R.id.tv_dingjin_yufukuan)
    TextView mTvDingJinYuFuKuan;
    @BindView(R.id.tv_latest_send_day)
    TextView mTvLatestSendDay;
    @BindView(R.id.tv_display_day)
    TextView mTvDisplayDay;
    @BindView(R.id.tv_circle_progress)
    TestView mTvProgress;
    @BindView(R.id.btn_buy_vip)
    Button mBtnBuyVip;

    private Unbinder mUnbinder;
    private LoanRecord mLoanRecord;
    private ApplyLoanModel mApplyLoanModel;

    public static Intent getIntent(Context context, LoanRecord record, ApplyLoanModel applyLoanModel) {
        Intent intent = new Intent(context, UndoActivity.class);
        intent.putExtra(EXTRA_LOAN, record);
        intent.putExtra(EXTRA_APPLY_LOAN, applyLoanModel);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_undo);
        mUnbinder = ButterKnife.bind(this);

        mLoanRecord = (LoanRecord) getIntent().getSerializableExtra(EXTRA_LOAN);
        mApplyLoanModel = (ApplyLoanModel) getIntent().getSerializableExtra(EXTRA_APPLY_LOAN);

        // The record's money is the deposit prepayment, followed by the yuan character.
        mTvDingJinYuFuKuan.setText(NumberTools.doubleTo2PointText(mLoanRecord.getMoney()) + "元");

        // The term in days fixes both the send day and the span the progress is measured against.
        int term = mApplyLoanModel.getTime();
        try {
            Date applyDate = TimeUtils.StringToDate(mLoanRecord.getApplyTime());
            // DAY_MS is a long, so term * DAY_MS is computed in long; a term of 30 adds
            // 2,592,000,000 ms, which would overflow int.
            Date sendDate = new Date(applyDate.getTime() + term * DAY_MS);
            mTvLatestSendDay.setText(new SimpleDateFormat("yyyy-MM-dd").format(sendDate));

            // One clock reading feeds both the days left and the progress, so the two agree.
            long now = System.currentTimeMillis();
            // Whole days left, rounded up, never below 0.
            long daysLeft = Math.max(0, (sendDate.getTime() - now + DAY_MS - 1) / DAY_MS);
            // Example: 36 hours before the send day gives (129,600,000 + 86,399,999) / 86,400,000
            // = 2, shown as 2天. A send day already past shows 0.
            mTvDisplayDay.setText(daysLeft + "天");

            // 100 is a full circle. It stays when the term is 0 or less, which also keeps the
            // division below from dividing by zero.
            int progress = 100;
            if (term > 0) {
                long elapsed = Math.max(0, now - applyDate.getTime());
                // Elapsed is clamped at 0 for a future apply time, and the result is capped at
                // 100. Example: 3 of 10 days gone gives 259,200,000 * 100 / 864,000,000 = 30.
                progress = (int) Math.min(100, elapsed * 100 / (term * DAY_MS));
            }
            mTvProgress.setProgress(progress);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_buy_vip)
    public void buyVip() {
        startActivity(BuyVipActivity.getIntent(this, mLoanRecord, mApplyLoanModel));
    }

    @OnClick(R.id.iv_tips)
    public void showTips() {
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setContent("购买特权包后，最迟寄出日将按所选期限顺延，期间订单保持有效。")
                .setSingleBtn(true)
                .setListener(new CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    @OnClick(R.id.btn_end_order)
    public void endOrder() {
        // Type 1 makes RepaymentActivity charge the record's money. The order id travels as text
        // that pay() later parses back to an int.
        startActivity(RepaymentActivity.getIntent(1, this, mLoanRecord, String.valueOf(mLoanRecord.getID())));
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }
}
