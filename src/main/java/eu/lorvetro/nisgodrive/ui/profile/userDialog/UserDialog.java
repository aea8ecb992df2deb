/*
 * Shows a full-width confirmation sheet pinned to the bottom of the screen, in one of two variants
 * picked by the type string: "delete" builds the account-deletion layout and any other value
 * builds the logout layout. onCreate inflates the chosen layout, sizes the window and wires that
 * layout's two buttons to onClick. onClick hands a confirmed action to the owning activity and
 * dismisses the sheet. The activity passed in must be a UserProfileActivity, because onClick casts
 * it.
 */
package eu.lorvetro.nisgodrive.ui.profile.userDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;

import java.util.Objects;

public class UserDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private String type;

    public UserDialog(@NonNull Activity activity, String type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // type must not be null. The same comparison is repeated below, so the inflated layout and
        // the button lookups always match.
        if (type.equals("delete")) {
            setContentView(R.layout.dialog_delete_me);
        } else {
            setContentView(R.layout.dialog_logout);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The window spans the full display width in pixels and wraps its content height. With
        // BOTTOM gravity the sheet sits along the lower edge of the screen.
        final int width = activity.getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        if (type.equals("delete")) {
            final Button deleteUserBtn = findViewById(R.id.dialogDeleteMeDeleteButton);
            final Button cancelBtn = findViewById(R.id.dialogDeleteMeCancelButton);
            final TextView title = findViewById(R.id.dialogDeleteMeTitle);
            String titleStr = title.getText().toString();
            // Colors the title text from character 30 to the end
            Spannable wordToSpan = new SpannableString(titleStr);
            // The title must be at least 30 characters long, otherwise setSpan throws. For
            // example, a 40-character title gets its last 10 characters in the red color.
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.detailsRed)),
                               30,
                               titleStr.length(),
                               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(wordToSpan, TextView.BufferType.SPANNABLE);

            deleteUserBtn.setOnClickListener(this);
            cancelBtn.setOnClickListener(this);
        } else {
            final Button logOutUserBtn = findViewById(R.id.dialogLogoutLogoutButton);
            final Button cancelBtn = findViewById(R.id.dialogLogoutCancelButton);
            final TextView title = findViewById(R.id.dialogLogoutTitle);
            String titleStr = title.getText().toString();
            Spannable wordToSpan = new SpannableString(titleStr);
            // Same span as the delete title, in the primary color instead of red.
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)),
                               30,
                               titleStr.length(),
                               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(wordToSpan, TextView.BufferType.SPANNABLE);

            logOutUserBtn.setOnClickListener(this);
            cancelBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The progress bar is shown before deleteUser starts the socket request, so it stays
            // visible while the reply is awaited. deleteUser hides it again on an error reply.
            case R.id.dialogDeleteMeDeleteButton:
                ((UserProfileActivity) activity).showLoader();
                ((UserProfileActivity) activity).deleteUser();
                dismiss();
                break;
            case R.id.dialogDeleteMeCancelButton:
                dismiss();
                break;
            // Logout makes no server call here. showSuccessAndGoToLogOut clears the local session
            // and redirects after a delay.
            case R.id.dialogLogoutLogoutButton:
                ((UserProfileActivity) activity).showSuccessAndGoToLogOut("logout");
                dismiss();
                break;
            case R.id.dialogLogoutCancelButton:
                dismiss();
                break;
        }
    }
}
