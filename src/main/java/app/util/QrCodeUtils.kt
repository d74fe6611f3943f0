/*
 * Renders a string as a QR code bitmap, with an optional icon drawn at its centre. Both public
 * builders encode with UTF-8, the highest error correction and zero margin. They pass the matrix
 * through cropMatrix to drop the surrounding light area. Dark modules are then painted black and
 * the rest the light colour. createQrBitmapWithLogo finishes with overlayBitmap. Every public
 * builder returns null on empty input or on any exception.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable

object QrCodeUtils {

    fun createQrBitmap(content: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        var qrBitmap: Bitmap? = null
        try {
            // Null or empty content returns null before any encoding is attempted.
            if (content == null || "" == content || content.length < 1) {
                return null
            }
            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H//设置二维码容错率
            hints[EncodeHintType.MARGIN] = 0// 空白边距
            //生成二维码
            val bitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE, reqWidth, reqHeight, hints
            )
            // The bitmap takes the cropped matrix size, so its dimensions follow the code's extent
            // rather than reqWidth and reqHeight exactly.
            val croppedMatrix = cropMatrix(bitMatrix)
            val croppedWidth = croppedMatrix.width
            val croppedHeight = croppedMatrix.height
            val pixels = IntArray(croppedWidth * croppedHeight)
            for (i in 0 until croppedHeight) {
                for (j in 0 until croppedWidth) {
                    // BitMatrix.get takes column then row, so j is x and i is y. Pixels are stored
                    // row by row: with width 100, row 2 column 5 lands at index 205.
                    if (croppedMatrix.get(j, i)) {
                        pixels[i * croppedWidth + j] = Color.BLACK//黑色块像素设置为黑色

                    } else {
                        pixels[i * croppedWidth + j] = -0x1a1a1b//白色
                    }
                }
            }
            qrBitmap = Bitmap.createBitmap(croppedWidth, croppedHeight, Bitmap.Config.ARGB_8888)
            // The stride equals croppedWidth because the pixels array has no padding between rows.
            qrBitmap.setPixels(pixels, 0, croppedWidth, 0, 0, croppedWidth, croppedHeight)

        } catch (e: Exception) {
            // Encoding failures, such as content too long for a QR code, end here and produce
            // null.
            qrBitmap = null
            e.printStackTrace()
        }
        return qrBitmap
    }

    /**
     * 创建带图标的二维码
     */
    fun createQrBitmapWithLogo(content: String?, reqWidth: Int, reqHeight: Int, bmp: Bitmap?): Bitmap? {
        var qrBitmap: Bitmap? = null
        try {
            if (content == null || "" == content) {
                return null
            }

            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H//设置二维码容错率
            hints[EncodeHintType.MARGIN] = 0// 空白边距
            //生成二维码
            val bitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE, reqWidth, reqHeight, hints
            )
            val croppedMatrix = cropMatrix(bitMatrix)
            val croppedWidth = croppedMatrix.width
            val croppedHeight = croppedMatrix.height
            val pixels = IntArray(croppedWidth * croppedHeight)
            for (i in 0 until croppedHeight) {
                for (j in 0 until croppedWidth) {
                    if (croppedMatrix.get(j, i)) {
                        pixels[i * croppedWidth + j] = Color.BLACK//黑色块像素设置为黑色

                    } else {
                        pixels[i * croppedWidth + j] = -0x1a1a1b//白色
                    }
                }
            }
            qrBitmap = Bitmap.createBitmap(croppedWidth, croppedHeight, Bitmap.Config.ARGB_8888)
            qrBitmap.setPixels(pixels, 0, croppedWidth, 0, 0, croppedWidth, croppedHeight)

            // A null icon leaves the plain QR bitmap. If overlaying fails, overlayBitmap returns
            // null and so does this method.
            if (bmp != null) {
                qrBitmap = overlayBitmap(qrBitmap, bmp)
            }

        } catch (e: Exception) {
            qrBitmap = null
            e.printStackTrace()
        }
        return qrBitmap
    }


    /**
     * 在背景图上添加缩放后的图标
     */
    private fun overlayBitmap(background: Bitmap?, icon: Bitmap?): Bitmap? {
        // A null or zero-sized background yields null. A null or zero-sized icon returns the
        // background unchanged, without copying it.
        if (background == null) {
            return null
        } else if (icon == null) {
            return background
        }
        val bgWidth = background.width
        val bgHeight = background.height
        val iconWidth = icon.width
        val iconHeight = icon.height
        if (bgWidth == 0 || bgHeight == 0) {
            return null
        }
        if (iconWidth == 0 || iconHeight == 0) {
            return background
        }
        var tempBitmap: Bitmap? = null
        try {

            // The rate makes the icon a tenth of the background width. A 400 px background and an
            // 80 px icon give 400 / 10 / 80 = 0.5, so the icon is drawn 40 px wide. The same rate
            // applies to height, so the icon keeps its aspect ratio.
            val scaleRate = 1f * bgWidth / 10 / iconWidth
            tempBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(tempBitmap)
            canvas.drawBitmap(background, 0f, 0f, null)
            // Scaling pivots on the background centre, so the icon coordinates below are scaled
            // around that point and an icon centred before scaling stays centred.
            canvas.scale(
                scaleRate, scaleRate,
                1f * bgWidth / 2, 1f * bgHeight / 2
            )
            // With a 400 px background and an 80 px icon, x = 160, so the unscaled icon spans 160
            // to 240, centred on 200.
            val x = (1f * bgWidth - iconWidth) / 2
            val y = (1f * bgHeight - iconHeight) / 2
            canvas.drawBitmap(icon, x, y, null)
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            tempBitmap = null
            e.stackTrace
        }

        return tempBitmap
    }

    /**
     * 移除白边
     */
    fun cropMatrix(matrix: BitMatrix): BitMatrix {
        // border holds the left, top, width and height of the set bits, and copying starts at that
        // left/top corner. One light column and row past the code are kept where the matrix has
        // them, and the copy never reads past the matrix.
        val border = matrix.getEnclosingRectangle()
        // With border [4, 4, 21, 21] in a 29-wide matrix, width = min(22, 25) = 22. When the code
        // reaches the right edge, the second term caps the width instead.
        val width = minOf(border[2] + 1, matrix.width - border[0])
        val height = minOf(border[3] + 1, matrix.height - border[1])

        val newMatrix = BitMatrix(width, height)
        newMatrix.clear()
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Each new cell (x, y) copies the source cell offset by the rectangle's left and
                // top.
                if (matrix.get(border[0] + x, border[1] + y)) {
                    newMatrix.set(x, y)
                }
            }
        }
        return newMatrix
    }


}
