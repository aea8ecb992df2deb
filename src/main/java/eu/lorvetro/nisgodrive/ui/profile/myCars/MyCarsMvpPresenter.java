/*
 * Contract for the car screen's presenter, annotated @PerActivity: add a car, fetch an option list
 * for one car slot, or fetch and store the manufacturer list.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCars;

import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest.MyCarSpinnerListBody;
import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface MyCarsMvpPresenter <V extends MyCarsMvpView> extends MvpPresenter<V> {
    void addCar(Car car);
    void saveManufacturerList(MyCarSpinnerListBody requestBody);
    void spinnerList(MyCarSpinnerListBody myCarSpinnerListRequest, int carNumber);
}
