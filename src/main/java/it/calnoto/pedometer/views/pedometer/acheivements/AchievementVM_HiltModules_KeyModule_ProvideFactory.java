/*
 * Supplies the AchievementVM key string from KeyModule.provide as a factory. create returns one
 * shared instance held in a nested class, which is built when InstanceHolder is first loaded.
 * provide throws if the module returns null.
 */
package it.calnoto.pedometer.views.pedometer.acheivements;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AchievementVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AchievementVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // get and the static provide both pass through this null check.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AchievementVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AchievementVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AchievementVM_HiltModules_KeyModule_ProvideFactory();
  }
}
