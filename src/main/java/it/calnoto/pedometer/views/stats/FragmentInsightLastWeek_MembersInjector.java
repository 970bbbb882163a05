/*
 * Sets the SQLRepository field of a FragmentInsightLastWeek from a Provider. The provider given to
 * the constructor or to create is kept in a final field. Each injectMembers call takes one value
 * from it and passes that value to the static injectSQLRepository, which assigns the field.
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
public final class FragmentInsightLastWeek_MembersInjector implements MembersInjector<FragmentInsightLastWeek> {
  private final Provider<SqlRepository> sQLRepositoryProvider;

  public FragmentInsightLastWeek_MembersInjector(Provider<SqlRepository> sQLRepositoryProvider) {
    this.sQLRepositoryProvider = sQLRepositoryProvider;
  }

  public static MembersInjector<FragmentInsightLastWeek> create(
      Provider<SqlRepository> sQLRepositoryProvider) {
    return new FragmentInsightLastWeek_MembersInjector(sQLRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentInsightLastWeek instance) {
    // The provider is asked on every call, so injecting the same fragment twice calls get twice.
    injectSQLRepository(instance, sQLRepositoryProvider.get());
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.stats.FragmentInsightLastWeek.SQLRepository")
  public static void injectSQLRepository(FragmentInsightLastWeek instance,
      SqlRepository SQLRepository) {
    instance.SQLRepository = SQLRepository;
  }
}
