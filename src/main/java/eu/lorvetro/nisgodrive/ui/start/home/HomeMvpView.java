/*
 * Lists the callbacks a home view offers its presenter: buying fuel, receiving the station list,
 * and opening the profile, notifications and bills.
 */
package eu.lorvetro.nisgodrive.ui.start.home;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.station.StationDto;
import eu.lorvetro.nisgodrive.ui.base.MvpView;

import java.util.List;

public interface HomeMvpView extends MvpView {
    void startBuyFuel();

    void stationsReceived(List<StationDto> stations);

    void openProfile();

    void goToNotification();

    void goToBills();
}
