/*
 * Bottom-anchored confirmation dialog for removing a card, with its type string choosing the
 * action. For delete_card it removes the adapter entry at position, or, for cards whose type
 * contains SNNP, sends a delete request over a socket service and waits for the server's answer.
 * For delete_loyalty it calls back into LoyaltyCardActivity. The socket path ties both of its
 * streams to the hosting activity's lifecycle and keeps the dialog open with a spinner until a
 * Success answer arrives.
 */
package eu.lorvetro.nisgodrive.ui.profile.deleteCardDialog;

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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.DeleteLoyaltyCardService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.DeleteLoyaltyCardEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsAdapter;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class DeleteCardDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private String type;
    private DataManager dataManager;
    private ListCardsAdapter adapter;
    private int position;

    private SpinKitView spinKitView;

    /**
     * Leaves dataManager and adapter null, so it fits only the delete_loyalty type; delete_card
     * needs the five-argument constructor.
     */
    public DeleteCardDialog(Activity context, String type) {
        super(context);
        this.activity = context;
        this.type = type;
    }

    public DeleteCardDialog(Activity context, DataManager dataManager, ListCardsAdapter adapter, int position, String type) {
        super(context);
        this.activity = context;
        this.type = type;
        this.dataManager = dataManager;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete_card);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Stretches the window to the full screen width in pixels and pins it to the bottom edge.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);

        TextView delete = findViewById(R.id.dialogDeleteCardButton);
        TextView cancel = findViewById(R.id.dialogDeleteCardCancelButton);
        spinKitView = findViewById(R.id.spin_kit);

        // Span title
        TextView title = findViewById(R.id.dialogDeleteCardTitle);
        String titleDesc = title.getText().toString();

        Spannable spanTitle = new SpannableString(titleDesc);
        // Colors the title from index 30 to its end; the layout's title text must be at least 30
        // characters long, or setSpan throws IndexOutOfBoundsException.
        spanTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.highlightRed)), 30,
                titleDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        title.setText(spanTitle, TextView.BufferType.SPANNABLE);

        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogDeleteCardButton:
                if (type.equals("delete_card")) {
                    // The card type is read from DataManager at the same position the adapter
                    // uses, so the stored list and the adapter rows must be in the same order.
                    if(dataManager.getAllCardsData().get(position).getCardType().contains("SNNP")) {
                        // The dialog stays open until the server confirms the deletion
                        sendDeleteLoyaltyCardToAPI(dataManager.getLoyaltyCardData(), spinKitView);
                        return;
                    } else {
                        adapter.deleteCard(position);
                    }
                } else if (type.equals("delete_loyalty")) {
                    ((LoyaltyCardActivity) activity).deleteCard();
                }
                // Reached after a local delete or a delete_loyalty call, which needs the host to
                // be a LoyaltyCardActivity; the dialog closes at once, with no server confirmation
                // on these paths.
                dismiss();
                break;
            case R.id.dialogDeleteCardCancelButton:
                dismiss();
                break;
        }
    }

    /**
     * Runs two independent subscriptions on one socket service, one sending the request and the
     * other listening for the answer. The host activity must be a BaseActivity, since its
     * lifecycle registry and bindToLifecycle are used for the service and for both streams. The
     * request carries the id of the loyalty card held by DataManager, not data from the adapter
     * row.
     */
    private void sendDeleteLoyaltyCardToAPI(LoyaltyCardData loyaltyCardData, SpinKitView spinKitView) {
        spinKitView.setVisibility(View.VISIBLE);
        RequestResponseSocket<DeleteLoyaltyCardService> deleteLoyaltyCardService =
                SocketClient.getDeleteLoyaltyCardService(
                        activity.getApplication(),
                        ((BaseActivity) activity).getLifecycleRegistry());

        // The delete event is sent each time a connection-opened event arrives, so a reconnect
        // sends it again; only true results from deleteLoyaltyCard reach the subscriber.
        deleteLoyaltyCardService.getRequestService().observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> {
                    DeleteLoyaltyCardEvent deleteLoyaltyEvent = new DeleteLoyaltyCardEvent(loyaltyCardData.getId());
                    return deleteLoyaltyCardService.getRequestService().deleteLoyaltyCard(deleteLoyaltyEvent);
                })
                .filter(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseActivity) activity).bindToLifecycle())
                .subscribe(
                        result -> Logger.d("DeleteLoyaltyCard sent!"),
                        throwable -> {
                            // A failed send hides the spinner but leaves the dialog open; tapping
                            // delete again starts a fresh pair of subscriptions.
                            spinKitView.setVisibility(View.INVISIBLE);
                            Logger.e("DeleteLoyaltyCard failed", throwable);
                        });

        deleteLoyaltyCardService.getResponseService().observeDeleteLoyaltyCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseActivity) activity).bindToLifecycle())
                .subscribe(
                        response -> {
                            spinKitView.setVisibility(View.INVISIBLE);
                            eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "event: " + response.toString());
                            // Only a Success answer removes the row and the stored loyalty card
                            // and closes the dialog; any other type just hides the spinner.
                            if (response.getType().equals("Success")) {
                                adapter.deleteCard(position);
                                dataManager.deleteLoyaltyCard();
                                dismiss();
                            }
                        },
                        throwable -> {
                            spinKitView.setVisibility(View.INVISIBLE);
                            eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", throwable.toString());
                        });
    }

}
