/*
 * Butter Knife binding for the payment screen. The constructor finds each required view in the
 * given root, assigns it to the activity's package-private fields and wires two debounced click
 * listeners, the countdown view to getCode and the submit button to commitInfo. unbind() reverses
 * this by nulling the fields and detaching the listeners. It must be called at most once.
 */
package com.torvito.app.wyhs.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvito.app.R;
import com.torvito.app.common.widget.CountDownTextView;

public class BankCardPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private BankCardPaymentActivity target;

  /**
   * Clickable views are kept here so unbind() can remove their listeners after the activity's
   * fields are cleared.
   */
  private View countDownView;

  private View submitView;

  @UiThread
  public BankCardPaymentActivity_ViewBinding(BankCardPaymentActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardPaymentActivity_ViewBinding(final BankCardPaymentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong widget type throws at bind time, naming the field in the message.
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'mTvIdNum'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'mTvBankCardNo'", TextView.class);
    // A single lookup serves both the field and the click handler, hence the combined description.
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'mTvCountDown' and method 'getCode'");
    target.mTvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'mTvCountDown'", CountDownTextView.class);
    countDownView = view;
    // Debouncing drops rapid repeat taps, so double taps do not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'commitInfo'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardPaymentActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayMoney = null;
    target.mTvName = null;
    target.mTvIdNum = null;
    target.mTvPhone = null;
    target.mTvBankCardNo = null;
    target.mTvCountDown = null;
    target.mEtCode = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    countDownView.setOnClickListener(null);
    countDownView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
