/*
 * Builds AchievementVM instances for the dependency graph from two providers. get asks each
 * provider for a value and passes both to newInstance, so every call yields a new view model.
 * newInstance can also be called directly with ready repositories; it sits in the view model's
 * package because that constructor is package-private.
 */
package it.calnoto.pedometer.views.pedometer.acheivements;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AchievementVM_Factory implements Factory<AchievementVM> {
  private final Provider<SqlRepository> sqlRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AchievementVM_Factory(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AchievementVM get() {
    // The providers are queried in constructor order, the SQL repository before the settings
    // repository.
    return newInstance(sqlRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static AchievementVM_Factory create(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AchievementVM_Factory(sqlRepositoryProvider, settingsRepositoryProvider);
  }

  public static AchievementVM newInstance(SqlRepository sqlRepository,
      SettingsRepository settingsRepository) {
    return new AchievementVM(sqlRepository, settingsRepository);
  }
}
