/*
 * Fills FragmentStat's two repository fields. injectMembers takes one instance from each of its
 * two providers, settingsRepository first and SQLRepository second, and assigns them directly to
 * the package-private fields. The static inject helpers can also be called on their own for a
 * single field.
 */
package it.calnoto.pedometer.views.stats;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link FragmentStat}.
 *
 * <p>This class is generated and should not be edited.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentStat_MembersInjector implements MembersInjector<FragmentStat> {
  // Each provider is asked once per injectMembers call, so each injection gets the instance the
  // provider returns at that time.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SqlRepository> sQLRepositoryProvider;

  public FragmentStat_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sQLRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sQLRepositoryProvider = sQLRepositoryProvider;
  }

  public static MembersInjector<FragmentStat> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sQLRepositoryProvider) {
    return new FragmentStat_MembersInjector(settingsRepositoryProvider, sQLRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentStat instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSQLRepository(instance, sQLRepositoryProvider.get());
  }

  // The signature string must name the exact field; renaming SQLRepository or making it private
  // breaks this direct assignment.
  @InjectedFieldSignature("it.calnoto.pedometer.views.stats.FragmentStat.SQLRepository")
  public static void injectSQLRepository(FragmentStat instance, SqlRepository SQLRepository) {
    instance.SQLRepository = SQLRepository;
  }

  // Assigns settingsRepository, which onCreateView reads to decide between the mile and km labels.
  @InjectedFieldSignature("it.calnoto.pedometer.views.stats.FragmentStat.settingsRepository")
  public static void injectSettingsRepository(FragmentStat instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
