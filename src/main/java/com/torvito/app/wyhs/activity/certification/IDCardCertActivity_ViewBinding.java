/*
 * Connects IDCardCertActivity to its layout. The constructor looks up the two labels and gives the
 * submit button a debouncing listener that calls startCertIDCard. unbind nulls the labels and
 * detaches that listener, and it throws if the bindings were already cleared.
 */
package com.torvito.app.wyhs.activity.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvito.app.R;

public class IDCardCertActivity_ViewBinding implements Unbinder {
  private IDCardCertActivity target;

  private View submitView;

  @UiThread
  public IDCardCertActivity_ViewBinding(IDCardCertActivity target) {
    // The decor view is the lookup source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardCertActivity_ViewBinding(final IDCardCertActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'mTvTrueName'", TextView.class);
    target.mTvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'mTvCardId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'startCertIDCard'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCertIDCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardCertActivity target = this.target;
    // target is nulled first, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTrueName = null;
    target.mTvCardId = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
