/*
 * Shows six rows, one per phone property, and fills each row's text from a bottom-sheet list.
 * onCreate asks ChoosePhonePresenter for all six lists. Each success callback turns its list into
 * names and builds the matching chooser, which it stores in one of the six dialog fields. Tapping
 * a row shows that field's chooser, and picking an item writes its name into the row's text view.
 * The loading dialog comes from the base activity and is driven through showLoading, hideLoading
 * and onNetworkConnectFailed.
 */
package com.torvito.app.wyhs.activity.loan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvito.app.R;
import com.torvito.app.wyhs.activity.loan.presenter.ChoosePhonePresenter;
import com.torvito.app.wyhs.activity.loan.view.ChoosePhoneView;
import com.torvito.app.wyhs.bean.ProductModel;
import com.torvito.app.wyhs.bean.product.ProductBuyChannel;
import com.torvito.app.wyhs.bean.product.ProductColor;
import com.torvito.app.wyhs.bean.product.ProductCondition;
import com.torvito.app.wyhs.bean.product.ProductMemoryCapacity;
import com.torvito.app.wyhs.bean.product.ProductNetworkType;
import com.torvito.app.wyhs.common.BaseMvpActivity;
import com.torvito.app.wyhs.config.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a phone and its properties. Each list loads on create and gets its own
 * chooser; a row does nothing until its list has loaded.
 */
public class ChoosePhoneActivity extends BaseMvpActivity<ChoosePhoneView, ChoosePhonePresenter> implements ChoosePhoneView {
    @BindView(R.id.tv_product)
    TextView mTvProduct;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_memory)
    TextView mTvMemory;
    @BindView(R.id.tv_network)
    TextView mTvNetwork;
    @BindView(R.id.tv_channel)
    TextView mTvChannel;

    /**
     * Each stays null until its list arrives, and every later success replaces it with a new
     * chooser.
     */
    BottomSheetDialog mDialogChooseProduct;
    BottomSheetDialog mDialogChooseCondition;
    BottomSheetDialog mDialogChooseColor;
    BottomSheetDialog mDialogChooseMemory;
    BottomSheetDialog mDialogChooseNetwork;
    BottomSheetDialog mDialogChooseChannel;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_choose_phone;
    }

    /**
     * Left empty; loading starts in onCreate below.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ChoosePhonePresenter setPresenter() {
        return new ChoosePhonePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All six lists are requested here. A row's chooser exists only once that list's success
        // callback has run.
        getPresenter().getProductList();
        getPresenter().getProductConditionList();
        getPresenter().getProductColorList();
        getPresenter().getProductMemoryCapacityList();
        getPresenter().getProductNetworkTypeList();
        // Last, because only its callback hides the loading dialog.
        getPresenter().getProductBuyChannelList();
    }

    @OnClick(R.id.ll_choose_product)
    public void chooseProduct() {
        show(mDialogChooseProduct);
    }

    @OnClick(R.id.ll_choose_condition)
    public void chooseCondition() {
        show(mDialogChooseCondition);
    }

    @OnClick(R.id.ll_choose_color)
    public void chooseColor() {
        show(mDialogChooseColor);
    }

    @OnClick(R.id.ll_choose_memory)
    public void chooseMemory() {
        show(mDialogChooseMemory);
    }

    @OnClick(R.id.ll_choose_network)
    public void chooseNetwork() {
        show(mDialogChooseNetwork);
    }

    @OnClick(R.id.ll_choose_channel)
    public void chooseChannel() {
        show(mDialogChooseChannel);
    }

    @Override
    public void showLoading() {
        // Uses the base activity's dialog, so the presenter's show and hide calls act on one
        // shared dialog.
        getDialog().show();
    }

    @Override
    public void hideLoading() {
        getDialog().dismiss();
    }

    @Override
    public void onNetworkConnectFailed() {
        // A failed connection closes the loading dialog and shows the toast, whichever request was
        // running.
        getDialog().dismiss();
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetProductListSucceed(List<ProductModel> productModels) {
        // Only the names are kept; the chooser and the row text work with strings.
        List<String> names = new ArrayList<>();
        for (ProductModel item : productModels) {
            names.add(item.getName());
        }
        mDialogChooseProduct = chooser("请选择机型", names, mTvProduct);
    }

    @Override
    public void onGetProductConditionListSucceed(List<ProductCondition> productConditionList) {
        List<String> names = new ArrayList<>();
        for (ProductCondition item : productConditionList) {
            names.add(item.getName());
        }
        mDialogChooseCondition = chooser("请选择成色", names, mTvCondition);
    }

    @Override
    public void onGetProductColorListSucceed(List<ProductColor> productColorList) {
        List<String> names = new ArrayList<>();
        for (ProductColor item : productColorList) {
            names.add(item.getName());
        }
        mDialogChooseColor = chooser("请选择颜色", names, mTvColor);
    }

    @Override
    public void onGetProductMemoryCapacityListSucceed(List<ProductMemoryCapacity> productMemoryCapacityList) {
        List<String> names = new ArrayList<>();
        for (ProductMemoryCapacity item : productMemoryCapacityList) {
            names.add(item.getName());
        }
        mDialogChooseMemory = chooser("请选择内存", names, mTvMemory);
    }

    @Override
    public void onGetProductNetworkTypeListSucceed(List<ProductNetworkType> productNetworkTypeList) {
        List<String> names = new ArrayList<>();
        for (ProductNetworkType item : productNetworkTypeList) {
            names.add(item.getName());
        }
        mDialogChooseNetwork = chooser("请选择网络类型", names, mTvNetwork);
    }

    @Override
    public void onGetProductBuyChannelListSucceed(List<ProductBuyChannel> productBuyChannelList) {
        List<String> names = new ArrayList<>();
        for (ProductBuyChannel item : productBuyChannelList) {
            names.add(item.getName());
        }
        mDialogChooseChannel = chooser("请选择购买渠道", names, mTvChannel);
    }

    /**
     * A bottom sheet listing the names; picking one shows it in the row's text view and closes
     * the sheet.
     */
    private BottomSheetDialog chooser(String title, final List<String> names, final TextView textView) {
        // A one-element array lets the click listener reach its own dialog. The listener is
        // created inside the call that returns the dialog, so it cannot capture a final local that
        // holds it. It captures the array instead, which is filled once the call returns.
        final BottomSheetDialog[] dialog = new BottomSheetDialog[1];
        dialog[0] = Global.generateBottomDialog(this, title, names, new Global.RAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes names, the same list handed to generateBottomDialog; for
                // example, position 0 writes the first name.
                textView.setText(names.get(position));
                dialog[0].dismiss();
            }
        });
        return dialog[0];
    }

    private void show(BottomSheetDialog dialog) {
        // Null until its list has loaded, so taps before then are ignored.
        if (dialog != null) {
            dialog.show();
        }
    }
}
