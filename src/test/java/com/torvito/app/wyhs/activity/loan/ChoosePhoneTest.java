/*
 * Tests the phone-choice screen under Robolectric. Once all six choice dialogs exist, it clicks
 * each of the six rows in turn, picks entry 0 of the list that opens, and checks that the row's
 * value text shows the expected first entry.
 */
package com.torvito.app.wyhs.activity.loan;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torvito.app.AppTest;
import com.torvito.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChoosePhoneTest extends AppTest {

    @Test
    public void everyRowOffersItsListAndShowsThePick() throws Exception {
        final ChoosePhoneActivity a = Robolectric.buildActivity(ChoosePhoneActivity.class).setup().get();
        // Every row the loop clicks is paired with one of these dialog fields, so the test first
        // waits until all six are non-null.
        await(() -> a.mDialogChooseProduct != null && a.mDialogChooseCondition != null && a.mDialogChooseColor != null
                && a.mDialogChooseMemory != null && a.mDialogChooseNetwork != null && a.mDialogChooseChannel != null);
        int[] rows = {R.id.ll_choose_product, R.id.ll_choose_condition, R.id.ll_choose_color,
                R.id.ll_choose_memory, R.id.ll_choose_network, R.id.ll_choose_channel};
        TextView[] values = {a.mTvProduct, a.mTvCondition, a.mTvColor, a.mTvMemory, a.mTvNetwork, a.mTvChannel};
        // The three arrays are index-aligned. For example, i = 1 clicks the condition row and
        // expects 全新 in mTvCondition.
        String[] firsts = {"iPhone X", "全新", "黑色", "64G", "全网通", "官方渠道"};
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            pick(0);
            assertEquals(firsts[i], values[i].getText().toString());
        }
    }
}
