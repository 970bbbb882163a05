/*
 * Registers StatViewModel with Hilt's view-model lookup in two halves. KeyModule adds the class's
 * fully qualified name to the key set in the activity-retained component. BindsModule maps the
 * same string to the view model in the view-model component. Both strings must match the class
 * name for the lookup to succeed.
 */
package it.calnoto.pedometer.views.stats.chart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = StatViewModel.class
)
public final class StatViewModel_HiltModules {
  /**
   * This class only groups the modules and is never instantiated.
   */
  private StatViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.calnoto.pedometer.views.stats.chart.StatViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.calnoto.pedometer.views.stats.chart.StatViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StatViewModel vm);
  }
}
