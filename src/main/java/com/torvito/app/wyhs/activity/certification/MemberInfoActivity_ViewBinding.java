/*
 * Wires MemberInfoActivity's layout to its fields and click handlers through ButterKnife. The
 * constructor looks up each view by ID, stores it in the activity's package-visible fields, and
 * attaches click listeners that forward to the matching activity methods. The views that received
 * listeners are also kept here so unbind can detach them. unbind clears the activity's fields and
 * these references, and it may run only once per binding.
 */
package com.torvito.app.wyhs.activity.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvito.app.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks this binding as already
   * released.
   */
  private MemberInfoActivity target;

  /**
   * Each listener view is held so unbind can remove its listener. Two of them are also assigned to
   * activity fields; the rest are referenced only here.
   */
  private View llChooseEducationView;

  private View submitView;

  private View llChooseLiveAreaView;

  private View llChooseCompanyAreaView;

  private View llChooseMarriageStatusView;

  private View llChooseProfessionView;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, and the quoted field name goes into the error message.
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    // Found once and used twice, cast into the activity field and given the click listener, so the
    // field and the handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_choose_education, "field 'mLlChooseEducation' and method 'chooseEducationInfo'");
    target.mLlChooseEducation = Utils.castView(view, R.id.ll_choose_education, "field 'mLlChooseEducation'", LinearLayout.class);
    llChooseEducationView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until a posted re-enable has
    // run on the main thread, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseEducationInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submitInfo'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInfo();
      }
    });
    target.mEtLiveAddress = Utils.findRequiredViewAsType(source, R.id.et_live_address, "field 'mEtLiveAddress'", EditText.class);
    target.mEtLiveTime = Utils.findRequiredViewAsType(source, R.id.et_live_time, "field 'mEtLiveTime'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'mEtCompanyAddress'", EditText.class);
    target.mEtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'mEtCompanyPhone'", EditText.class);
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mTvLiveArea = Utils.findRequiredViewAsType(source, R.id.tv_live_area, "field 'mTvLiveArea'", TextView.class);
    target.mTvCompanyArea = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'mTvCompanyArea'", TextView.class);
    // These containers have click handlers but no activity field, so the view is kept only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_choose_live_area, "method 'chooseLiveArea'");
    llChooseLiveAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLiveArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_company_area, "method 'chooseCompanyArea'");
    llChooseCompanyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCompanyArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_marriage_status, "method 'chooseMarriageStatus'");
    llChooseMarriageStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMarriageStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_profession, "method 'chooseProfession'");
    llChooseProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseProfession();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind throws rather than running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity.
    this.target = null;

    // Nulling the fields makes the activity drop its view references; code that reads them after
    // unbind gets null.
    target.mTvEducation = null;
    target.mTvProfession = null;
    target.mLlChooseEducation = null;
    target.mBtnSubmit = null;
    target.mEtLiveAddress = null;
    target.mEtLiveTime = null;
    target.mEtCompanyName = null;
    target.mEtCompanyAddress = null;
    target.mEtCompanyPhone = null;
    target.mTvMarriage = null;
    target.mTvLiveArea = null;
    target.mTvCompanyArea = null;

    // Listeners are removed so the views no longer hold callbacks that reach the activity.
    llChooseEducationView.setOnClickListener(null);
    llChooseEducationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    llChooseLiveAreaView.setOnClickListener(null);
    llChooseLiveAreaView = null;
    llChooseCompanyAreaView.setOnClickListener(null);
    llChooseCompanyAreaView = null;
    llChooseMarriageStatusView.setOnClickListener(null);
    llChooseMarriageStatusView = null;
    llChooseProfessionView.setOnClickListener(null);
    llChooseProfessionView = null;
  }
}
