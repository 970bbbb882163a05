/*
 * Supplies the sqlRepository field of a FragmentInsightThisWeek. create and the constructor only
 * store the given Provider. The field is filled when injectMembers runs: it reads one value from
 * the provider and hands it to injectSqlRepository.
 */
package it.calnoto.pedometer.views.stats;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentInsightThisWeek_MembersInjector implements MembersInjector<FragmentInsightThisWeek> {
  private final Provider<SqlRepository> sqlRepositoryProvider;

  public FragmentInsightThisWeek_MembersInjector(Provider<SqlRepository> sqlRepositoryProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
  }

  public static MembersInjector<FragmentInsightThisWeek> create(
      Provider<SqlRepository> sqlRepositoryProvider) {
    return new FragmentInsightThisWeek_MembersInjector(sqlRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentInsightThisWeek instance) {
    injectSqlRepository(instance, sqlRepositoryProvider.get());
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.stats.FragmentInsightThisWeek.sqlRepository")
  public static void injectSqlRepository(FragmentInsightThisWeek instance,
      SqlRepository sqlRepository) {
    // A direct field write, which works because the field is package-private and this class is in
    // the same package; making that field private would stop this compiling.
    instance.sqlRepository = sqlRepository;
  }
}
