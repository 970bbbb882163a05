/*
 * Sets the two injected fields of BottomSheetChangeGoal from stored providers. injectMembers calls
 * get on the SqlRepository provider and then on the SettingsRepository provider. It passes each
 * result to its static setter, which assigns the package-private field directly.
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
    "rawtypes"
})
public final class BottomSheetChangeGoal_MembersInjector implements MembersInjector<BottomSheetChangeGoal> {
  // get is called once per injectMembers call; whether instances are shared rests on the binding
  // that supplies this provider.
  private final Provider<SqlRepository> sqlRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public BottomSheetChangeGoal_MembersInjector(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<BottomSheetChangeGoal> create(
      Provider<SqlRepository> sqlRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new BottomSheetChangeGoal_MembersInjector(sqlRepositoryProvider, settingsRepositoryProvider);
  }

  // Replaces whatever the two fields held before.
  @Override
  public void injectMembers(BottomSheetChangeGoal instance) {
    injectSqlRepository(instance, sqlRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.BottomSheetChangeGoal.sqlRepository")
  public static void injectSqlRepository(BottomSheetChangeGoal instance,
      SqlRepository sqlRepository) {
    instance.sqlRepository = sqlRepository;
  }

  // The annotation records the exact field this setter writes.
  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.BottomSheetChangeGoal.settingsRepository")
  public static void injectSettingsRepository(BottomSheetChangeGoal instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
