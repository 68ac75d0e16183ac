/*
 * Creates UserParseRepository for Dagger from five providers: preferences helper, user Parse data
 * source, app switch repository, analytics and logger. The providers are stored at construction
 * and resolved only when get is called, and the resolved values go in the same order to
 * newInstance, which calls the UserParseRepository constructor.
 */
package co.belvirex.app.account.utils.repositories;

import co.belvirex.app.account.utils.datasources.UserParseDataSourceInterface;
import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.helpers.PreferencesHelperInterface;
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepositoryInterface;
import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserParseRepository_Factory implements Factory<UserParseRepository> {
  // Each field holds a provider, not a value, so nothing is resolved until get runs.
  private final Provider<PreferencesHelperInterface> preferencesHelperProvider;

  private final Provider<UserParseDataSourceInterface> userParseDataSourceProvider;

  private final Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsHelperProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  public UserParseRepository_Factory(Provider<PreferencesHelperInterface> preferencesHelperProvider,
      Provider<UserParseDataSourceInterface> userParseDataSourceProvider,
      Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider,
      Provider<AnalyticsInterface> analyticsHelperProvider,
      Provider<LogHelperInterface> loggerProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userParseDataSourceProvider = userParseDataSourceProvider;
    this.appSwitchRepositoryProvider = appSwitchRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UserParseRepository get() {
    // Arguments are evaluated left to right, so the preferences helper is resolved first and the
    // logger last; an exception from any provider stops the remaining ones from being asked, and
    // no repository is created.
    return newInstance(preferencesHelperProvider.get(), userParseDataSourceProvider.get(), appSwitchRepositoryProvider.get(), analyticsHelperProvider.get(), loggerProvider.get());
  }

  // Static form of the constructor; it only stores the providers and calls none of them.
  public static UserParseRepository_Factory create(
      Provider<PreferencesHelperInterface> preferencesHelperProvider,
      Provider<UserParseDataSourceInterface> userParseDataSourceProvider,
      Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider,
      Provider<AnalyticsInterface> analyticsHelperProvider,
      Provider<LogHelperInterface> loggerProvider) {
    return new UserParseRepository_Factory(preferencesHelperProvider, userParseDataSourceProvider, appSwitchRepositoryProvider, analyticsHelperProvider, loggerProvider);
  }

  // Builds the repository from already resolved values without touching any provider; the
  // arguments pass positionally to the UserParseRepository constructor.
  public static UserParseRepository newInstance(
      PreferencesHelperInterface preferencesHelper, UserParseDataSourceInterface userParseDataSource,
      AppSwitchRepositoryInterface appSwitchRepository, AnalyticsInterface analyticsHelper,
      LogHelperInterface logger) {
    return new UserParseRepository(preferencesHelper, userParseDataSource, appSwitchRepository, analyticsHelper, logger);
  }
}
