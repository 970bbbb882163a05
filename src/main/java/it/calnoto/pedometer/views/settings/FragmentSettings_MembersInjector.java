/*
 * Fills the three injected fields of a FragmentSettings instance. A caller builds it through
 * create or the constructor, passing one Provider per dependency. injectMembers then calls get on
 * the settings, SQL and service providers in that order. Each result goes to a static setter that
 * assigns the matching field directly. The static setters can also be called alone to set a single
 * field.
 */
package it.calnoto.pedometer.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.tools.ServiceUtils;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentSettings_MembersInjector implements MembersInjector<FragmentSettings> {
  // Providers are held instead of values, so each injectMembers call asks get for its objects
  // again. Whether that returns a shared instance depends on the provider.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SqlRepository> sQLRepositoryProvider;

  private final Provider<ServiceUtils> serviceUtilsProvider;

  public FragmentSettings_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sQLRepositoryProvider,
      Provider<ServiceUtils> serviceUtilsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sQLRepositoryProvider = sQLRepositoryProvider;
    this.serviceUtilsProvider = serviceUtilsProvider;
  }

  public static MembersInjector<FragmentSettings> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sQLRepositoryProvider,
      Provider<ServiceUtils> serviceUtilsProvider) {
    return new FragmentSettings_MembersInjector(settingsRepositoryProvider, sQLRepositoryProvider, serviceUtilsProvider);
  }

  @Override
  public void injectMembers(FragmentSettings instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSQLRepository(instance, sQLRepositoryProvider.get());
    injectServiceUtils(instance, serviceUtilsProvider.get());
  }

  // The annotation names the fully qualified field this method writes. The assignment is direct,
  // so the field must be reachable from this package.
  @InjectedFieldSignature("it.calnoto.pedometer.views.settings.FragmentSettings.SQLRepository")
  public static void injectSQLRepository(FragmentSettings instance, SqlRepository SQLRepository) {
    instance.SQLRepository = SQLRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.settings.FragmentSettings.serviceUtils")
  public static void injectServiceUtils(FragmentSettings instance, ServiceUtils serviceUtils) {
    instance.serviceUtils = serviceUtils;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.settings.FragmentSettings.settingsRepository")
  public static void injectSettingsRepository(FragmentSettings instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
