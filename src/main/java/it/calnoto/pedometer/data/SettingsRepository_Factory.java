/*
 * Dagger factory for SettingsRepository. Each get() call fetches a Context from its provider and
 * constructs a new repository; the factory itself caches nothing.
 */
package it.calnoto.pedometer.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<Context> contextProvider;

  public SettingsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    return newInstance(contextProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<Context> contextProvider) {
    return new SettingsRepository_Factory(contextProvider);
  }

  /**
   * Used by get() and callable directly with a context, bypassing the provider.
   */
  public static SettingsRepository newInstance(Context context) {
    return new SettingsRepository(context);
  }
}
