/*
 * Declares the presenter operations for the car profile screen, scoped per activity: loading
 * spinner lists, adding or editing a car, and saving the manufacturer list. Most operations take
 * carNum to say which car they concern.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCar;

import eu.lorvetro.nisgodrive.data.dto.addCarRequest.AddCarBody;
import eu.lorvetro.nisgodrive.data.dto.editCarRequest.EditCarBody;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest.MyCarSpinnerListBody;
import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.base.MvpPresenter;

@PerActivity
public interface MyCarMvpPresenter<V extends MyCarMvpView> extends MvpPresenter<V>{

    void spinnerList(MyCarSpinnerListBody body, int carNum);
    void addCar(AddCarBody body, int carNum);
    void editCar(EditCarBody body, int carNum);
    void saveManufacturerList(MyCarSpinnerListBody body);

}
