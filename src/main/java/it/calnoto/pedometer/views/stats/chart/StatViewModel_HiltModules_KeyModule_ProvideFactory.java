/*
 * Supplies KeyModule's view-model key string through Dagger's Factory interface, using one shared
 * stateless instance.
 */
package it.calnoto.pedometer.views.stats.chart;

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
    "rawtypes"
})
public final class StatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check fails at once if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StatViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the single instance is created when create first touches this class.
  private static final class InstanceHolder {
    private static final StatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
