/*
 * Callbacks a presenter calls on the privilege package screen as its requests finish: the list of
 * terms, the agreement text, the renewal amounts and the success or failure of a renewal.
 */
package com.torvito.app.wyhs.activity.loan.view;

import com.torvito.app.wyhs.bean.LoanMoneyInfo;
import com.torvito.app.wyhs.bean.LoanTime;
import com.torvito.app.wyhs.common.BaseView;

import java.util.List;

/**
 * Callbacks of the privilege package screen: terms, agreement, amounts and the renewal.
 */
public interface BuyVipView extends BaseView {
    void onGetLoanTimeSucceed(List<LoanTime> loanTimeList);

    void onGetLoanMoneyInfoSucceed(LoanMoneyInfo loanMoneyInfo);

    void onGetLoanMoneyInfoFailed(String msg);

    /**
     * Hands over the renewal's id as text.
     */
    void onLoanApplyRenewSucceed(String renewid);

    void onLoanApplyRenewFailed(String msg);

    void onGetUserServiceProtocolSucceed(String content);
}
