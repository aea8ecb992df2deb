/*
 * Fills the dataManager field of a StationDetailsActivity that already exists. injectMembers takes
 * one value from the provider and hands it to injectDataManager, which writes the field.
 */
package eu.lorvetro.nisgodrive.ui.stations;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class StationDetailsActivity_MembersInjector
		implements MembersInjector<StationDetailsActivity> {
	private final Provider<DataManager> dataManagerProvider;

	public StationDetailsActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	public static MembersInjector<StationDetailsActivity> create(Provider<DataManager> dataManagerProvider) {
		return new StationDetailsActivity_MembersInjector(dataManagerProvider);
	}

	@Override
	public void injectMembers(StationDetailsActivity instance) {
		injectDataManager(instance, dataManagerProvider.get());
	}

	public static void injectDataManager(StationDetailsActivity instance, DataManager dataManager) {
		// A plain field write, so the field cannot be private. Calling this again replaces the
		// earlier value.
		instance.dataManager = dataManager;
	}
}
