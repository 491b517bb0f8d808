/*
 * Callbacks a presenter calls on the phone chooser as each list arrives. One carries the products,
 * and one each carries the condition, colour, memory capacity, network type and buy channel
 * choices. Every method has its own typed list. This interface declares no failure callback;
 * problems reach the screen only through what BaseView declares.
 */
package com.torvito.app.wyhs.activity.loan.view;

import com.torvito.app.wyhs.bean.ProductModel;
import com.torvito.app.wyhs.bean.product.ProductBuyChannel;
import com.torvito.app.wyhs.bean.product.ProductColor;
import com.torvito.app.wyhs.bean.product.ProductCondition;
import com.torvito.app.wyhs.bean.product.ProductMemoryCapacity;
import com.torvito.app.wyhs.bean.product.ProductNetworkType;
import com.torvito.app.wyhs.common.BaseView;

import java.util.List;

/**
 * Callbacks of the phone chooser: the product list and the five property lists.
 */
public interface ChoosePhoneView extends BaseView {
    /**
     * Carries the products themselves, apart from the five property lists below.
     */
    void onGetProductListSucceed(List<ProductModel> productModels);

    void onGetProductConditionListSucceed(List<ProductCondition> productConditionList);

    void onGetProductColorListSucceed(List<ProductColor> productColorList);

    void onGetProductMemoryCapacityListSucceed(List<ProductMemoryCapacity> productMemoryCapacityList);

    void onGetProductNetworkTypeListSucceed(List<ProductNetworkType> productNetworkTypeList);

    void onGetProductBuyChannelListSucceed(List<ProductBuyChannel> productBuyChannelList);
}
