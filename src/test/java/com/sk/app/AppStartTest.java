/*
 * Checks that Robolectric, by creating the manifest's Application, has run startup. The
 * application is MyApplication, and AppContext returns that same object. A LogcatTree is planted
 * in Timber. SmartRefreshLayout's static default header and footer creators build ClassicsHeader
 * and ClassicsFooter.
 */
package com.sk.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.log.LogcatTree;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/** The application the manifest declares starts and its onCreate has run. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationStartsAndSetsUpTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, AppContext.getContext());
        boolean planted = false;
        // planted becomes true if any planted tree is a LogcatTree; other trees may be present
        // too.
        for (Timber.Tree tree : Timber.forest()) {
            planted |= tree instanceof LogcatTree;
        }
        assertTrue(planted);
        // Robolectric's process is named after the package, so the refresh creators are installed.
        SmartRefreshLayout layout = new SmartRefreshLayout(app);
        // The creator is called with the application and a fresh layout, and only the type of what
        // it returns is checked.
        assertTrue(((DefaultRefreshHeaderCreator) creator("sHeaderCreator")).createRefreshHeader(app, layout) instanceof ClassicsHeader);
        assertTrue(((DefaultRefreshFooterCreator) creator("sFooterCreator")).createRefreshFooter(app, layout) instanceof ClassicsFooter);
    }

    /**
     * Reads a private static field of SmartRefreshLayout by reflection. If the library renames the
     * field, getDeclaredField throws NoSuchFieldException and the test fails.
     */
    private static Object creator(String name) throws Exception {
        Field field = SmartRefreshLayout.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
