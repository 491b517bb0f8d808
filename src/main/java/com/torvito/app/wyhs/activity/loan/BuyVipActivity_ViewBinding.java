/*
 * Butter Knife binding for the privilege-package screen. The constructor looks up the five
 * required display views and assigns them to the activity's fields. It then attaches debounced
 * click listeners that route the protocol link, the term selector row and the submit button to
 * their activity methods. unbind() clears the fields, removes the listeners and forgets the
 * target, and it throws if called twice.
 */
package com.torvito.app.wyhs.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvito.app.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which marks the binding as used up.
   */
  private BuyVipActivity target;

  /**
   * These three views have handlers but no fields in the activity, so they are kept only here, for
   * removing their listeners later.
   */
  private View protocolView;

  private View teQuanTimeView;

  private View submitView;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Binds against the window's decor view, so every id must exist in the content layout set by
    // setContentLayoutRes().
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTeQuanTime = Utils.findRequiredViewAsType(source, R.id.tv_tequan_time, "field 'mTvTeQuanTime'", TextView.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    target.mTvChuShouRi = Utils.findRequiredViewAsType(source, R.id.tv_chushouri, "field 'mTvChuShouRi'", TextView.class);
    target.mTvDaoQiRi = Utils.findRequiredViewAsType(source, R.id.tv_dao_qi_ri, "field 'mTvDaoQiRi'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_tequan_price, "field 'mTvPrice'", TextView.class);
    // Looked up only to attach a handler; the message names the method so a missing id is easy to
    // trace.
    view = Utils.findRequiredView(source, R.id.tv_user_service_protocol, "method 'openUserServiceProtocol'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserServiceProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tequan_time, "method 'chooseTeQuanTime'");
    teQuanTimeView = view;
    // Opens the term sheet; before the terms load, the handler finds no dialog and does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTeQuanTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    // Debounced, so a quick double tap sends only one money-info request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTeQuanTime = null;
    target.mCbProtocol = null;
    target.mTvChuShouRi = null;
    target.mTvDaoQiRi = null;
    target.mTvPrice = null;

    // Removing the listeners drops the views' references to the activity.
    protocolView.setOnClickListener(null);
    protocolView = null;
    teQuanTimeView.setOnClickListener(null);
    teQuanTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
