/*
 * Robolectric tests of three helper groups: unit conversion at a fixed screen density, resource
 * ids looked up by name, and MD5 signing. Each test gets its own context from Device.start or
 * RuntimeEnvironment, and the tests share no fields.
 */
package com.rich.oauth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.res.Resources;

import com.rich.oauth.Device;
import com.rich.oauth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void convertUtilConvertsUnitsAtTheScreensDensity() throws Exception {
        Activity activity = Device.start("46000", true);
        // The xhdpi qualifier gives a density of 2. So dp2px(10.3) is 20.6, and the expected 21
        // shows it rounds to nearest. px2dp(11) is 5.5 and gives 6, sp2px(15) is 30 at font scale
        // 1, px2sp(15) is 7.5 and gives 8, and the w360dp screen is 720 px wide.
        assertEquals(21, ConvertUtil.dp2px(activity, 10.3f));
        assertEquals(6, ConvertUtil.px2dp(activity, 11f));
        assertEquals(30, ConvertUtil.sp2px(activity, 15f));
        assertEquals(8, ConvertUtil.px2sp(activity, 15f));
        assertEquals(720, ConvertUtil.getScreenWidth(activity));
    }

    @Test
    public void bindViewUtilFindsResourcesByName() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Each name must resolve to the same id that R generates for it, so the lookups go by
        // resource name and type.
        assertEquals(R.id.returnId, BindViewUtil.getIdentifierId(context, "returnId"));
        assertEquals(R.drawable.umcsdk_check_image, BindViewUtil.getIdentifierDrawable(context, "umcsdk_check_image"));
        assertEquals(R.layout.title_layout, BindViewUtil.getIdentifierLayout(context, "title_layout"));
        // The failures differ by lookup: a missing layout throws NotFoundException, a missing
        // styleable gives 0, and absent meta-data gives an empty string, not null.
        assertThrows(Resources.NotFoundException.class, () -> BindViewUtil.getIdentifierLayout(context, "no_such_layout"));
        assertEquals(0, BindViewUtil.getIdentifierStyleable(context, "no_such_styleable"));
        assertEquals("", BindViewUtil.getConfigString(context, "no_meta_data"));
    }

    @Test
    public void signaturesAreTheMd5OfTheSortedParamsAndKey() throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("b", "2");
        // The TreeMap sorts its keys, so "a" comes before "b" no matter the order of the puts. The
        // expected hex pins the digest of these sorted params together with key "k".
        params.put("a", "1");
        assertEquals("f8f06afa2e241a36469b9dac959b3474", MD5Utils.getDigest(params, "k", "utf-8"));
        // Two calls with the same arguments must give different ids, so getTaskId must use
        // something besides its arguments.
        assertNotEquals(MD5Utils.getTaskId("app", "2"), MD5Utils.getTaskId("app", "2"));
        Device.start("46000", true);
        assertEquals("f5911d51916a20c8fa187637ba2ff755", PackageUtil.getSignMd5(RuntimeEnvironment.getApplication()));
    }
}
