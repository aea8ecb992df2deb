/*
 * Shows a full-width, non-cancellable confirmation dialog at the bottom of the host activity, with
 * text and a follow-up action chosen by a type string. onCreate picks the message, image and
 * button label for that type. onClick dismisses the dialog and, for some types, opens the next
 * registration or home screen, finishes the host, or chains a LoyaltyPaymentCardDialog. The two
 * loyalty types that read card data need the DataManager passed in by the three-argument
 * constructor.
 */
package eu.lorvetro.nisgodrive.ui.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.LoyaltyPaymentCardDialog;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import java.util.Objects;

public class AppDialog extends Dialog implements View.OnClickListener {

    /**
     * Host used for resources, for starting the next screen and for finishing the current one
     * after confirmation.
     */
    private Activity activity;
    /**
     * Selects both the text in onCreate and the action in onClick; a value matched in neither
     * shows the layout's default text and only dismisses.
     */
    private String type;
    /**
     * Stays null with the two-argument constructor, so "loyalty" and "loyalty_profile" require the
     * three-argument one.
     */
    private DataManager dataManager;

    public AppDialog(Activity context, String valueToShow) {
        super(context);
        this.activity = context;
        this.type = valueToShow;

    }

    public AppDialog(Activity context, String valueToShow, DataManager dataManager) {
        super(context);
        this.activity = context;
        this.type = valueToShow;
        this.dataManager = dataManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_one_button);
        // With both flags off, neither back nor an outside tap closes the dialog, so the confirm
        // button is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sizes the window to the full display width in pixels and anchors it to the bottom edge,
        // so it appears as a bottom sheet.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout(width , ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);


        Button button = findViewById(R.id.dialogConfirmButton);
        button.setOnClickListener(this);

        TextView textSuccess = findViewById(R.id.dialogSuccessText);
        TextView textSuccessBlue = findViewById(R.id.dialogSuccessTextBlue);
        if (type.equals("loyalty") || type.equals("loyalty_profile") || type.equals("loyalty_map")) {
            textSuccess.setText(R.string.dialog_add_loyalty_success);
        } else if(type.equals("phone")){
            textSuccess.setText(R.string.dialog_activation_phone_success);
        }else if(type.equals("email")){
            textSuccess.setText(R.string.login_success);
        }else if(type.equals("agreement")){
            // The agreement variant swaps the default text for the blue text view, changes the
            // icon and relabels the button.
            textSuccessBlue.setText(R.string.dialog_agreement_text);
            textSuccessBlue.setVisibility(View.VISIBLE);
            textSuccess.setVisibility(View.GONE);
            ImageView imageView = findViewById(R.id.dialogApprovedImage);
            imageView.setImageResource(R.drawable.activation_info);
            button.setText(R.string.agreement_next);
        } else if (type.equalsIgnoreCase("loyalty_payment") || type.equalsIgnoreCase("loyalty_payment_profile")) {
            textSuccess.setText(activity.getResources().getString(R.string.loyalty_payment_success));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialogConfirmButton) {
            // The dialog is dismissed before the host is finished, so its window is already closed
            // when the activity goes away.
            dismiss();
            // "agreement" and "loyalty_payment_profile" have no case here, so for them confirming
            // only closes the dialog.
            switch (type){
                case "phone":
                    // A confirmed phone step continues to the agreement screen in registration
                    // mode and removes the current screen from the back stack.
                    Intent registrationIntent = AgreementActivity.getStartIntent(activity);
                    registrationIntent.putExtra("type", "AGREEMENT_REGISTRATION");
                    activity.startActivity(registrationIntent);
                    activity.finish();
                    break;
                case "email":
                    // A confirmed email login continues to phone validation in registration mode.
                    Intent intent = ValidatePhoneActivity.getStartIntent(activity);
                    intent.putExtra("type", "PHONE_REGISTER");
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                case "loyalty":
                    // Clearing the task and starting a new one makes Home the only screen left, so
                    // back cannot return into registration.
                    Intent startIntent = HomeActivity.getStartIntent(activity);
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If the card can pay but is not yet registered for payment, the payment-card
                    // dialog is offered and the host stays open; otherwise the flow goes straight
                    // to Home.
                    if (dataManager.getLoyaltyCardData().isPaymentPossible() && !dataManager.getLoyaltyCardData().isRegisteredAsPayment()) {
                        LoyaltyPaymentCardDialog loyaltyPaymentCardDialog = new LoyaltyPaymentCardDialog(activity, dataManager, true);
                        loyaltyPaymentCardDialog.show();
                    } else {
                        activity.startActivity(startIntent);
                        activity.finish();
                    }
                    break;
                // Opened from the map, confirming just returns to the previous screen.
                case "loyalty_map":
                    activity.finish();
                    break;
                case "loyalty_payment":
                    Intent startPaymentIntent = HomeActivity.getStartIntent(activity);
                    startPaymentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(startPaymentIntent);
                    activity.finish();
                    break;
                // The same payment check as "loyalty", inverted: with nothing to offer the host
                // simply finishes, and Home is never started.
                case "loyalty_profile":
                    if (!dataManager.getLoyaltyCardData().isPaymentPossible() || dataManager.getLoyaltyCardData().isRegisteredAsPayment()) {
                        activity.finish();
                    } else {
                        LoyaltyPaymentCardDialog loyaltyPaymentCardDialog = new LoyaltyPaymentCardDialog(activity, dataManager, false);
                        loyaltyPaymentCardDialog.show();
                    }
                    break;
            }
        }
    }

}
