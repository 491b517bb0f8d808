/*
 * Drives the order, renewal purchase, repayment and bank card payment screens under Robolectric
 * against the in-process stub server. Helpers build a LoanRecord and ApplyLoanModel from JSON with
 * Gson, read view text, and take the next started activity and the latest toast. payment() walks a
 * certified account from a renewal through the repayment screen to the payment screen with a code
 * sent, and two tests continue from there. Status polling is checked through the main looper's
 * scheduled task time, which moves only when a test idles the looper for a set time.
 */
package com.torvito.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvito.app.common.widget.CustomDialog;
import com.torvito.app.wyhs.activity.MyWebViewActivity;
import com.torvito.app.wyhs.activity.loan.BankCardPaymentActivity;
import com.torvito.app.wyhs.activity.loan.BuyVipActivity;
import com.torvito.app.wyhs.activity.loan.OrderSucceedActivity;
import com.torvito.app.wyhs.activity.loan.RepaymentActivity;
import com.torvito.app.wyhs.activity.loan.UndoActivity;
import com.torvito.app.wyhs.bean.ApplyLoanModel;
import com.torvito.app.wyhs.bean.LoanRecord;
import com.torvito.stub.ApiServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-7: order screen, privilege package / renewal, repayment and bank card payment. */
public class OrderJobsTest extends AppTest {
    private static final Gson GSON = new Gson();

    /**
     * Money is fixed at 1000 and the apply time is fixed, which the amount and date assertions
     * below depend on; only the ID and service cost vary.
     */
    private static LoanRecord record(int id, double serviceCost) {
        return GSON.fromJson("{\"ID\":" + id + ",\"ProductID\":1,\"ApplyTime\":\"2018-06-01 10:30:00\","
                + "\"Money\":1000,\"ServiceCost\":" + serviceCost + "}", LoanRecord.class);
    }

