/*
 * A three-level area picker: build fills the province list, a province tap fills the city list and
 * empties the district list, a city tap fills the district list, and a district tap only records
 * the choice. The chosen province, city and district live in the dialog's three fields, and each
 * higher pick resets the ones below. Confirm passes the joined names and the three IDs to the
 * listener only once all three are set; otherwise it shows a toast. Create it through Builder, set
 * the listener, build, then show.
 */
package com.torvito.app.wyhs.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.torvito.app.R;
import com.torvito.app.wyhs.bean.ProvinceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of that city's districts, side by side.
 */
public class ChooseAreaDialog extends Dialog {
    /**
     * Null until picked; a province pick nulls city and district, and a city pick nulls district,
     * so confirm never sees a city or district left from an earlier pick.
     */
    private ProvinceInfo mProvince;
    private ProvinceInfo.CityInfo mCity;
    private ProvinceInfo.DistrictInfo mDistrict;

    private ChooseAreaDialog(Context context) {
        super(context);
    }

    /**
     * Gets the full choice; the listener decides whether to dismiss.
     */
    public interface OnButtonClickListener {
        /**
         * countryID receives the district's ID; the dialog is passed so the listener can dismiss
         * it.
         */
        void onConfirm(String address, int provinceID, int cityID, int countryID, Dialog dialog);
    }

    /**
     * Takes the province tree (null shows nothing to pick) and the listener, then builds the dialog.
     */
    public static class Builder {
        private final Context mContext;
        private final List<ProvinceInfo> mProvinces;
        private OnButtonClickListener mListener;

        public Builder(Context context, List<ProvinceInfo> provinceInfoList) {
            mContext = context;
            // A null list becomes an empty one, so build shows an empty province list instead of
            // failing in its loop.
            mProvinces = orEmpty(provinceInfoList);
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        public ChooseAreaDialog build() {
            final ChooseAreaDialog dialog = new ChooseAreaDialog(mContext);
            // Window features must be requested before setContentView, hence this order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_choose_area);
            // Set after the content, so the picker spans the screen's width while its height
            // follows the lists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final ListView lvProvince = dialog.findViewById(R.id.lv_province);
            final ListView lvCity = dialog.findViewById(R.id.lv_city);
            final ListView lvDistrict = dialog.findViewById(R.id.lv_district);

            List<String> provinceNames = new ArrayList<>();
            for (ProvinceInfo province : mProvinces) {
                provinceNames.add(province.getName());
            }
            fill(lvProvince, provinceNames);

            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row positions index mProvinces directly because the names were added in the
                    // same order; the same holds for cities and districts below.
                    dialog.mProvince = mProvinces.get(position);
                    dialog.mCity = null;
                    dialog.mDistrict = null;
                    List<String> names = new ArrayList<>();
                    for (ProvinceInfo.CityInfo city : dialog.mProvince.getCitys()) {
                        names.add(city.getName());
                    }
                    fill(lvCity, names);
                    // The district list stays empty until a city of the new province is picked.
                    fill(lvDistrict, new ArrayList<String>());
                }
            });
            lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.mCity = dialog.mProvince.getCitys().get(position);
                    dialog.mDistrict = null;
                    List<String> names = new ArrayList<>();
                    for (ProvinceInfo.DistrictInfo district : dialog.mCity.getDistricts()) {
                        names.add(district.getName());
                    }
                    fill(lvDistrict, names);
                }
            });
            lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.mDistrict = dialog.mCity.getDistricts().get(position);
                }
            });

            dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with a province and city picked but no district, only the toast
                    // shows and the listener is not called.
                    if (dialog.mProvince == null || dialog.mCity == null || dialog.mDistrict == null) {
                        Toast.makeText(mContext, "请选择完整的地区", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Names are joined with no separator: province A, city B and district C give
                    // "ABC".
                    String address = dialog.mProvince.getName() + dialog.mCity.getName() + dialog.mDistrict.getName();
                    mListener.onConfirm(address, dialog.mProvince.getID(), dialog.mCity.getID(),
                            dialog.mDistrict.getID(), dialog);
                }
            });
            return dialog;
        }

        private void fill(ListView listView, List<String> names) {
            // Drops any checked row of the old list before the new names replace it.
            listView.clearChoices();
            listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, names));
        }

        private static <T> List<T> orEmpty(List<T> list) {
            return list == null ? Collections.<T>emptyList() : list;
        }
    }
}
