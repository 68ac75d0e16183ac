/*
 * Builds MultipassAuthenticateUserUseCase objects from four stored providers. get() resolves the
 * integration, user repository and logger immediately. It wraps the service provider in a Lazy
 * through DoubleCheck.lazy, so the MultipassService is requested only when the use case first
 * calls get() on that Lazy. Later calls return that same value. Each get() of this factory creates
 * a new use case with its own Lazy.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.account.utils.multipass.network.MultipassService;
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface;
import co.belvirex.utilities.LogHelperInterface;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipassAuthenticateUserUseCase_Factory implements Factory<MultipassAuthenticateUserUseCase> {
  private final Provider<MultipassIntegration> multipassIntegrationProvider;

  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<MultipassService> serviceProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  public MultipassAuthenticateUserUseCase_Factory(Provider<MultipassIntegration> multipassIntegrationProvider, Provider<UserRepositoryInterface> userRepositoryProvider, Provider<MultipassService> serviceProvider, Provider<LogHelperInterface> loggerProvider) {
    this.multipassIntegrationProvider = multipassIntegrationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MultipassAuthenticateUserUseCase get() {
    // The Lazy memoizes per use case: two use cases from two get() calls each call
    // serviceProvider.get() on their own first access.
    return newInstance(multipassIntegrationProvider.get(), userRepositoryProvider.get(), DoubleCheck.lazy(serviceProvider), loggerProvider.get());
  }

  public static MultipassAuthenticateUserUseCase_Factory create(Provider<MultipassIntegration> multipassIntegrationProvider, Provider<UserRepositoryInterface> userRepositoryProvider, Provider<MultipassService> serviceProvider, Provider<LogHelperInterface> loggerProvider) {
    return new MultipassAuthenticateUserUseCase_Factory(multipassIntegrationProvider, userRepositoryProvider, serviceProvider, loggerProvider);
  }

  /**
   * Takes the service as a Lazy rather than a resolved value, so a caller building the use case
   * directly must supply a Lazy too.
   */
  public static MultipassAuthenticateUserUseCase newInstance(MultipassIntegration multipassIntegration, UserRepositoryInterface userRepository, Lazy<MultipassService> service, LogHelperInterface logger) {
    return new MultipassAuthenticateUserUseCase(multipassIntegration, userRepository, service, logger);
  }
}
