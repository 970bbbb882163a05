/*
 * Builds MainViewModel from a SQL repository provider and a settings repository provider. get()
 * fetches one of each and passes them to newInstance, which calls the constructor. create wraps
 * the providers into a factory. Each get() returns a new ViewModel, so sharing it is left to
 * whatever ViewModel store holds the result.
 */
package it.calnoto.pedometer.views.pedometer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SqlRepository> sqlRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public MainViewModel_Factory(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The arguments are passed in constructor order: SQL repository first, then settings.
    return newInstance(sqlRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new MainViewModel_Factory(sqlRepositoryProvider, settingsRepositoryProvider);
  }

  // Can call the package-private constructor because it is in the same package.
  public static MainViewModel newInstance(SqlRepository sqlRepository,
      SettingsRepository settingsRepository) {
    return new MainViewModel(sqlRepository, settingsRepository);
  }
}
