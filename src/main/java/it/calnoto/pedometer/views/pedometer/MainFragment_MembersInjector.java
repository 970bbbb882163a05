/*
 * Fills MainFragment's three @Inject fields from providers. injectMembers asks each provider for
 * one value per call, in the order settings, SQL, then service utilities, and writes each value
 * through a static helper. The helpers assign the package-visible fields directly and can also be
 * called on their own. Each helper's InjectedFieldSignature names the exact field it writes.
 */
package it.calnoto.pedometer.views.pedometer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.tools.ServiceUtils;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  // Providers are kept for the injector's whole life. Whether repeated injections share instances
  // depends on what each provider returns from get().
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SqlRepository> sqlRepositoryProvider;

  private final Provider<ServiceUtils> serviceUtilsProvider;

  public MainFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sqlRepositoryProvider, Provider<ServiceUtils> serviceUtilsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sqlRepositoryProvider = sqlRepositoryProvider;
    this.serviceUtilsProvider = serviceUtilsProvider;
  }

  // Does the same as the constructor, as a static entry point.
  public static MembersInjector<MainFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sqlRepositoryProvider, Provider<ServiceUtils> serviceUtilsProvider) {
    return new MainFragment_MembersInjector(settingsRepositoryProvider, sqlRepositoryProvider, serviceUtilsProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // One get() per provider per injection, so a new fragment instance triggers new requests.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSqlRepository(instance, sqlRepositoryProvider.get());
    injectServiceUtils(instance, serviceUtilsProvider.get());
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.MainFragment.settingsRepository")
  public static void injectSettingsRepository(MainFragment instance,
      SettingsRepository settingsRepository) {
    // A direct field write, so the field must stay visible within this package.
    instance.settingsRepository = settingsRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.MainFragment.sqlRepository")
  public static void injectSqlRepository(MainFragment instance, SqlRepository sqlRepository) {
    // Same pattern: assigns the fragment field in place with no checks.
    instance.sqlRepository = sqlRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.MainFragment.serviceUtils")
  public static void injectServiceUtils(MainFragment instance, ServiceUtils serviceUtils) {
    // Written last, after both repositories are set.
    instance.serviceUtils = serviceUtils;
  }
}
