/*
 * Dagger members injector for ChoosePetrolActivity. Each injectMembers call asks the provider for
 * a DataManager and writes it straight into the activity's dataManager field. That field is
 * assigned directly from this class in the same package, so it cannot be private.
 */
package eu.lorvetro.nisgodrive.ui.stations;

import dagger.MembersInjector;

import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

public final class ChoosePetrolActivity_MembersInjector
		implements MembersInjector<ChoosePetrolActivity> {
	private final Provider<DataManager> dataManagerProvider;

	public ChoosePetrolActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	public static MembersInjector<ChoosePetrolActivity> create(Provider<DataManager> dataManagerProvider) {
		return new ChoosePetrolActivity_MembersInjector(dataManagerProvider);
	}

	@Override
	public void injectMembers(ChoosePetrolActivity instance) {
		injectDataManager(instance, dataManagerProvider.get());
	}

	public static void injectDataManager(ChoosePetrolActivity instance, DataManager dataManager) {
		instance.dataManager = dataManager;
	}
}
