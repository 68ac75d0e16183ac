/*
 * Builds AuthenticateUserUseCase objects for dependency injection from four providers held as
 * fields. The constructor and the static create only store the providers, and nothing is resolved
 * until get() runs. Each get() asks every provider for a value, left to right, and passes the
 * results to newInstance, which calls the use case constructor. Nothing is cached here, so each
 * get() yields a new use case; whether its dependencies are shared depends on the providers
 * supplied.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateUserUseCase_Factory implements Factory<AuthenticateUserUseCase> {
  private final Provider<OnAuthenticationUseCase> onAuthenticationUseCaseProvider;

  private final Provider<MultipassIntegration> multipassIntegrationProvider;

  private final Provider<MultipassAuthenticateUserUseCase> multipassAuthenticateUserUseCaseProvider;

  private final Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticateUserUseCaseProvider;

  /**
   * Providers are stored without null checks, so a null one fails with a NullPointerException only
   * when get() first dereferences it.
   */
  public AuthenticateUserUseCase_Factory(Provider<OnAuthenticationUseCase> onAuthenticationUseCaseProvider, Provider<MultipassIntegration> multipassIntegrationProvider, Provider<MultipassAuthenticateUserUseCase> multipassAuthenticateUserUseCaseProvider, Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticateUserUseCaseProvider) {
    this.onAuthenticationUseCaseProvider = onAuthenticationUseCaseProvider;
    this.multipassIntegrationProvider = multipassIntegrationProvider;
    this.multipassAuthenticateUserUseCaseProvider = multipassAuthenticateUserUseCaseProvider;
    this.shopifyAuthenticateUserUseCaseProvider = shopifyAuthenticateUserUseCaseProvider;
  }

  @Override
  public AuthenticateUserUseCase get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later providers
    // are never asked and no use case is built.
    return newInstance(onAuthenticationUseCaseProvider.get(), multipassIntegrationProvider.get(), multipassAuthenticateUserUseCaseProvider.get(), shopifyAuthenticateUserUseCaseProvider.get());
  }

  public static AuthenticateUserUseCase_Factory create(Provider<OnAuthenticationUseCase> onAuthenticationUseCaseProvider, Provider<MultipassIntegration> multipassIntegrationProvider, Provider<MultipassAuthenticateUserUseCase> multipassAuthenticateUserUseCaseProvider, Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticateUserUseCaseProvider) {
    return new AuthenticateUserUseCase_Factory(onAuthenticationUseCaseProvider, multipassIntegrationProvider, multipassAuthenticateUserUseCaseProvider, shopifyAuthenticateUserUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller can build the use case without providers; the
   * values go to the constructor unchanged and in the same order.
   */
  public static AuthenticateUserUseCase newInstance(OnAuthenticationUseCase onAuthenticationUseCase, MultipassIntegration multipassIntegration, MultipassAuthenticateUserUseCase multipassAuthenticateUserUseCase, ShopifyAuthenticateUserUseCase shopifyAuthenticateUserUseCase) {
    return new AuthenticateUserUseCase(onAuthenticationUseCase, multipassIntegration, multipassAuthenticateUserUseCase, shopifyAuthenticateUserUseCase);
  }
}
