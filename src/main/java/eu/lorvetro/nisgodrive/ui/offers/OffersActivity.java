/*
 * Shows one offer passed in through the intent: its remote image, its name and description, an
 * expiry line and a CODE_128 barcode drawn from the offer's barcode string. onCreate sets the
 * layout, injects dependencies, binds views and then fills them in initUI. The back button is
 * disabled on press and enabled again in onResume.
 */
package eu.lorvetro.nisgodrive.ui.offers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.squareup.picasso.Picasso;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.OfferDto;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class OffersActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller must put a Serializable OfferDto.
     */
    public static final String ARG_OBJECT = "argObject";

    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.cardBackground)
    MaterialCardView backgroundCardView;
    @BindView(R.id.offer_image)
    public ImageView offerImage;
    @BindView(R.id.offerLabel)
    public TextView offerLabel;
    @BindView(R.id.offersTimeLabel)
    public TextView timeLabel;
    @BindView(R.id.offersDescriptionLabel)
    public TextView descriptionLabel;
    @BindView(R.id.imageBarcode)
    public ImageView barcode;
    @Inject
    DataManager dataManager;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, OffersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and binding must finish before initUI
        // writes to the views.
        setContentView(R.layout.activity_offers);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        initUI();
    }

    private void initUI() {
        OfferDto offer = (OfferDto) getIntent().getSerializableExtra(ARG_OBJECT);
        // The image file name is the offer's rule id with a ".png" suffix.
        Picasso.get().load("https://drivego.example/uploads/"+ offer.getIdRule() + ".png").into(offerImage);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");

        // A null or empty rule name leaves the label's layout text in place.
        if (offer.getRuleName() != null && !offer.getRuleName().isEmpty()) {
            offerLabel.setText(offer.getRuleName());
        }
        descriptionLabel.setText(offer.getRuleDescription());
        if(offer.getDateTo() != null) {
            // LocalDateTime.parse expects ISO local date-time text with a time part; a date alone
            // would throw. It is then shown as day.month.year followed by a period.
            LocalDateTime dateTime = LocalDateTime.parse(offer.getDateTo());
            timeLabel.setText(getResources().getString(R.string.offer_time_text) + " " + formatter.format(dateTime) + ".");
        }else{
            timeLabel.setText(getResources().getString(R.string.offer_time_text));
        }

        //generate barcode
        String barcodeNumber= offer.getBarcode();
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // Asks ZXing for a 200 by 200 CODE_128 matrix. If encoding fails, the exception is
            // only printed and the barcode image stays empty.
            BitMatrix matrix = writer.encode(barcodeNumber, BarcodeFormat.CODE_128, 200, 200);
            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap bitmap = encoder.createBitmap(matrix);
            barcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        backButton.setEnabled(true);
    }

    @OnClick(R.id.backButton)
    void back() {
        // Disabling the button stops repeated taps while the activity is finishing; onResume
        // re-enables it if the activity comes back.
        backButton.setEnabled(false);
        finish();
    }
}
