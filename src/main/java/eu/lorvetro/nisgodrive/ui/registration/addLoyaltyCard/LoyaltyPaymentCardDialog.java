/*
 * Shows a dialog pinned to the bottom of the screen and sends the user onward from the host
 * activity. onCreate sizes the window to the full screen width, anchors it to the bottom edge,
 * styles the title and wires both buttons to onClick. The confirm button opens ActivationActivity
 * with the stored loyalty card's phone and masked number. The cancel button restarts HomeActivity
 * in a fresh task. Either way the host activity is finished and the dialog dismissed.
 */
package eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import java.util.Objects;

public class LoyaltyPaymentCardDialog extends Dialog implements
        View.OnClickListener {

    private Activity activity;
    private boolean isRegistration;
    private DataManager dataManager;

    public LoyaltyPaymentCardDialog(Activity activity, DataManager dataManager, boolean isRegistration) {
        super(activity);
        this.activity = activity;
        this.dataManager = dataManager;
        this.isRegistration = isRegistration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loyalty_payment_question);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // A transparent window background lets only the layout's own drawable show, instead of the
        // default dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This is the width of the whole display in pixels, for example 1080 on a 1080-pixel-wide
        // screen, so the dialog spans edge to edge while its height stays at wrap content.
        int dialogWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels);

        getWindow().setLayout(dialogWidth, WindowManager.LayoutParams
                .WRAP_CONTENT);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);

        TextView deleteLoyaltyCardButton = findViewById(R.id.dialogDeleteCardButton);
        TextView cancelLoyaltyCardButton = findViewById(R.id.dialogDeleteCardCancelButton);
        TextView deleteLoyaltyCardBody = findViewById(R.id.dialogDeleteCardBody);
        deleteLoyaltyCardBody.setVisibility(View.VISIBLE);
        TextView deleteLoyaltyCardTitle = findViewById(R.id.dialogDeleteCardTitle);
        String titleString = deleteLoyaltyCardTitle.getText().toString();
        Spannable spanTitle = new SpannableString( titleString );
        // Colors the title from character index 30 to its end. The title text loaded from the
        // layout must be at least 30 characters long, or setSpan throws an
        // IndexOutOfBoundsException.
        spanTitle.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(activity, R.color.highlightRed)), 30,
                (titleString.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        deleteLoyaltyCardTitle.setText(spanTitle, TextView.BufferType.SPANNABLE);
        deleteLoyaltyCardButton.setOnClickListener(this);
        cancelLoyaltyCardButton.setOnClickListener(this);

        String headerText = activity.getResources().getString(R.string.loyalty_payment_header);
        // The header string resource, parsed as HTML, becomes the final title text and replaces
        // the spannable set above.
        deleteLoyaltyCardTitle.setText(Html.fromHtml(headerText));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogDeleteCardButton: {
                // The stored loyalty card data is dereferenced without a null check, so it must
                // already be saved before this button can be pressed.
                LoyaltyCardData loyaltyCardData = dataManager.getLoyaltyCardData();
                Intent activationIntentSMSPayment = ActivationActivity.getStartIntent(activity);
                // The type, phone and cardNumber extras carry the flow label and the card's
                // contact data to ActivationActivity.
                activationIntentSMSPayment.putExtra("type","activation_loyalty_payment_reg");
                activationIntentSMSPayment.putExtra("phone",loyaltyCardData.getMobilePhone());
                activationIntentSMSPayment.putExtra("cardNumber",loyaltyCardData.getCardNumberMasked());
                activity.startActivity(activationIntentSMSPayment);
                activity.finish();
                dismiss();
                break;
            }
            case R.id.dialogDeleteCardCancelButton: {
                Intent intent = HomeActivity.getStartIntent(activity);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, so
                // HomeActivity becomes its only activity and back does not return into this flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                dismiss();
                break;
            }
            default:

                break;
        }
    }
}
