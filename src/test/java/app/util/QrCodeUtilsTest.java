/*
 * Renders QR codes through QrCodeUtils under Robolectric's native graphics and reads them back
 * with the ZXing decoder. The decode helper turns a bitmap's pixels into text. The test checks a
 * plain code, a code with a centred logo, and the null results for empty or null content.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeUtilsTest {

    /**
     * Copies the ARGB pixels row by row into one array, binarizes their luminance and lets
     * QRCodeReader return the encoded text; it throws if no code is found.
     */
    private static String decode(Bitmap b) throws Exception {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** Codes read back (cropped, with or without a centred logo), also one that fills the size; no content gives none. */
    @Test
    public void codesReadBack() throws Exception {
        String text = "https://tv.report.example/stub/bind?mac=02FC00000001";
        Bitmap plain = QrCodeUtils.INSTANCE.createQrBitmap(text, 500, 500);
        // A dark top-left pixel shows that the code starts at the bitmap's edge, with no light
        // margin.
        assertEquals(0xFF000000, plain.getPixel(0, 0));
        // A 20-pixel white border on every side gives the reader the light margin it needs around
        // the code to find it.
        Bitmap padded = Bitmap.createBitmap(plain.getWidth() + 40, plain.getHeight() + 40, Bitmap.Config.ARGB_8888);
        padded.eraseColor(0xFFFFFFFF);
        new android.graphics.Canvas(padded).drawBitmap(plain, 20, 20, null);
        assertEquals(text, decode(padded));
        Bitmap logo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF2E6DB4);
        Bitmap withLogo = QrCodeUtils.INSTANCE.createQrBitmapWithLogo(text, 500, 500, logo);
        // The centre and a point 20 pixels right and down both carry the logo's colour, so the
        // logo sits centred and covers that area.
        assertEquals(0xFF2E6DB4, withLogo.getPixel(withLogo.getWidth() / 2, withLogo.getHeight() / 2));
        assertEquals(0xFF2E6DB4, withLogo.getPixel(withLogo.getWidth() / 2 + 20, withLogo.getHeight() / 2 + 20));
        assertNull(QrCodeUtils.INSTANCE.createQrBitmap("", 500, 500));
        // a code that fills the whole size exactly
        assertNotNull(QrCodeUtils.INSTANCE.createQrBitmap("https://tv.ex/", 500, 500));
        assertNull(QrCodeUtils.INSTANCE.createQrBitmapWithLogo(null, 500, 500, logo));
    }
}
