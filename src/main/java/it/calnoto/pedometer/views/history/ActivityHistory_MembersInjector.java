/*
 * Assigns the two repository fields of `ActivityHistory` from dependency-injection providers.
 * `injectMembers` fetches one instance from each provider per call and hands it to a static
 * helper, which writes the field directly. This is why those fields are package-private rather
 * than private.
 */
package it.calnoto.pedometer.views.history;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityHistory_MembersInjector implements MembersInjector<ActivityHistory> {
  // Asked for an instance on each `injectMembers` call; whether that is a new object depends on
  // the provider's binding.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SqlRepository> sqlRepositoryProvider;

  public ActivityHistory_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sqlRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sqlRepositoryProvider = sqlRepositoryProvider;
  }

  // Factory that only stores the providers; nothing is fetched until `injectMembers` runs.
  public static MembersInjector<ActivityHistory> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sqlRepositoryProvider) {
    return new ActivityHistory_MembersInjector(settingsRepositoryProvider, sqlRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivityHistory instance) {
    // Settings are assigned first, then the SQL repository.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSqlRepository(instance, sqlRepositoryProvider.get());
  }

  // The annotation names the target field; the body assigns it with no checks, so a null argument
  // is stored as null.
  @InjectedFieldSignature("it.calnoto.pedometer.views.history.ActivityHistory.settingsRepository")
  public static void injectSettingsRepository(ActivityHistory instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.history.ActivityHistory.sqlRepository")
  public static void injectSqlRepository(ActivityHistory instance, SqlRepository sqlRepository) {
    instance.sqlRepository = sqlRepository;
  }
}
