/*
 * Checks that cent strings become yuan strings with trailing zeros dropped, and that non-numeric
 * input comes back unchanged.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class PriceFormatterTest {
    @Test
    public void centsBecomeYuanWithAtMostTwoDecimalsAndBadInputStays() {
        Locale before = Locale.getDefault();
        // The US locale makes the decimal separator a dot; the finally block restores the previous
        // default for other tests.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("123.45", PriceFormatter.formatPrice("12345"));
            // 990 cents is 9.90, which is shown as 9.9.
            assertEquals("9.9", PriceFormatter.formatPrice("990"));
            assertEquals("1", PriceFormatter.formatPrice("100"));
            assertEquals("12345.67", PriceFormatter.formatPrice("1234567"));
            assertEquals("free", PriceFormatter.formatPrice("free"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
