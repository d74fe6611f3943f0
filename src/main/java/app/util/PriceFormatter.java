/*
 * Turns an amount in hundredths into a plain decimal string with no grouping and at most two
 * decimals: "1999" becomes "19.99" and "1000" becomes "10". Unparsable input comes back unchanged,
 * and parsing and output follow the default locale.
 */
package app.util;

import java.text.NumberFormat;
import java.text.ParseException;

public class PriceFormatter {
    public static String formatPrice(String price) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        try {
            Number number = numberFormat.parse(price);
            double priceYuan = number.doubleValue() / 100;
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(2);

            price = numberFormat.format(priceYuan);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return price;
    }
}
