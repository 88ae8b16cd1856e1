/*
 * Exercises the payment sheet PopupWindow_Pay under Robolectric by tapping its plus, minus and pay
 * views by id and reading its count and total text views. Each call to sheet builds a fresh
 * Activity and a fresh sheet. The sheet's callback copies its eight strings into the shared order
 * field. Assertions on order therefore only hold after a pay click in the same test.
 */
package com.galrenex.lifeguardian.customview.popwindow;

import android.app.Activity;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PopupWindowPayTest {
    /**
     * Last payload handed to sendDataToFragment, in argument order: index 3 is totalCounts and 7
     * is totalPriceDollar. It stays null until some sheet's pay view is clicked.
     */
    private String[] order;

    /**
     * Only option, price and priceFen vary between tests. The fixed "visit", "Care" and "About"
     * reappear in the payload as type, orderName and orderAbout, and priceFen reappears as its
     * price.
     */
    private PopupWindow_Pay sheet(String option, String price, String priceFen) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new PopupWindow_Pay(new PopupWindow_Pay.ISendDataToFragment() {
            @Override
            public void sendDataToFragment(String type, String price, String count, String totalCounts, String orderName,
                                           String orderAbout, String eachPriceDollar, String totalPriceDollar) {
                order = new String[]{type, price, count, totalCounts, orderName, orderAbout, eachPriceDollar, totalPriceDollar};
            }
        }, activity, true, option, price, "visit", "Care", priceFen, "", "About", "Org");
    }

    private static void click(PopupWindow_Pay pay, int id) {
        pay.getContentView().findViewById(id).performClick();
    }

    private static String text(PopupWindow_Pay pay, int id) {
        return ((TextView) pay.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void totalFollowsTheCountAndThePaymentCarriesIt() {
        // Worked trace: two plus taps take the count from 1 to 3, and the total becomes 3 × 19.9 =
        // 59.70, shown with two decimals. One minus tap takes it back to 2. The payload then
        // carries 2 × 19.9 = 39.80 and a totalCounts of 2 × 1990 × 100 = 398000.
        PopupWindow_Pay pay = sheet("oneMonth", "19.9", "1990");
        assertEquals("19.9", text(pay, R.id.tv_moneyCounts));
        click(pay, R.id.tv_Jia);
        click(pay, R.id.tv_Jia);
        assertEquals("3", text(pay, R.id.tv_Num));
        assertEquals("59.70", text(pay, R.id.tv_moneyCounts));
        click(pay, R.id.tv_Jian);
        click(pay, R.id.tv_payRightNow);
        List<String> expected = Arrays.asList("visit", "1990", "2", "398000", "Care", "About", "19.9", "39.80");
        assertEquals(expected, Arrays.asList(order));
    }

    @Test
    public void countNeverDropsBelowOneAndFreeStaysZero() {
        PopupWindow_Pay pay = sheet("oneTime", "5", "500");
        // Minus at a count of 1 must leave it at 1. The total is still written with two decimals,
        // so "5" shows as "5.00".
        click(pay, R.id.tv_Jian);
        assertEquals("1", text(pay, R.id.tv_Num));
        assertEquals("5.00", text(pay, R.id.tv_moneyCounts));

        // A free option with zero prices must still pay through, giving "0" for totalCounts and
        // "0.00" for the total.
        PopupWindow_Pay free = sheet("textFree", "0", "0");
        click(free, R.id.tv_payRightNow);
        assertEquals("0.00", order[7]);
        assertEquals("0", order[3]);
    }
}
