/*
 * Screen where the user pays an amount by bank card, confirmed with a code sent to them. On create
 * it shows the amount from the intent, loads the member's name, ID number and phone, then chains
 * to loading the bank card number. Tapping the countdown view requests a code, and submitting
 * sends the code with the amount, loan id and type. After that it polls the payment status through
 * the presenter, retrying on a pending result. On success it opens the order-succeeded screen and
 * broadcasts "finish_activity" so that screens listening for it close too.
 */
package com.torvito.app.wyhs.activity.loan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvito.app.R;
import com.torvito.app.common.widget.CountDownTextView;
import com.torvito.app.wyhs.activity.loan.presenter.BankCardPaymentPresenter;
import com.torvito.app.wyhs.activity.loan.view.BankCardPaymentView;
import com.torvito.app.wyhs.bean.BankCardInfo;
import com.torvito.app.wyhs.bean.UserInfo;
import com.torvito.app.wyhs.common.BaseMvpActivity;

public class BankCardPaymentActivity extends BaseMvpActivity<BankCardPaymentView, BankCardPaymentPresenter> implements BankCardPaymentView {
    /**
     * Intent keys shared by start() and onCreate(); renaming one side alone breaks the hand-off.
     */
    private static final String EXTRA_MONEY = "money";
    private static final String EXTRA_LOAN_ID = "loan_id";
    private static final String EXTRA_TYPE = "type";

    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_num)
    TextView mTvIdNum;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_bank_card_no)
    TextView mTvBankCardNo;
    @BindView(R.id.tv_count_down)
    CountDownTextView mTvCountDown;
    @BindView(R.id.et_code)
    EditText mEtCode;

    String mNeedPayMoney;
    int mLoanId;
    int mType;
    /**
     * Counts status re-queries across the whole life of the screen; it is never reset, so at most
     * five retries happen even if the user pays again.
     */
    int mStatusCount = 0;
    /**
     * Holds the delayed status re-queries so onDestroy can cancel them.
     */
    private final Handler mHandler = new Handler();

    /**
     * Callers launch the screen only through this method so all three extras are always present;
     * money is passed as text and shown as given.
     */
    public static void start(Context context, String money, int loanid, int type) {
        Intent intent = new Intent(context, BankCardPaymentActivity.class);
        intent.putExtra(EXTRA_MONEY, money);
        intent.putExtra(EXTRA_LOAN_ID, loanid);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_bank_card_payment;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(Color.TRANSPARENT, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNeedPayMoney = getIntent().getStringExtra(EXTRA_MONEY);
        // A missing extra leaves -1 here, and that value is then sent to the presenter unchecked.
        mLoanId = getIntent().getIntExtra(EXTRA_LOAN_ID, -1);
        mType = getIntent().getIntExtra(EXTRA_TYPE, -1);

        mTvPayMoney.setText(mNeedPayMoney);

        // Starts the load chain: member info first, and its success callback then requests the
        // bank card.
        getPresenter().getMemberInfo();
    }

    /**
     * A pending status re-query is dropped with the screen.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected BankCardPaymentPresenter setPresenter() {
        return new BankCardPaymentPresenter();
    }

    /**
     * Any connection failure closes the screen, whichever request was in flight.
     */
    @Override
    public void onNetworkConnectFailed() {
        Toast.makeText(this, "连接失败，请重试", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onGetMemberInfoSucceed(UserInfo userInfo) {
        mTvName.setText(userInfo.getTrueName());
        mTvIdNum.setText(userInfo.getCardNo());
        mTvPhone.setText(userInfo.getMobile());

        // The card request is made only after member info arrives, so a member-info failure means
        // no card number is shown.
        getPresenter().getMyBankCardInfo();
    }

    @Override
    public void onGetMyBankCardInfoSucceed(BankCardInfo cardInfo) {
        mTvBankCardNo.setText(cardInfo.getBankNo());
    }

    @Override
    public void onGetCodeSucceed(String message) {
        // The countdown starts only after the server accepts the code request, so a failed request
        // leaves the view tappable.
        mTvCountDown.startCountDown(60);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetDataFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void onBankCertPaySucceed(String message) {
        // The card payment being accepted is not treated as success; the real outcome comes from
        // the status query that follows.
        getPresenter().youPayStatus(mLoanId, mType);
    }

    @Override
    public void onPaySucceed(int result, String message) {
        if (result == 1) {
            reQueryPayStatus();
        } else if (result == 2) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            finish();
        } else if (result == 3) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, OrderSucceedActivity.class));
            // Receivers registered for this action, such as the one BuyVipActivity registers,
            // close their screens so the back stack is cleared after payment.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("finish_activity"));
            finish();
        }
    }

    @Override
    public void onPayFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    // Polls the payment status up to five times, two seconds apart.
    private void reQueryPayStatus() {
        // With the counter starting at 0, five delayed queries run (counts 1 to 5); the sixth
        // pending result reaches the else branch. Together with the first query that makes six
        // queries over about ten seconds.
        if (mStatusCount < 5) {
            mStatusCount++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPresenter().youPayStatus(mLoanId, mType);
                }
            }, 2000);
        } else {
            // Gives up: the loading dialog is closed, but the screen stays open.
            hideLoading();
            Toast.makeText(this, "未查询到支付状态", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_count_down)
    void getCode() {
        getPresenter().getCode(mNeedPayMoney, mLoanId, mType);
    }

    @OnClick(R.id.btn_submit)
    public void commitInfo() {
        // Only emptiness is checked; format and length of the code are left to the server.
        if (mEtCode.length() == 0) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
        } else {
            getPresenter().bankCertPay(mNeedPayMoney, mLoanId, mType, mEtCode.getText().toString());
        }
    }

    @Override
    public void showLoading() {
        getDialog().show();
    }

    @Override
    public void hideLoading() {
        // Dismissal is delayed 200 ms on a new Handler rather than mHandler, so onDestroy's
        // removal does not cancel it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialog().dismiss();
            }
        }, 200);
    }
}
