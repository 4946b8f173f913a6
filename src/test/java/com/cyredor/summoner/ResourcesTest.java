/*
 * Robolectric tests that check the app's resources: the manifest's application entry points at the
 * expected label, icon, banner, theme and Play services metadata, the video layout inflates with
 * its expected child views, and every resource id field in three R classes maps back to its own
 * type and name. All tests share one application from the Robolectric runtime.
 */
package com.cyredor.summoner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsFromItsManifest() throws Exception {
        ApplicationInfo info = app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The manifest metadata must hold the same number as the integer resource, so a hard-coded
        // or stale value fails here.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
                info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void videoLayoutInflates() {
        View root = LayoutInflater.from(app).inflate(R.layout.smaad_video, null);
        assertEquals(R.id.smaad_video_view_layout, root.getId());
        // The casts make the test fail with a ClassCastException if a view with this id is of
        // another type.
        assertNotNull((VideoView) root.findViewById(R.id.smaad_video_view));
        assertNotNull(root.findViewById(R.id.smaad_video_endcard_layout));
        assertNotNull((ImageView) root.findViewById(R.id.smaad_video_endcard));
        // A non-null drawable shows the button's image resolved, not just that the button exists.
        assertNotNull(((ImageButton) root.findViewById(R.id.smaad_video_close)).getDrawable());
        assertNotNull(((ImageButton) root.findViewById(R.id.smaad_video_replay)).getDrawable());
    }

    @Test
    public void everyRClassNamesItsResource() throws Exception {
        Resources res = app.getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class, com.DorbeVik.I2Localization.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field f : type.getFields()) {
                    // Resource fields are static, so the field is read with a null receiver.
                    int id = f.getInt(null);
                    // For example, R.drawable.app_icon must resolve to "drawable/app_icon"; ids
                    // from the library R classes must name the same entries in the app's resource
                    // table.
                    assertEquals(type.getSimpleName() + "/" + f.getName(),
                            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
                }
            }
        }
    }
}
