/*
 * Registers MainViewModel for lookup by name. BindsModule puts it into the ViewModel map in
 * ViewModelComponent, keyed by its fully qualified class name. KeyModule adds the same string to
 * the key set in ActivityRetainedComponent. The two strings must match each other and the class
 * name. The private constructors keep the holder and both modules from being instantiated.
 */
package it.calnoto.pedometer.views.pedometer;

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
    topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.calnoto.pedometer.views.pedometer.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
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
      // Must equal the StringKey on binds, or the ViewModel cannot be resolved by this key.
      return "it.calnoto.pedometer.views.pedometer.MainViewModel";
    }
  }
}
