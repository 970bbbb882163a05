/*
 * Fills the fragment's sqlRepository field. It holds a SqlRepository provider, and on each
 * injectMembers call it takes one instance from that provider and assigns it to the
 * package-private field.
 */
package it.calnoto.pedometer.views.stats;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link FragmentInsightYesterday}.
 *
 * <p>This class is generated and should not be edited.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentInsightYesterday_MembersInjector implements MembersInjector<FragmentInsightYesterday> {
  // The provider is queried on each injectMembers call, so each injection gets whatever instance
  // the provider returns at that time.
  private final Provider<SqlRepository> sqlRepositoryProvider;

  public FragmentInsightYesterday_MembersInjector(Provider<SqlRepository> sqlRepositoryProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
  }

  public static MembersInjector<FragmentInsightYesterday> create(
      Provider<SqlRepository> sqlRepositoryProvider) {
    return new FragmentInsightYesterday_MembersInjector(sqlRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentInsightYesterday instance) {
    injectSqlRepository(instance, sqlRepositoryProvider.get());
  }

  // The static helper writes the field directly, so sqlRepository must stay non-private and stay
  // in this package for it to compile.
  @InjectedFieldSignature("it.calnoto.pedometer.views.stats.FragmentInsightYesterday.sqlRepository")
  public static void injectSqlRepository(FragmentInsightYesterday instance,
      SqlRepository sqlRepository) {
    instance.sqlRepository = sqlRepository;
  }
}
