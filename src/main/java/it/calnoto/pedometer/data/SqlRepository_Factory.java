/*
 * Dagger factory for SqlRepository that holds providers for the application context and TimeUtils.
 * get() resolves both providers on every call and passes them to the constructor, so each call
 * yields a new repository that takes the shared SQLiteHelper and loads today's rows. create builds
 * the factory and newInstance builds the repository directly from given arguments.
 */
package it.calnoto.pedometer.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.calnoto.pedometer.tools.TimeUtils;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SqlRepository_Factory implements Factory<SqlRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  public SqlRepository_Factory(Provider<Context> contextProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    this.contextProvider = contextProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  @Override
  public SqlRepository get() {
    return newInstance(contextProvider.get(), timeUtilsProvider.get());
  }

  public static SqlRepository_Factory create(Provider<Context> contextProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    return new SqlRepository_Factory(contextProvider, timeUtilsProvider);
  }

  public static SqlRepository newInstance(Context context, TimeUtils timeUtils) {
    return new SqlRepository(context, timeUtils);
  }
}
