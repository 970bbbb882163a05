/*
 * Base class the history activity extends to receive field injection. Its constructor registers a
 * context-available listener, and that listener's `injectActivity` asks the lazily built component
 * for `ActivityHistory`'s injector. That listener is dispatched during `AppCompatActivity`'s
 * `onCreate`, so the repository fields are set once `super.onCreate` returns in the subclass.
 */
package it.calnoto.pedometer.views.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ActivityHistory extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * `volatile` lets the double-checked lock in `componentManager()` publish a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // The check is repeated inside the lock so two racing threads create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // Guards against injecting twice if the context-available callback fires more than once.
    if (injected) {
      return;
    }
    injected = true;
    ((ActivityHistory_GeneratedInjector) generatedComponent())
        .injectActivityHistory(UnsafeCasts.<ActivityHistory>unsafeCast(this));
  }

  Hilt_ActivityHistory() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created through the activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
