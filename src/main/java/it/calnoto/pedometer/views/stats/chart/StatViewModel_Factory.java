/*
 * Dagger factory that builds StatViewModel from two repository providers, and builds a fresh
 * instance each time get is called.
 */
package it.calnoto.pedometer.views.stats.chart;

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
public final class StatViewModel_Factory implements Factory<StatViewModel> {
  private final Provider<SqlRepository> sqlRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public StatViewModel_Factory(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public StatViewModel get() {
    // Each call asks both providers for a value; the providers decide whether the repositories are
    // shared or newly built.
    return newInstance(sqlRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static StatViewModel_Factory create(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new StatViewModel_Factory(sqlRepositoryProvider, settingsRepositoryProvider);
  }

  // The static path, for callers that already hold the repositories; it calls the package-private
  // injected constructor.
  public static StatViewModel newInstance(SqlRepository sqlRepository,
      SettingsRepository settingsRepository) {
    return new StatViewModel(sqlRepository, settingsRepository);
  }
}
