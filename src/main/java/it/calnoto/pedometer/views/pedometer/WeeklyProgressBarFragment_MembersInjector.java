/*
 * Fills the two repository fields of a WeeklyProgressBarFragment from providers supplied at
 * construction. injectMembers asks each provider for a value on every call and hands it to the
 * matching static setter, the settings repository first, then the SQL repository. The static
 * setters write the fields directly, which is why those fields in the fragment are package-private
 * rather than private.
 */
package it.calnoto.pedometer.views.pedometer;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeeklyProgressBarFragment_MembersInjector implements MembersInjector<WeeklyProgressBarFragment> {
  // Queried once per injectMembers call; the provider decides whether the same repository instance
  // comes back each time.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SqlRepository> sQLRepositoryProvider;

  public WeeklyProgressBarFragment_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sQLRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sQLRepositoryProvider = sQLRepositoryProvider;
  }

  // Static entry point that only wraps the constructor.
  public static MembersInjector<WeeklyProgressBarFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sQLRepositoryProvider) {
    return new WeeklyProgressBarFragment_MembersInjector(settingsRepositoryProvider, sQLRepositoryProvider);
  }

  @Override
  public void injectMembers(WeeklyProgressBarFragment instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSQLRepository(instance, sQLRepositoryProvider.get());
  }

  // The signature string names the exact field written here, so it has to match the fragment's
  // field name SQLRepository.
  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.WeeklyProgressBarFragment.SQLRepository")
  public static void injectSQLRepository(WeeklyProgressBarFragment instance,
      SqlRepository SQLRepository) {
    instance.SQLRepository = SQLRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.WeeklyProgressBarFragment.settingsRepository")
  public static void injectSettingsRepository(WeeklyProgressBarFragment instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
