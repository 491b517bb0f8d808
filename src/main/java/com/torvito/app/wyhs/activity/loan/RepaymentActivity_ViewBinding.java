/*
 * Wires RepaymentActivity to its layout. The constructor finds the amount text view and the pay
 * button by id, stores the text view in the activity's field and routes button clicks to pay().
 * unbind undoes both steps and forgets the activity.
 */
package com.torvito.app.wyhs.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvito.app.R;

/**
 * Binds RepaymentActivity's amount view and its pay click handler.
 */
public class RepaymentActivity_ViewBinding implements Unbinder {
  private RepaymentActivity target;

  private View btnPayView;

  @UiThread
  public RepaymentActivity_ViewBinding(RepaymentActivity target) {
    // Uses the activity window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentActivity_ViewBinding(final RepaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    btnPayView = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on one already
    // handled, so a double tap does not start pay() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayMoney = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
