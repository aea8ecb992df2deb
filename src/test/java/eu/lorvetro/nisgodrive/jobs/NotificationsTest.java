/*
 * Tests NotificationsActivity: a backend list shown in a RecyclerView, whose rows replace the list
 * with a details fragment in notifications_fragment_container. Back first returns to the list and
 * then finishes the activity. An intent with from_notification and a notification_id opens the
 * details directly, and back then shows the list instead of finishing. A signed-in home screen and
 * a first-row helper are borrowed from HomeTabsTest.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.shows;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.NotificationsActivity;
import eu.lorvetro.nisgodrive.notifications.NotificationListFragment;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Android starts the notifications by an explicit intent over the home; the list comes from the backend, one opens, back walks out. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The JUnit rule each test signs in through.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void listOpensOneInDetailsAndBackLeadsHome() {
        HomeActivity home = HomeTabsTest.home(backend);
        // Started with an explicit intent whose context is the open home screen.
        NotificationsActivity notifications = open(new Intent(home, NotificationsActivity.class));

        HomeTabsTest.firstRow(notifications.findViewById(R.id.notifications_recycler_view)).performClick();
        // The title is asserted at once after the tap, while the body text needs a wait.
        assertTrue(shows(notifications, "Novi Sad Liman is open"));
        waitFor("the details", () -> shows(notifications, "Pay with the app at any of our stations and get 5 RSD/l off diesel until Sunday."));

        notifications.onBackPressed();
        // The back press pops the fragment back stack, and idling the main looper carries that pop
        // out before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shows(notifications, "until Sunday."));
        // The list fragment must be back in the container, read through the activity's
        // fragmentManager field.
        assertTrue(notifications.fragmentManager.findFragmentById(R.id.notifications_fragment_container) instanceof NotificationListFragment);

        notifications.onBackPressed();
        // A second back press on the list finishes the screen.
        assertTrue(notifications.isFinishing());
        Intent next = shadowOf(notifications).getNextStartedActivity();
        // Finishing may start nothing; if it does start an activity, that activity must be home.
        if (next != null) assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openedFromAPushTheDetailsComeFirstAndBackShowsTheList() {
        backend.signedIn("ana@example.org", "1234");
        // The extras a push would bring, which make the screen open straight on this notification.
        NotificationsActivity notifications = open(new Intent(Backend.context(), NotificationsActivity.class)
                .putExtra("from_notification", true).putExtra("notification_id", "c-101"));
        waitFor("the details", () -> shows(notifications, "now takes app payments at every pump"));

        notifications.onBackPressed();
        // Back from details opened by a push shows the list rather than finishing.
        assertFalse(notifications.isFinishing());
        waitFor("the list", () -> shows(notifications, "5 RSD/l off diesel this week"));
        assertFalse(shows(notifications, "now takes app payments at every pump"));
    }

    @Test
    public void recreatedTheScreenKeepsOneFragment() {
        backend.signedIn("ana@example.org", "1234");
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class, new Intent(Backend.context(), NotificationsActivity.class)
                .putExtra("from_notification", true).putExtra("notification_id", "c-101")).setup().recreate().get();
        assertEquals(1, notifications.getSupportFragmentManager().getFragments().size());
    }
}
