/*
 * Tests the profile screens under Robolectric: editing the name and photo, changing the e-mail and
 * phone through the code the server records, refusing a taken e-mail or a wrong code, deleting the
 * account, logging out, and the contact screen. userProfile builds the usual starting point. It
 * grants storage permission, opens home through HomeTabsTest, seeds the user in the shared
 * DataManager and taps the profile info row. Dialogs are reached through ShadowDialog after the
 * main looper has idled. Typing and clicking reuse SignInTest's helpers, whose click first asserts
 * that the button is enabled.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.context;
import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static eu.lorvetro.nisgodrive.Backend.waitForNext;
import static eu.lorvetro.nisgodrive.jobs.SignInTest.click;
import static eu.lorvetro.nisgodrive.jobs.SignInTest.type;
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
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen reached from the home's profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Backend backend = new Backend();
    /**
     * The App's DataManager is seeded and read directly, so stored values are checked without
     * going through the UI.
     */
    private final DataManager data = App.getDataManager();

    /**
     * Held in a field so that userProfile and the contact test both work on the opened home
     * screen.
     */
    private HomeActivity home;

    private UserProfileActivity userProfile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home = HomeTabsTest.home(backend);
        // Seeds the name, phone, city and birth date; the city is later checked to survive a name
        // edit.
        data.setUserRest("Ana", "+381601111111", "Beograd", "01.01.1990");
        data.setUserEmail("ana@example.org");
        HomeTabsTest.tab(home, R.id.navigation_profile);
        home.findViewById(R.id.profileHomeInfoContainer).performClick();
        UserProfileActivity profile = open(waitForNext(home));
        // Runs the tasks posted while the profile opened before the test starts using the screen.
        idle();
        return profile;
    }

    /**
     * Runs every task already due on the paused main looper, without advancing the clock.
     */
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
        // The keyboard's Go action submits the name; no button is clicked.
        name.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor("the saved name", () -> data.getUserProfile().getFullName().equals("Ana Anic"));
        // Saving the new name keeps the seeded city.
        assertEquals("Beograd", data.getUserProfile().getCity());

        profile.findViewById(R.id.userProfileImage).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent camera = waitForNext(profile);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture result comes back as RESULT_OK with no data intent, and the screen's own
        // image path must become the stored photo path.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(profile.getImagePath(), data.getPhotoPath());
        // The stored photo must be a .png file.
        assertTrue(data.getPhotoPath().endsWith(".png"));

        // A gallery whose provider gives no file path (here no cursor at all) keeps the screen and the photo.
        idle();
        profile.findViewById(R.id.userProfileImage).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent gallery = waitForNext(profile);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud.photos/image/7")));
        // The photo path still equals the screen's own image path, so the earlier photo is kept
        // after the failed pick.
        assertEquals(profile.getImagePath(), data.getPhotoPath());
    }

    @Test
    public void changesTheEmailWithTheCodeSentToIt() {
        UserProfileActivity profile = userProfile();
        profile.findViewById(R.id.userProfileEmailButton).performClick();
        // SignUpTest.next is given the class it expects, here CreateUserActivity, for the screen
        // the e-mail button started.
        CreateUserActivity email = SignUpTest.next(profile, CreateUserActivity.class);
        type(email, R.id.createUserEmail, "ana.nova@example.org");
        click(email, R.id.createUserNextButton);

        ActivationActivity code = SignUpTest.next(email, ActivationActivity.class);
        // The code is whatever the server recorded for the new address.
        type(code, R.id.activationInsertPin, backend.server.lastCode("ana.nova@example.org"));
        click(code, R.id.activationNextButton);
        waitFor("the confirmed e-mail", code::isFinishing);
        // After going back, the profile must display the new address, not only store it.
        Backend.back(profile);
        assertTrue(Backend.shows(profile, "ana.nova@example.org"));
    }

    @Test
    public void changesThePhoneWithTheCodeSentToIt() {
        UserProfileActivity profile = userProfile();
        profile.findViewById(R.id.userProfilePhoneButton).performClick();
        ValidatePhoneActivity phone = SignUpTest.next(profile, ValidatePhoneActivity.class);
        type(phone, R.id.validatePhonePhone, "+381 649876543");
        click(phone, R.id.validatePhoneNextButton);

        ActivationActivity code = SignUpTest.next(phone, ActivationActivity.class);
        type(code, R.id.activationInsertPin, backend.server.lastCode("+381 649876543"));
        click(code, R.id.activationNextButton);
        waitFor("the confirmed phone", code::isFinishing);
        Backend.back(profile);
        // The typed +381 649876543 is displayed regrouped as +381 64 98 76 543.
        assertTrue(Backend.shows(profile, "+381 64 98 76 543"));
    }

    @Test
    public void aTakenEmailOrAWrongCodeLeavesTheEmailAsItWas() {
        backend.signedIn("ana@example.org", "1234");
        data.setUserEmail("ana@example.org");
        // The address is already registered to another user on the server, so the edit must be
        // refused.
        backend.server.registeredUser("ivan@example.org", "Ivan", "4321");
        // Opened directly in CREATE_USER_EDIT_MAIL mode for the signed-in user.
        CreateUserActivity email = open(CreateUserActivity.getStartIntent(context()).putExtra("type", "CREATE_USER_EDIT_MAIL"));
        type(email, R.id.createUserEmail, "ivan@example.org");
        click(email, R.id.createUserNextButton);
        waitFor("the taken e-mail error", () -> Backend.shows(email, context().getString(R.string.taken_email_error)));
        // The taken address starts no code screen.
        assertNull(shadowOf(email).getNextStartedActivity());

        type(email, R.id.createUserEmail, "ana.nova@example.org");
        click(email, R.id.createUserNextButton);
        ActivationActivity code = SignUpTest.next(email, ActivationActivity.class);
        type(code, R.id.activationInsertPin, "0000"); // the codes sent are six digits
        click(code, R.id.activationNextButton);
        waitFor("the wrong code error", () -> Backend.shows(code, context().getString(R.string.activation_code_error)));
        // The screen stays open, and the stored address is still the old one.
        assertFalse(code.isFinishing());
        assertEquals("ana@example.org", data.getUserEmail());
    }

    @Test
    public void deletesTheAccountThenTheTokenNoLongerSignsIn() {
        UserProfileActivity profile = userProfile();
        profile.findViewById(R.id.userProfileDeleteMeContainer).performClick();
        idle();
        // The delete button sits in the dialog's own layout, so it is found by id on the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogDeleteMeDeleteButton).performClick();

        waitFor("the sign-out", () -> !data.getUserLogin());
        // The clock moves on 2 s before the started login screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = waitForNext(profile);
        // Only the ending of the class name is checked.
        assertTrue(next.getComponent().getClassName().endsWith("LogInActivity"));

        // Another registered user signs in on the same run: the request reaches the backend.
        backend.server.registeredUser("bo@example.org", "Bo", "1234");
        Activity login = open(next);
        type(login, R.id.loginEnterText, "bo@example.org");
        click(login, R.id.loginLoginButton);
        // A code recorded for the new address shows that the login request reached the server
        // after the deletion.
        waitFor("the code sent", () -> backend.server.lastCode("bo@example.org") != null);
    }

    @Test
    public void logsOutAndForgetsTheToken() {
        UserProfileActivity profile = userProfile();
        // logOutDialog is called on the screen directly instead of through a tap.
        profile.logOutDialog();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogLogoutLogoutButton).performClick();

        // The flag and the token must be cleared as soon as the button is clicked, without
        // waiting.
        assertFalse(data.getUserLogin());
        assertNull(data.getAccessToken().getToken());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waitForNext(profile).getComponent().getClassName().endsWith("LogInActivity"));
    }

    @Test
    public void contactDialsTheCallCenterAndOpensTheTutorial() {
        // This test needs no profile data, so it opens home and the tab itself.
        home = HomeTabsTest.home(backend);
        HomeTabsTest.tab(home, R.id.navigation_profile);
        home.findViewById(R.id.contactLayout).performClick();
        Activity contact = open(waitForNext(home));

        contact.findViewById(R.id.contact_call_center_container).performClick();
        Intent dial = waitForNext(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the tel: scheme is checked, not the number.
        assertTrue(dial.getData().toString().startsWith("tel:"));
        // Queued work runs before the second tap.
        idle();
        contact.findViewById(R.id.contact_fueling_container).performClick();
        assertEquals(TutorialActivity.class.getName(), waitForNext(contact).getComponent().getClassName());
    }
}
