/*
 * Dagger-generated injector that fills FragmentViewPager's settingsRepository field. create wraps
 * a Provider; each injectMembers call asks it for a SettingsRepository and hands that to
 * injectSettingsRepository, which writes the package-private field directly.
 */
package it.calnoto.pedometer.views.stats.chart;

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
    "KotlinInternalInJava",
    "cast"
})
public final class FragmentViewPager_MembersInjector implements MembersInjector<FragmentViewPager> {
  // Queried on every injectMembers call, so the binding's scope decides whether instances are
  // shared.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FragmentViewPager_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<FragmentViewPager> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FragmentViewPager_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentViewPager instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.stats.chart.FragmentViewPager.settingsRepository")
  public static void injectSettingsRepository(FragmentViewPager instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
