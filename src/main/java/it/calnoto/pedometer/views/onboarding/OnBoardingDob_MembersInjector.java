/*
 * Injector that fills OnBoardingDob's settingsRepository field. It holds a provider of
 * SettingsRepository, and injectMembers takes one instance from it and hands it to
 * injectSettingsRepository, which assigns the field. The static create method builds an injector
 * around a given provider.
 */
package it.calnoto.pedometer.views.onboarding;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnBoardingDob_MembersInjector implements MembersInjector<OnBoardingDob> {
  // Queried once per injectMembers call; whether it returns a new or shared repository depends on
  // how SettingsRepository is bound.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public OnBoardingDob_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<OnBoardingDob> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new OnBoardingDob_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(OnBoardingDob instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.onboarding.OnBoardingDob.settingsRepository")
  public static void injectSettingsRepository(OnBoardingDob instance,
      SettingsRepository settingsRepository) {
    // Writes the package-private field directly, which only works because this class sits in the
    // activity's package.
    instance.settingsRepository = settingsRepository;
  }
}
