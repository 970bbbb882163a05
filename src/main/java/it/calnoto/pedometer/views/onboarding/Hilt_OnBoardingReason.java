/*
 * Base activity for the reason screen that hooks it into Hilt injection. A listener added in the
 * constructor calls injectIfNeeded once the context is available. That call fetches the activity
 * component from a lazily created component manager and injects the subclass's fields a single
 * time. generatedComponent goes through the same manager. The ViewModel factory is wrapped so that
 * view models can be injected too.
 */
package it.calnoto.pedometer.views.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_OnBoardingReason extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager created under the lock is seen fully built by threads that skip the
   * lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run, even if the context becomes available again.
   */
  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the outer test avoids locking after the first call, and the inner
    // test prevents two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the
   * component.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flag flipped first, so a re-entrant call during injection returns without injecting.
      injected = true;
      ((OnBoardingReason_GeneratedInjector) generatedComponent()).injectOnBoardingReason(UnsafeCasts.<OnBoardingReason>unsafeCast(this));
    }
  }

  Hilt_OnBoardingReason() {
    super();
    // Adding the listener here means injection happens during onCreate's context dispatch, before
    // the subclass uses its injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the activity's default factory through Hilt so that injectable view models are
    // created with their dependencies.
    return DefaultViewModelFactories.getActivityFactory(Hilt_OnBoardingReason.this, super.getDefaultViewModelProviderFactory());
  }
}
