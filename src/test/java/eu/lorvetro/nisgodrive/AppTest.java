package eu.lorvetro.nisgodrive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * App.onCreate runs to its end under Robolectric: the Dagger graph is built and injects the one
 * DataManager that the rest of the app reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateBuildsTheGraphAndInjectsTheDataManager() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, App.getApp());
        assertNotNull(App.getDataManager());
        assertSame(App.getDataManager(), app.getComponent().getDataManager());
        assertSame(app, app.getComponent().application());
    }
}