    private static ApplyLoanModel applyLoan() {
        // A seven-day term: the due date the screens show is seven days after the apply day.
        return GSON.fromJson("{\"Time\":7}", ApplyLoanModel.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent, so successive calls check successive starts.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A status re-query is scheduled 2 s from now (the latest task on the main looper). */
    private static boolean pollPending() {
        // The looper clock stands still between idles, so a task posted with a 2000 ms delay is
        // scheduled exactly at now + 2000; at uptime 5000 only a task at 7000 counts.
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() == SystemClock.uptimeMillis() + 2000;
    }

    private static BuyVipActivity buyVip(int id) throws Exception {
        BuyVipActivity a = Robolectric.buildActivity(BuyVipActivity.class,
                BuyVipActivity.getIntent(RuntimeEnvironment.getApplication(), record(id, 50), applyLoan())).setup().get();
        // Waits until the term label shows the seven-day term, the sign used here that the screen
        // has loaded.
        await(() -> "7天".equals(text(a, R.id.tv_tequan_time)));
        return a;
    }

    /** Certified account, renewal 1001 of order 1 (7 days: 7.00 + 35.50), paid from the repayment screen. */
    private static BankCardPaymentActivity payment() throws Exception {
        // The account must be certified first; the payment screen shows the bound card's number
        // and holder name.
        certify();
        // The renewal reply must carry renewal ID 1001, which the repayment screen then pays.
        assertTrue(post("loanApplyRenew", "{\"loanid\":1,\"days\":7,\"paymoney\":42.5}").contains("\"1001\""));
        RepaymentActivity r = Robolectric.buildActivity(RepaymentActivity.class,
                RepaymentActivity.getIntent(0, RuntimeEnvironment.getApplication(), record(1, 42.5), "1001")).setup().get();
        assertEquals("42.50", text(r, R.id.tv_pay_money));
        click(r.findViewById(R.id.btn_pay));
        Intent i = next(r, BankCardPaymentActivity.class);
        BankCardPaymentActivity p = Robolectric.buildActivity(BankCardPaymentActivity.class, i).setup().get();
        await(() -> "6222020200112233445".equals(text(p, R.id.tv_bank_card_no)));
        assertEquals("张三", text(p, R.id.tv_name));
        assertEquals("42.50", text(p, R.id.tv_pay_money));
        TextView countDown = p.findViewById(R.id.tv_count_down);
        // Tapping the countdown requests a code; it stays disabled while counting down from 60
        // seconds, and a toast confirms the send.
        click(countDown);
        await(() -> !countDown.isEnabled());
        assertEquals("60s后重发", countDown.getText().toString());
        assertEquals("验证码已发送", toast());
        return p;
    }

    private static void submitCode(BankCardPaymentActivity p, String code) {
        ((EditText) p.findViewById(R.id.et_code)).setText(code);
        click(p.findViewById(R.id.btn_submit));
    }

    @Test
    public void orderScreenShowsTheOrderAndLeadsToBuyVipTipsAndRepayment() {
        UndoActivity a = Robolectric.buildActivity(UndoActivity.class,
                UndoActivity.getIntent(RuntimeEnvironment.getApplication(), record(1, 50), applyLoan())).setup().get();
        assertEquals("1000.00元", text(a, R.id.tv_dingjin_yufukuan));
        assertEquals("2018-06-08", text(a, R.id.tv_latest_send_day));
        assertEquals("0天", text(a, R.id.tv_display_day));

        click(a.findViewById(R.id.btn_buy_vip));
        // The order screen passes the LoanRecord under "loan_records"; its ID comes through
        // unchanged.
        assertEquals(1, ((LoanRecord) next(a, BuyVipActivity.class).getSerializableExtra("loan_records")).getID());

        click(a.findViewById(R.id.iv_tips));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof CustomDialog && tips.isShowing());

        click(a.findViewById(R.id.btn_end_order));
        Intent repay = next(a, RepaymentActivity.class);
        // Ending the order opens repayment with type 1 and the order ID as a string; the renewal
        // path instead uses type 0 and the renewal ID.
        assertEquals(1, repay.getIntExtra("type", -1));
        assertEquals("1", repay.getStringExtra("id"));
    }

    @Test
    public void buyVipChoosesATermAndAppliesTheRenewal() throws Exception {
        BuyVipActivity a = buyVip(1);
        assertEquals("2018-06-01", text(a, R.id.tv_chushouri));
        assertEquals("35.50元", text(a, R.id.tv_tequan_price));
        assertEquals("2018-06-08", text(a, R.id.tv_dao_qi_ri));

        click(a.findViewById(R.id.ll_tequan_time));
        // Row 2 of the term chooser is the 30-day term: the price follows, and the due date moves
        // to 30 days after the apply day.
        pick(2);
        assertEquals("30天", text(a, R.id.tv_tequan_time));
        assertEquals("99.90元", text(a, R.id.tv_tequan_price));
        assertEquals("2018-07-01", text(a, R.id.tv_dao_qi_ri));

        click(a.findViewById(R.id.tv_user_service_protocol));
        Intent page = next(a, MyWebViewActivity.class);
        assertTrue(page.getStringExtra("content").contains("用户服务协议"));
        assertEquals("用户服务协议", text(Robolectric.buildActivity(MyWebViewActivity.class, page).setup().get(), R.id.tv_title));

        // With the protocol box unchecked the submit only toasts and starts nothing.
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请检查选项是否选择完整并且已同意协议", toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a.findViewById(R.id.cb_protocol));
        click(a.findViewById(R.id.btn_submit));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent repay = next(a, RepaymentActivity.class);
        assertEquals(0, repay.getIntExtra("type", -1));
        assertEquals("1001", repay.getStringExtra("id"));
    }

    @Test
    public void buyVipRefusalShowsTheMessageAndFinishBroadcastClosesIt() throws Exception {
        // The stub server does not know order 99, so the submit is refused and its message appears
        // in a CustomDialog instead of opening repayment.
        BuyVipActivity a = buyVip(99);
        click(a.findViewById(R.id.cb_protocol));
        click(a.findViewById(R.id.btn_submit));
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("订单不存在", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The screen closes on a local broadcast with this action; idle delivers it.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("finish_activity"));
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyVipWithoutTermsAsksToCompleteTheChoice() throws Exception {
        // With the server down no term list loads, so even with the protocol checked the submit is
        // refused. The finally restarts the server because startServer only starts one when the
        // field is null.
        server.stop();
        try {
            BuyVipActivity a = Robolectric.buildActivity(BuyVipActivity.class,
                    BuyVipActivity.getIntent(RuntimeEnvironment.getApplication(), record(1, 50), applyLoan())).setup().get();
            click(a.findViewById(R.id.cb_protocol));
            click(a.findViewById(R.id.btn_submit));
            assertEquals("请检查选项是否选择完整并且已同意协议", toast());
        } finally {
            server = ApiServer.start(ApiServer.PORT);
        }
    }

    @Test
    public void paymentNeedsTheRightCodeThenPollsFiveMoreTimes() throws Exception {
        BankCardPaymentActivity p = payment();
        click(p.findViewById(R.id.btn_submit));
        assertEquals("请填写验证码", toast());

        // A wrong code gets the wrong-code toast back.
        submitCode(p, "0000000");
        await(() -> "验证码错误".equals(toast()));

        submitCode(p, server.lastCode());
        // Each round waits for a re-query 2 s ahead, checks that the give-up toast has not shown,
        // then advances the clock 2 s to run it.
        for (int n = 0; n < 5; n++) {
            await(OrderJobsTest::pollPending);
            assertNotEquals("未查询到支付状态", toast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // After the fifth re-query the screen toasts that no payment status was found, schedules
        // no more and stays open.
        await(() -> "未查询到支付状态".equals(toast()));
        assertFalse(pollPending());
        assertFalse(p.isFinishing());
    }

    @Test
    public void paidRenewalOpensOrderSucceededAndClosesThePaymentScreens() throws Exception {
        // The purchase screen is opened first so its closing after payment can be checked at the
        // end.
        BuyVipActivity vip = buyVip(1);
        BankCardPaymentActivity p = payment();
        submitCode(p, server.lastCode());
        await(OrderJobsTest::pollPending);
        // Marked paid after the first re-query is scheduled, so that re-query finds the payment.
        server.markPaid(1001, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(p::isFinishing);
        assertEquals("支付成功", toast());
        // Setting up the success screen is followed by the purchase screen finishing, awaited
        // below.
        Robolectric.buildActivity(OrderSucceedActivity.class, next(p, OrderSucceedActivity.class)).setup();
        await(vip::isFinishing);
    }
}
