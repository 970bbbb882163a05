/*
 * Dagger members injector for AchievmentActivity. create wraps two providers, and injectMembers
 * takes one instance from each and writes it into the activity's settingsRepository and
 * sqlRepository fields.
 */
package it.calnoto.pedometer.views.pedometer.acheivements;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AchievmentActivity_MembersInjector implements MembersInjector<AchievmentActivity> {
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    private final Provider<SqlRepository> sqlRepositoryProvider;

    public AchievmentActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<SqlRepository> sqlRepositoryProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.sqlRepositoryProvider = sqlRepositoryProvider;
    }

    public static MembersInjector<AchievmentActivity> create(
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<SqlRepository> sqlRepositoryProvider) {
        return new AchievmentActivity_MembersInjector(settingsRepositoryProvider, sqlRepositoryProvider);
    }

    @Override
    public void injectMembers(AchievmentActivity instance) {
        // Each call asks each provider again, settings before SQL; whether that yields a new or a
        // shared repository depends on how the providers are scoped.
        injectSettingsRepository(instance, settingsRepositoryProvider.get());
        injectSqlRepository(instance, sqlRepositoryProvider.get());
    }

    @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.acheivements.AchievmentActivity.sqlRepository")
    public static void injectSqlRepository(AchievmentActivity instance,
            SqlRepository sqlRepository) {
        instance.sqlRepository = sqlRepository;
    }

    @InjectedFieldSignature("it.calnoto.pedometer.views.pedometer.acheivements.AchievmentActivity.settingsRepository")
    public static void injectSettingsRepository(AchievmentActivity instance,
            SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
}
