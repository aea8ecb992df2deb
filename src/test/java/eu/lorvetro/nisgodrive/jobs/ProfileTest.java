package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static eu.lorvetro.nisgodrive.Backend.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: the profile screen reached from the home's profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Backend backend = new Backend();
    private final DataManager data = App.getDataManager();

    private HomeActivity home;

    private UserProfileActivity userProfile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home = HomeTabsTest.home(backend);
        data.setUserRest("Ana", "+381601111111", "Beograd", "01.01.1990");
        data.setUserEmail("ana@example.org");
        HomeTabsTest.tab(home, R.id.navigation_profile);
        home.findViewById(R.id.profileHomeInfoContainer).performClick();
        UserProfileActivity profile = open(waitForNext(home));
        idle();
        return profile;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editsTheDataAndTakesAPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // On a device the temporary folder is the app's cache, which the file provider shares.
        System.setProperty("java.io.tmpdir", RuntimeEnvironment.getApplication().getCacheDir().getPath());
        UserProfileActivity profile = userProfile();

        EditText name = profile.findViewById(R.id.userProfileText);
        name.setText("Ana Anic");
        name.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor("the saved name", () -> data.getUserProfile().getFullName().equals("Ana Anic"));
        assertEquals("Beograd", data.getUserProfile().getCity());

        profile.findViewById(R.id.userProfileImage).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent camera = waitForNext(profile);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(profile.getImagePath(), data.getPhotoPath());
        assertTrue(data.getPhotoPath().endsWith(".png"));
    }

    @Test
    public void deletesTheAccountThenTheTokenNoLongerSignsIn() {
        UserProfileActivity profile = userProfile();
        profile.findViewById(R.id.userProfileDeleteMeContainer).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogDeleteMeDeleteButton).performClick();

        waitFor("the sign-out", () -> !data.getUserLogin());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waitForNext(profile).getComponent().getClassName().endsWith("LogInActivity"));
    }

    @Test
    public void logsOutAndForgetsTheToken() {
        UserProfileActivity profile = userProfile();
        profile.logOutDialog();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogLogoutLogoutButton).performClick();

        assertFalse(data.getUserLogin());
        assertNull(data.getAccessToken().getToken());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waitForNext(profile).getComponent().getClassName().endsWith("LogInActivity"));
    }

    @Test
    public void contactDialsTheCallCenterAndOpensTheTutorial() {
        home = HomeTabsTest.home(backend);
        HomeTabsTest.tab(home, R.id.navigation_profile);
        home.findViewById(R.id.contactLayout).performClick();
        Activity contact = open(waitForNext(home));

        contact.findViewById(R.id.contact_call_center_container).performClick();
        Intent dial = waitForNext(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:"));
        idle();
        contact.findViewById(R.id.contact_fueling_container).performClick();
        assertEquals(TutorialActivity.class.getName(), waitForNext(contact).getComponent().getClassName());
    }
}
