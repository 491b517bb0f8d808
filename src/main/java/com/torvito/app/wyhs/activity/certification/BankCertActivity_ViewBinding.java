/*
 * Connects BankCertActivity to its layout. The constructor looks up each view by id in the source
 * view, stores it in the activity's fields, and attaches debouncing click listeners that call
 * getCode, commitInfo, chooseBank and chooseBankArea. unbind reverses all of this by nulling the
 * fields and detaching the listeners. A second unbind call throws.
 */
package com.torvito.app.wyhs.activity.certification;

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

public class BankCertActivity_ViewBinding implements Unbinder {
  private BankCertActivity target;

  /**
   * The click targets are kept here only so that unbind can detach their listeners.
   */
  private View countDownView;

  private View submitView;

  private View kaiHuBankView;

  private View kaiHuAreaView;

  @UiThread
  public BankCertActivity_ViewBinding(BankCertActivity target) {
    // The lookups use the window's decor view, so the content layout must already be set.
    // Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCertActivity_ViewBinding(final BankCertActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'mTvIdNum'", TextView.class);
    target.mTvKaiHuBank = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_bank, "field 'mTvKaiHuBank'", TextView.class);
    target.mTvKaiHuArea = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_shengshi, "field 'mTvKaiHuArea'", TextView.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", TextView.class);
    target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", TextView.class);
    // The countdown view is both a field and a click target, so it is looked up once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'mTvCountDown' and method 'getCode'");
    target.mTvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'mTvCountDown'", CountDownTextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'commitInfo'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaihu_bank, "method 'chooseBank'");
    kaiHuBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaihu_shengshi, "method 'chooseBankArea'");
    kaiHuAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBankArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCertActivity target = this.target;
    // target is cleared first, so a repeated unbind throws before touching any nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvIdNum = null;
    target.mTvKaiHuBank = null;
    target.mTvKaiHuArea = null;
    target.mEtBankName = null;
    target.mEtCode = null;
    target.mEtPhoneNum = null;
    target.mEtBankCardNum = null;
    target.mTvCountDown = null;

    // Each listener is removed before its reference is dropped.
    countDownView.setOnClickListener(null);
    countDownView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    kaiHuBankView.setOnClickListener(null);
    kaiHuBankView = null;
    kaiHuAreaView.setOnClickListener(null);
    kaiHuAreaView = null;
  }
}
