/*
 * Fills the two repository fields of `FragmentHistory` from providers. `injectMembers` pulls one
 * value from each provider and passes it to a static helper that writes the field directly. The
 * fields therefore have to be visible within the package.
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
public final class FragmentHistory_MembersInjector implements MembersInjector<FragmentHistory> {
  // Read only inside `injectMembers`, once per injection.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SqlRepository> sqlRepositoryProvider;

  public FragmentHistory_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sqlRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sqlRepositoryProvider = sqlRepositoryProvider;
  }

  // Wraps the two providers without calling them.
  public static MembersInjector<FragmentHistory> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sqlRepositoryProvider) {
    return new FragmentHistory_MembersInjector(settingsRepositoryProvider, sqlRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentHistory instance) {
    // Settings are injected before the SQL repository.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSqlRepository(instance, sqlRepositoryProvider.get());
  }

  // Plain field assignment; the value passed in, even null, is stored as is.
  @InjectedFieldSignature("it.calnoto.pedometer.views.history.FragmentHistory.settingsRepository")
  public static void injectSettingsRepository(FragmentHistory instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.history.FragmentHistory.sqlRepository")
  public static void injectSqlRepository(FragmentHistory instance, SqlRepository sqlRepository) {
    instance.sqlRepository = sqlRepository;
  }
}
