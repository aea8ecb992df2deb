package base;

import androidx.appcompat.app.AppCompatActivity;

import eu.lorvetro.nisgodrive.utils.CommonUtils;

/**
 * Base of the Hilt-era screens. Messages are snackbars over the content view, the same as the
 * built screens' BaseActivity: a plain message in the success style, an error in the error style.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void showMessage(String message) {
        CommonUtils.showSuccessSnackBar(this, message, findViewById(android.R.id.content));
    }

    public void showError(String message) {
        CommonUtils.showSnackBar(this, message, findViewById(android.R.id.content));
    }
}
