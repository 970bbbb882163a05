/*
 * Registers AchievementVM with Hilt's view model support through two modules keyed by the same
 * string, the class's fully qualified name. BindsModule, installed in the view model component,
 * puts the instance into the view model map under that key. KeyModule, installed in the
 * activity-retained component, adds the same key to the key set. Both strings must stay identical
 * for the lookup to match.
 */
package it.calnoto.pedometer.views.pedometer.acheivements;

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
    topLevelClass = AchievementVM.class
)
public final class AchievementVM_HiltModules {
  private AchievementVM_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.calnoto.pedometer.views.pedometer.acheivements.AchievementVM")
    @HiltViewModelMap
    public abstract ViewModel binds(AchievementVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.calnoto.pedometer.views.pedometer.acheivements.AchievementVM";
    }
  }
}
