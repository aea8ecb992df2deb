package eu.lorvetro.nisgodrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import eu.lorvetro.nisgodrive.databinding.FragmentHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data binding runtime finds the app's layouts through the committed DataBinderMapperImpl: a
 * mapped layout comes back as its binding, and a root whose tag names another layout is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflatingAMappedLayoutReturnsItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        FragmentHomeBinding home = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);

        assertSame(home.getRoot(), home.rootLayout);
        // The mapper clears the layout tag and keeps the binding on the root.
        assertNull(home.getRoot().getTag());
        assertSame(home, DataBindingUtil.getBinding(home.getRoot()));
    }

    @Test
    public void aRootTaggedForAnotherLayoutIsRefused() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/fragment_map_0");

        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_home));

        assertEquals("The tag for fragment_home is invalid. Received: layout/fragment_map_0",
                refused.getMessage());
    }
}
