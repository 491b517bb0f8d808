/*
 * Does ButterKnife's binding for ChoosePhoneActivity. The constructor looks up six text views into
 * the activity's fields and gives each of six row views a click listener that calls the matching
 * chooser method. It keeps its own reference to each row so that unbind can detach those
 * listeners. unbind clears the text fields, removes the row listeners and drops its references,
 * and may run only once.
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
 * Binds ChoosePhoneActivity's six value views and the click handlers of its six chooser rows.
 */
public class ChoosePhoneActivity_ViewBinding implements Unbinder {
  private ChoosePhoneActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these rows.
   */
  private View llChooseProductView;
  private View llChooseConditionView;
  private View llChooseColorView;
  private View llChooseMemoryView;
  private View llChooseNetworkView;
  private View llChooseChannelView;

  @UiThread
  public ChoosePhoneActivity_ViewBinding(ChoosePhoneActivity target) {
    // Uses the decor view as the root, so each id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhoneActivity_ViewBinding(final ChoosePhoneActivity target, View source) {
    this.target = target;

    // Reused for each row: looked up, stored in its field, then given its listener.
    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, and names the field
    // in the message.
    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'mTvMemory'", TextView.class);
    target.mTvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'mTvNetwork'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    // The description names the method, so a missing row fails with a message pointing at
    // chooseProduct.
    view = Utils.findRequiredView(source, R.id.ll_choose_product, "method 'chooseProduct'");
    llChooseProductView = view;
    // DebouncingOnClickListener drops a tap that comes too soon after another, so a quick double
    // tap opens the chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final parameter, because unbind clears the target field.
        target.chooseProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_condition, "method 'chooseCondition'");
    llChooseConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCondition();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_color, "method 'chooseColor'");
    llChooseColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_memory, "method 'chooseMemory'");
    llChooseMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMemory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_network, "method 'chooseNetwork'");
    llChooseNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseNetwork();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_channel, "method 'chooseChannel'");
    llChooseChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseChannel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.mTvProduct = null;
    target.mTvCondition = null;
    target.mTvColor = null;
    target.mTvMemory = null;
    target.mTvNetwork = null;
    target.mTvChannel = null;

    // Removing the listeners stops the row views from keeping the activity reachable through them.
    llChooseProductView.setOnClickListener(null);
    llChooseProductView = null;
    llChooseConditionView.setOnClickListener(null);
    llChooseConditionView = null;
    llChooseColorView.setOnClickListener(null);
    llChooseColorView = null;
    llChooseMemoryView.setOnClickListener(null);
    llChooseMemoryView = null;
    llChooseNetworkView.setOnClickListener(null);
    llChooseNetworkView = null;
    llChooseChannelView.setOnClickListener(null);
    llChooseChannelView = null;
  }
}
