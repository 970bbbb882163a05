/*
 * Creates InsightViewModel instances. get() takes a SqlRepository from the stored provider on each
 * call and builds a new view model from it, and the static newInstance builds one from a
 * repository that is passed in directly.
 */
package it.calnoto.pedometer.views.stats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsightViewModel_Factory implements Factory<InsightViewModel> {
  private final Provider<SqlRepository> sqlRepositoryProvider;

  public InsightViewModel_Factory(Provider<SqlRepository> sqlRepositoryProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
  }

  @Override
  public InsightViewModel get() {
    // Each call queries the provider again and returns a new InsightViewModel.
    return newInstance(sqlRepositoryProvider.get());
  }

  public static InsightViewModel_Factory create(Provider<SqlRepository> sqlRepositoryProvider) {
    return new InsightViewModel_Factory(sqlRepositoryProvider);
  }

  public static InsightViewModel newInstance(SqlRepository sqlRepository) {
    return new InsightViewModel(sqlRepository);
  }
}
