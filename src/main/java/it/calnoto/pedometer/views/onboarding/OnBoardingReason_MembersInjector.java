/*
 * Injector that sets OnBoardingReason's settingsRepository field. It wraps a provider of
 * SettingsRepository, and injectMembers pulls one instance from that provider and passes it to
 * injectSettingsRepository for assignment. The static create method builds an injector from a
 * provider.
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
public final class OnBoardingReason_MembersInjector implements MembersInjector<OnBoardingReason> {
  // Asked once per injectMembers call; the binding decides whether each call gets the same
  // repository or a new one.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public OnBoardingReason_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<OnBoardingReason> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new OnBoardingReason_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(OnBoardingReason instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.onboarding.OnBoardingReason.settingsRepository")
  public static void injectSettingsRepository(OnBoardingReason instance,
      SettingsRepository settingsRepository) {
    // Direct assignment to the package-private field, possible because this class shares the
    // activity's package.
    instance.settingsRepository = settingsRepository;
  }
}
