/*
 * Tests step through TutorialActivity. The first test reaches it from home's profile tab through
 * the contact screen. It checks that the welcome panel hides on Next, then that each of four pager
 * pages shows its caption and its raw video. Finishing a video moves to the next page, and
 * finishing the last one finishes the activity. The second test recreates the activity on page 1
 * and checks that the restored page fragment still shows the second caption.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.shows;
import static eu.lorvetro.nisgodrive.Backend.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The tutorial from the contact screen: the welcome page, then four videos, each ending moves on. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * JUnit builds a new test instance for every test, so each test starts with its own Backend.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void welcomeThenFourVideosThenItCloses() {
        HomeActivity home = HomeTabsTest.home(backend);
        HomeTabsTest.tab(home, R.id.navigation_profile);
        // contactLayout opens the contact screen, and its fueling item in turn opens the tutorial.
        home.findViewById(R.id.contactLayout).performClick();
        android.app.Activity contact = open(waitForNext(home));
        contact.findViewById(R.id.contact_fueling_container).performClick();
        TutorialActivity tutorial = open(waitForNext(contact));

        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.welcome_container).getVisibility());
        tutorial.findViewById(R.id.tutorial_next_button).performClick();
        assertEquals(View.GONE, tutorial.findViewById(R.id.welcome_container).getVisibility());

        ViewPager2 pager = tutorial.findViewById(R.id.tutorial_pager);
        String[] texts = {tutorial.getString(R.string.tutorial_text_1), tutorial.getString(R.string.tutorial_text_2),
                tutorial.getString(R.string.tutorial_text_3), tutorial.getString(R.string.tutorial_text_4)};
        // Raw resource ids; each page's video URI has to end in "/" followed by the id of its
        // page.
        int[] videos = {R.raw.tutorial_1, R.raw.tutorial_2, R.raw.tutorial_3, R.raw.tutorial_4};
        for (int page = 0; page < 4; page++) {
            // Idling lets the pager settle on the page the previous completion moved to.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            // Page fragments are tagged "f" plus their item id, which is the position here; when
            // no view carries that tag, the fragment is looked up in the manager by the same tag.
            View shown = pager.findViewWithTag("f" + page);
            if (shown == null) shown = tutorial.getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
            // The caption text is the assertion message, so a failure names the missing caption.
            assertTrue(texts[page], shows(tutorial, texts[page]));
            ShadowVideoView video = shadowOf((VideoView) shown.findViewById(R.id.tutorial_video_view));
            assertTrue(video.getVideoURIString().endsWith("/" + videos[page]));
            // Calling the completion listener directly ends the video; it moves the pager on, and
            // after the fourth page it finishes the activity.
            video.getOnCompletionListener().onCompletion(null);
        }
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aRecreatedTutorialKeepsItsPages() {
        // Built directly, without a signed-in user or the contact screen.
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class).setup();
        controller.get().findViewById(R.id.tutorial_next_button).performClick();
        ((ViewPager2) controller.get().findViewById(R.id.tutorial_pager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds it again from saved state, so the fragment
        // tagged "f1" is the restored one.
        TutorialActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView caption = again.getSupportFragmentManager().findFragmentByTag("f1").requireView()
                .findViewById(R.id.tutorial_single_bottom_text);
        // Page 1 carries the second caption because pages count from zero.
        assertEquals(again.getString(R.string.tutorial_text_2), caption.getText().toString());
    }
}
