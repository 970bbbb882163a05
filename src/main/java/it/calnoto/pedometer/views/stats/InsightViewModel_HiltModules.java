/*
 * Registers InsightViewModel with Hilt's view model lookup. BindsModule puts the view model into a
 * ViewModel map under its class name, and KeyModule adds the same name to the key set in the
 * activity-retained component. Both strings must equal the class's full name.
 */
package it.calnoto.pedometer.views.stats;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = InsightViewModel.class
)
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InsightViewModel_HiltModules {
  // The private constructors stop these module holders from being instantiated.
  private InsightViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("it.calnoto.pedometer.views.stats.InsightViewModel")
    public abstract ViewModel binds(InsightViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.calnoto.pedometer.views.stats.InsightViewModel";
    }
  }
}
