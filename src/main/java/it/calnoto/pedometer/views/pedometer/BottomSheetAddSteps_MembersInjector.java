/*
 * Copies three dependencies into a BottomSheetAddSteps instance through its package-private
 * fields. The constructor or create keeps a Provider for each. injectMembers then calls get on
 * each provider in turn (SqlRepository, ServiceUtils, TimeUtils) and hands each result to a static
 * setter, which only assigns the field. The static setters can also be called on their own to set
 * one field.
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
public final class BottomSheetAddSteps_MembersInjector implements MembersInjector<BottomSheetAddSteps> {
  // Held for the injector's whole life. get is called once per injectMembers call, so whether
  // instances are shared depends on the binding that supplies this provider.
  private final Provider<SqlRepository> sqlRepositoryProvider;

  private final Provider<ServiceUtils> serviceUtilsProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  public BottomSheetAddSteps_MembersInjector(Provider<SqlRepository> sqlRepositoryProvider,
      Provider<ServiceUtils> serviceUtilsProvider, Provider<TimeUtils> timeUtilsProvider) {
    this.sqlRepositoryProvider = sqlRepositoryProvider;
    this.serviceUtilsProvider = serviceUtilsProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  // Static factory with the same effect as the constructor, for callers that build injectors
  // through a method.
  public static MembersInjector<BottomSheetAddSteps> create(
      Provider<SqlRepository> sqlRepositoryProvider, Provider<ServiceUtils> serviceUtilsProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    return new BottomSheetAddSteps_MembersInjector(sqlRepositoryProvider, serviceUtilsProvider, timeUtilsProvider);
  }

  // Overwrites any values already in the three fields.
  @Override
  public void injectMembers(BottomSheetAddSteps instance) {
    injectSqlRepository(instance, sqlRepositoryProvider.get());
    injectServiceUtils(instance, serviceUtilsProvider.get());
    injectTimeUtils(instance, timeUtilsProvider.get());
  }

  // The annotation names the exact field this method assigns.
  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.BottomSheetAddSteps.sqlRepository")
  public static void injectSqlRepository(BottomSheetAddSteps instance,
      SqlRepository sqlRepository) {
    instance.sqlRepository = sqlRepository;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.BottomSheetAddSteps.serviceUtils")
  public static void injectServiceUtils(BottomSheetAddSteps instance, ServiceUtils serviceUtils) {
    instance.serviceUtils = serviceUtils;
  }

  @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.BottomSheetAddSteps.timeUtils")
  public static void injectTimeUtils(BottomSheetAddSteps instance, TimeUtils timeUtils) {
    instance.timeUtils = timeUtils;
  }
}
