/*
 * Binds an UndoActivity's views to its fields and sends three button clicks to its methods. The
 * two-argument constructor finds each required view by id, casts it where the activity field is
 * typed, and installs debouncing click listeners. The private view fields hold the views that
 * carry listeners so that unbind can detach them. unbind may run only once; after it, no activity
 * field or listener refers back to the activity.
 */
package com.torvito.app.wyhs.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvito.app.R;
import com.torvito.app.wyhs.widget.TestView;

public class UndoActivity_ViewBinding implements Unbinder {
  private UndoActivity target;

  private View buyVipView;
  private View ivTipsView;
  private View btnEndOrderView;

  @UiThread
  public UndoActivity_ViewBinding(UndoActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndoActivity_ViewBinding(final UndoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDingJinYuFuKuan = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_yufukuan, "field 'mTvDingJinYuFuKuan'", TextView.class);
    target.mTvLatestSendDay = Utils.findRequiredViewAsType(source, R.id.tv_latest_send_day, "field 'mTvLatestSendDay'", TextView.class);
    target.mTvDisplayDay = Utils.findRequiredViewAsType(source, R.id.tv_display_day, "field 'mTvDisplayDay'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_circle_progress, "field 'mTvProgress'", TestView.class);
    // A single lookup supplies both the Button field and the buyVip click target, and castView
    // checks the view's type. Like every findRequiredView call here, it throws when the id is not
    // in the layout.
    view = Utils.findRequiredView(source, R.id.btn_buy_vip, "field 'mBtnBuyVip' and method 'buyVip'");
    target.mBtnBuyVip = Utils.castView(view, R.id.btn_buy_vip, "field 'mBtnBuyVip'", Button.class);
    buyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyVip();
      }
    });
    // iv_tips and btn_end_order only get click handlers and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'showTips'");
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_order, "method 'endOrder'");
    btnEndOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UndoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.mTvDingJinYuFuKuan = null;
    target.mTvLatestSendDay = null;
    target.mTvDisplayDay = null;
    target.mTvProgress = null;
    target.mBtnBuyVip = null;

    // Each listener is removed as well as the reference, because the anonymous listeners capture
    // target and would otherwise keep the activity reachable from its views.
    buyVipView.setOnClickListener(null);
    buyVipView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    btnEndOrderView.setOnClickListener(null);
    btnEndOrderView = null;
  }
}
