/*
 * Fills the SQLRepository field of a FragmentInsightToday. The stored Provider is read once per
 * injectMembers call, and the result is written by the static injectSQLRepository. That method can
 * also be called on its own to set the field to a given repository.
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
public final class FragmentInsightToday_MembersInjector implements MembersInjector<FragmentInsightToday> {
  // Final and set only in the constructor, so one injector always draws from the same provider.
  private final Provider<SqlRepository> sQLRepositoryProvider;

  public FragmentInsightToday_MembersInjector(Provider<SqlRepository> sQLRepositoryProvider) {
    this.sQLRepositoryProvider = sQLRepositoryProvider;
  }

  public static MembersInjector<FragmentInsightToday> create(
      Provider<SqlRepository> sQLRepositoryProvider) {
    return new FragmentInsightToday_MembersInjector(sQLRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentInsightToday instance) {
    injectSQLRepository(instance, sQLRepositoryProvider.get());
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.stats.FragmentInsightToday.SQLRepository")
  public static void injectSQLRepository(FragmentInsightToday instance,
      SqlRepository SQLRepository) {
    instance.SQLRepository = SQLRepository;
  }
}
