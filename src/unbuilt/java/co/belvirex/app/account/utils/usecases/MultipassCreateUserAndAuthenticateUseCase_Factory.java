/*
 * Builds MultipassCreateUserAndAuthenticateUseCase objects, using the same four dependency types
 * in the same order as the Multipass authenticate factory. The constructor or create only stores
 * the providers. get() resolves the integration, user repository and logger at once, wraps the
 * service provider in a DoubleCheck Lazy, and passes all four to newInstance. The service is
 * therefore not requested while the use case is built, only on its first use through the Lazy.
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

public final class MultipassCreateUserAndAuthenticateUseCase_Factory implements Factory<MultipassCreateUserAndAuthenticateUseCase> {
  private final Provider<MultipassIntegration> multipassIntegrationProvider;

  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<MultipassService> serviceProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  /**
   * Providers are kept as given with no null checks; any failure appears only when get() runs.
   */
  public MultipassCreateUserAndAuthenticateUseCase_Factory(Provider<MultipassIntegration> multipassIntegrationProvider, Provider<UserRepositoryInterface> userRepositoryProvider, Provider<MultipassService> serviceProvider, Provider<LogHelperInterface> loggerProvider) {
    this.multipassIntegrationProvider = multipassIntegrationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MultipassCreateUserAndAuthenticateUseCase get() {
    // A fresh Lazy is made on each call, so each new use case caches its own service value after
    // first access instead of sharing one across instances.
    return newInstance(multipassIntegrationProvider.get(), userRepositoryProvider.get(), DoubleCheck.lazy(serviceProvider), loggerProvider.get());
  }

  public static MultipassCreateUserAndAuthenticateUseCase_Factory create(Provider<MultipassIntegration> multipassIntegrationProvider, Provider<UserRepositoryInterface> userRepositoryProvider, Provider<MultipassService> serviceProvider, Provider<LogHelperInterface> loggerProvider) {
    return new MultipassCreateUserAndAuthenticateUseCase_Factory(multipassIntegrationProvider, userRepositoryProvider, serviceProvider, loggerProvider);
  }

  /**
   * Passes the Lazy through untouched; the use case alone decides when, if ever, the service is
   * fetched.
   */
  public static MultipassCreateUserAndAuthenticateUseCase newInstance(MultipassIntegration multipassIntegration, UserRepositoryInterface userRepository, Lazy<MultipassService> service, LogHelperInterface logger) {
    return new MultipassCreateUserAndAuthenticateUseCase(multipassIntegration, userRepository, service, logger);
  }
}
