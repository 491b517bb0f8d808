/*
 * Runs the member info, bank card and ID card certification screens under Robolectric against the
 * stub server, using AppTest's choosers and waits. Being in the screens' package, the tests read
 * and set their package-visible views and fields directly. Each screen is checked on a refused or
 * incomplete path and on one that succeeds.
 */
package com.torvito.app.wyhs.activity.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.torvito.app.AppTest;
import com.torvito.app.R;
import com.torvito.stub.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CertificationTest extends AppTest {
    /**
     * An ID number the stub accepts; the refused test changes its last character.
     */
    private static final String ID_NO = "11010519491231002X";

    /**
     * True when the latest toast has exactly this text.
     */
    private static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberInfoIsSubmittedOnlyWhenComplete() throws Exception {
        final MemberInfoActivity a = Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
        // The marriage chooser is built only once the lists have loaded, and choosers tapped
        // before that do nothing.
        await(() -> a.mDialogChooseMarriage != null);
        click(a.findViewById(R.id.ll_choose_profession));
        pick(0);
        click(a.mLlChooseEducation);
        pick(1);
        click(a.findViewById(R.id.ll_choose_marriage_status));
        pick(1);
        click(a.findViewById(R.id.ll_choose_live_area));
        // pickArea takes the first province, city and district, the same area asserted for the
        // company address below.
        pickArea();
        click(a.findViewById(R.id.ll_choose_company_area));
        pickArea();
        assertEquals("已婚", a.mTvMarriage.getText().toString());
        assertEquals("广东省广州市天河区", a.mTvCompanyArea.getText().toString());
        a.mEtLiveAddress.setText("天河路1号");
        a.mEtLiveTime.setText("3年");
        a.mEtCompanyName.setText("某公司");
        a.mEtCompanyAddress.setText("天河路2号");

        // Every field but the company phone is filled, so the submit is refused and the screen
        // stays open.
        click(a.mBtnSubmit);
        assertTrue(toasted("请将信息填写完整"));
        assertFalse(a.isFinishing());

        a.mEtCompanyPhone.setText("02088886666");
        click(a.mBtnSubmit);
        await(a::isFinishing);
        assertTrue(toasted("提交成功"));
    }

    @Test
    public void memberInfoOffersRetryWhenServerIsDown() throws Exception {
        // With the server down the list load fails and a dialog with a confirm button offers a
        // retry; restarting the server and confirming reloads the lists and closes that dialog.
        server.stop();
        try {
            final MemberInfoActivity a = Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
            // Choosers tapped before their lists have loaded do nothing.
            click(a.mLlChooseEducation);
            click(a.findViewById(R.id.ll_choose_marriage_status));
            click(a.findViewById(R.id.ll_choose_profession));
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
            Dialog retry = ShadowDialog.getLatestDialog();
            server = ApiServer.start(ApiServer.PORT);
            click(retry.findViewById(R.id.btn_confirm));
            await(() -> a.mDialogChooseMarriage != null);
            assertFalse(retry.isShowing());
        } finally {
            // Leaves a newly started server for the tests that follow.
            server.stop();
            server = ApiServer.start(ApiServer.PORT);
        }
    }

    @Test
    public void bankCardIsCertifiedWithTheRightCodeAndPrefilledAfter() throws Exception {
        // Real name is certified first so the bank screen can prefill the holder name.
        post("trueNameCert", "{\"truename\":\"张三\",\"cardno\":\"" + ID_NO + "\"}");
        final BankCertActivity a = Robolectric.buildActivity(BankCertActivity.class).setup().get();
        await(() -> a.mDialogBankInfo != null);
        assertEquals("张三", a.mTvName.getText().toString());
        click(a.findViewById(R.id.ll_kaihu_bank));
        pick(0);
        click(a.findViewById(R.id.ll_kaihu_shengshi));
        pickArea();
        a.mEtBankName.setText("天河支行");
        a.mEtBankCardNum.setText("6222020200112233445");

        // The code is read from the server only after the countdown shows it was requested.
        click(a.mTvCountDown);
        await(() -> !a.mTvCountDown.isEnabled());
        String code = server.lastCode();
        click(a.findViewById(R.id.btn_submit));
        assertTrue(toasted("请填写验证码"));

        // Picks a code that always differs from the real one: 111111 when the real code is 000000,
        // else 000000.
        a.mEtCode.setText(code.equals("000000") ? "111111" : "000000");
        click(a.findViewById(R.id.btn_submit));
        await(() -> toasted("验证码错误"));
        assertFalse(a.isFinishing());

        a.mEtCode.setText(code);
        click(a.findViewById(R.id.btn_submit));
        await(a::isFinishing);

        // A second open waits for isAllDone and then shows the bank and area saved by the first.
        final BankCertActivity again = Robolectric.buildActivity(BankCertActivity.class).setup().get();
        await(again::isAllDone);
        assertEquals("中国工商银行", again.mTvKaiHuBank.getText().toString());
        assertEquals("广东省广州市天河区", again.mTvKaiHuArea.getText().toString());
        // Resubmitting the saved card unchanged sends its bank name and address again.
        click(again.mTvCountDown);
        await(() -> !again.mTvCountDown.isEnabled());
        again.mEtCode.setText(server.lastCode());
        click(again.findViewById(R.id.btn_submit));
        await(again::isFinishing);
    }

    @Test
    public void idCardRunsFaceCheckThenRealNameAndCloses() throws Exception {
        // Submitting runs the face check and then real-name certification; success closes the
        // screen, and the server's member info then holds the name.
        final IDCardCertActivity a = Robolectric.buildActivity(IDCardCertActivity.class,
                IDCardCertActivity.getIntent(RuntimeEnvironment.getApplication(), "张三", ID_NO)).setup().get();
        assertEquals(ID_NO, a.mTvCardId.getText().toString());
        click(a.findViewById(R.id.btn_submit));
        await(a::isFinishing);
        assertTrue(toasted("身份认证成功"));
        assertTrue(post("getMemberInfo", "{}").contains("张三"));
    }

    @Test
    public void idCardStaysOpenWhenRealNameIsRefused() throws Exception {
        final IDCardCertActivity a = Robolectric.buildActivity(IDCardCertActivity.class,
                IDCardCertActivity.getIntent(RuntimeEnvironment.getApplication(), "张三", "110105194912310021")).setup().get();
        click(a.findViewById(R.id.btn_submit));
        await(() -> toasted("身份证号码不正确"));
        assertFalse(a.isFinishing());
    }
}
