/*
 * Copies three dependencies into a BottomSheetRemoveSteps instance through its package-private
 * fields. The providers come in through the constructor or create. Each injectMembers call asks
 * them in turn for SqlRepository, ServiceUtils and TimeUtils, and passes the results to the static
 * setters, which only assign. The setters can also be called alone to set a single field.
 */
package it.calnoto.pedometer.views.pedometer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.tools.ServiceUtils;
import it.calnoto.pedometer.tools.TimeUtils;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomSheetRemoveSteps_MembersInjector implements MembersInjector<BottomSheetRemoveSteps> {
  // get is called once per injectMembers call; whether that yields a shared instance depends on
  // the binding behind the provider.
  private final Provider<SqlRepository> sqlRepositoryProvider;

  private final Provider<ServiceUtils> serviceUtilsProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  public BottomSheetRemoveSteps_MembersInjector(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<ServiceUtils> serviceUtilsProvider, Provider<TimeUtils> timeUtilsProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
    this.serviceUtilsProvider = serviceUtilsProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  // Static factory with the same effect as calling the constructor.
  public static MembersInjector<BottomSheetRemoveSteps> create(
      Provider<SqlRepository> sqlRepositoryProvider, Provider<ServiceUtils> serviceUtilsProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    return new BottomSheetRemoveSteps_MembersInjector(sqlRepositoryProvider, serviceUtilsProvider, timeUtilsProvider);
  }

  // Overwrites any values already held in the three fields.
  @Override
  public void injectMembers(BottomSheetRemoveSteps instance) {
    injectSqlRepository(instance, sqlRepositoryProvider.get());
    injectServiceUtils(instance, serviceUtilsProvider.get());
    injectTimeUtils(instance, timeUtilsProvider.get());
  }

  // The annotation names the exact field this method assigns.
  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.BottomSheetRemoveSteps.sqlRepository")
  public static void injectSqlRepository(BottomSheetRemoveSteps instance,
      SqlRepository sqlRepository) {
    instance.sqlRepository = sqlRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.BottomSheetRemoveSteps.serviceUtils")
  public static void injectServiceUtils(BottomSheetRemoveSteps instance,
      ServiceUtils serviceUtils) {
    instance.serviceUtils = serviceUtils;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.BottomSheetRemoveSteps.timeUtils")
  public static void injectTimeUtils(BottomSheetRemoveSteps instance, TimeUtils timeUtils) {
    instance.timeUtils = timeUtils;
  }
}
