/*
 * Robolectric checks of the app's manifest and generated resources: label, icon, banner, theme and
 * Play services metadata are compared with R values, and each R id must resolve back to its own
 * name.
 */
package com.threed.camel.racing.championship;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void starts() throws Exception {
        // GET_META_DATA is required for info.metaData to be filled; without it the metadata lookup
        // below would hit null.
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("Program", app.getString(info.labelRes));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void resolvesEveryId() throws Exception {
        // R.styleable is skipped because its fields are attribute arrays and indexes, not resource
        // ids; every other field must resolve to package:type/name.
        for (var type : R.class.getClasses())
            for (var field : type.getFields())
                if (type != R.styleable.class)
                    assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(field.getInt(null)));
        var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height").build(), R.styleable.LoadingImageView);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        // The enum name adjust_height is expected to read back as the integer 2, which checks the
        // enum mapping rather than the raw text.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
    }
}
