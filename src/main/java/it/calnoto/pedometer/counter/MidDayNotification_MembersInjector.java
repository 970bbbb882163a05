/*
 * Dagger-generated injector that fills the two repository fields of a MidDayNotification. The
 * constructor and create only store the providers. Each injectMembers call takes one value from
 * each provider and passes it to the static setters, which write the fields directly.
 */
package it.calnoto.pedometer.counter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MidDayNotification_MembersInjector implements MembersInjector<MidDayNotification> {
  /**
   * Read on every injectMembers call rather than once at construction, so the provider decides
   * whether instances are shared.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SqlRepository> sQLRepositoryProvider;

  public MidDayNotification_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sQLRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sQLRepositoryProvider = sQLRepositoryProvider;
  }

  public static MembersInjector<MidDayNotification> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SqlRepository> sQLRepositoryProvider) {
    return new MidDayNotification_MembersInjector(settingsRepositoryProvider, sQLRepositoryProvider);
  }

  @Override
  public void injectMembers(MidDayNotification instance) {
    // Each setter writes only its own field, so the settings-then-SQL order does not matter.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSQLRepository(instance, sQLRepositoryProvider.get());
  }

  /**
   * Static and takes the value itself, so the field can be set without going through a provider.
   */
  @InjectedFieldSignature("it.calnoto.pedometer.counter.MidDayNotification.SQLRepository")
  public static void injectSQLRepository(MidDayNotification instance, SqlRepository sQLRepository) {
    instance.SQLRepository = sQLRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.counter.MidDayNotification.settingsRepository")
  public static void injectSettingsRepository(MidDayNotification instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
