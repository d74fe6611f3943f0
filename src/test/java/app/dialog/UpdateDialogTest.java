/*
 * Checks how the update dialog formats byte counts. The locale is fixed to US so decimals print
 * with a dot, and update info is stored before the dialog is built.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import com.renrofen.assistant.bean.UpdateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.util.AssistantConfig;
import app.util.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    @Test
    public void formatSizeUsesBinaryUnitsAndDropsTheDecimalAboveHundred() {
        Locale.setDefault(Locale.US);
        AssistantConfig.getInstance().setUpdateInfo(JsonUtils.fromJson("{\"versionName\":\"1.1.0\",\"packageSize\":1}", UpdateBean.class));
        UpdateDialog d = new UpdateDialog(RuntimeEnvironment.getApplication(), 1920, 1080);
        // 1024 stays in bytes, so moving to the next unit takes more than 1024. 1536 gives 1.5 KB,
        // and 200 KB loses its decimal.
        assertEquals("1024 B", d.formatSize(1024));
        assertEquals("1.5 KB", d.formatSize(1536));
        assertEquals("200 KB", d.formatSize(200 * 1024));
        assertEquals("2.5 MB", d.formatSize(5L * 512 * 1024));
        assertEquals("150 MB", d.formatSize(150L * 1024 * 1024));
        assertEquals("1.0 GB", d.formatSize(1L << 30));
    }
}
