package com.torvito.app.wyhs.activity.loan.view;

import com.torvito.app.wyhs.bean.BankCardInfo;
import com.torvito.app.wyhs.bean.UserInfo;
import com.torvito.app.wyhs.common.BaseView;

/**
 * Callbacks of bank card payment: the member and card shown, the code, the payment and its status.
 */
public interface BankCardPaymentView extends BaseView {
    void onGetMemberInfoSucceed(UserInfo userInfo);

    void onGetMyBankCardInfoSucceed(BankCardInfo cardInfo);

    void onGetCodeSucceed(String message);

    void onGetDataFailed(String message);

    void onBankCertPaySucceed(String message);

    void onPaySucceed(int result, String message);

    void onPayFailed(String message);
}
