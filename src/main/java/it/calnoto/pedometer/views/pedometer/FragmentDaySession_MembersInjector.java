/*
 * Sets the one injected field of FragmentDaySession. injectMembers takes a SettingsRepository from
 * the stored provider and passes it to the static setter, which assigns the package-private field.
 */
package it.calnoto.pedometer.views.pedometer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SettingsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentDaySession_MembersInjector implements MembersInjector<FragmentDaySession> {
  // Asked for a value once per injectMembers call.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FragmentDaySession_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<FragmentDaySession> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FragmentDaySession_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentDaySession instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  // The annotation names the exact field this method writes.
  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.FragmentDaySession.settingsRepository")
  public static void injectSettingsRepository(FragmentDaySession instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
