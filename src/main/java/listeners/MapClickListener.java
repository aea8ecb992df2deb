/*
 * One click listener per map screen button, with the id picking the action. The two filter buttons
 * open the same picker screen with a type extra of 0 or 1 and the matching request code, so the
 * activity can tell which list came back. The current choice travels along under petrolArgs.
 */
package listeners;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import eu.lorvetro.nisgodrive.activities.MapActivity;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.stations.ChoosePetrolActivity;

/**
 * MapActivity's buttons: 0 the location rationale's action asks for the permission, 1 goes back,
 * 2 registers a loyalty card, 3 chooses the fuels (request 0), 4 the services (request 1). The
 * filter screens get the current choice to start from.
 */
public final class MapClickListener implements View.OnClickListener {
    private final MapActivity activity;
    private final int id;

    public MapClickListener(MapActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                // The permission callback must compare against request code 1001; the answer
                // arrives later in onRequestPermissionsResult, not here.
                activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.startActivity(AddLoyaltyCardActivity.getStartIntent(activity).putExtra("type", "loyalty_map"));
                break;
            case 3:
                Intent fuels = ChoosePetrolActivity.getStartIntent(activity).putExtra("type", 0);
                // Request code 0 must match the fuel branch of the activity's result handling; it
                // equals the type extra set above.
                activity.startActivityForResult(fuels.putStringArrayListExtra("petrolArgs", activity.firstPetrolArgs), 0);
                break;
            case 4:
                Intent services = ChoosePetrolActivity.getStartIntent(activity).putExtra("type", 1);
                // Mirrors case 3 with type and request code 1 and the services list
                // secondPetrolArgs.
                activity.startActivityForResult(services.putStringArrayListExtra("petrolArgs", activity.secondPetrolArgs), 1);
                break;
        }
    }
}
