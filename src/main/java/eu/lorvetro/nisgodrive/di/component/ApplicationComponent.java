/*
 * Singleton Dagger component built from ApplicationModule; it exposes the shared DataManager, the
 * application Context and the Application to dependent components, and it injects App.
 */
package eu.lorvetro.nisgodrive.di.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.di.ApplicationContext;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    DataManager getDataManager();

    @ApplicationContext
    Context context();
    Application application();

    void inject(App app);

}
