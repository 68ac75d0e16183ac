/*
 * Builds CreateAccountAndAuthenticateUseCase objects from four stored providers. The constructor
 * or create keeps the providers, get() resolves each one and hands the values to newInstance, and
 * newInstance calls the constructor. Resolution waits until get(), and every get() call constructs
 * a fresh use case because no result is kept here. Unlike the authenticate factory, the Shopify
 * dependency comes second and the Multipass integration third, and that order holds across the
 * fields, constructor, create and newInstance.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountAndAuthenticateUseCase_Factory implements Factory<CreateAccountAndAuthenticateUseCase> {
  private final Provider<OnAuthenticationUseCase> onAuthenticationUseCaseProvider;

  private final Provider<ShopifyCreateUserAndAuthenticateUseCase> shopifyCreateUserAndAuthenticateUseCaseProvider;

  private final Provider<MultipassIntegration> multipassIntegrationProvider;

  private final Provider<MultipassCreateUserAndAuthenticateUseCase> multipassCreateUserAndAuthenticateUseCaseProvider;

  /**
   * No argument is checked here; a null provider surfaces only as a NullPointerException during
   * get().
   */
  public CreateAccountAndAuthenticateUseCase_Factory(Provider<OnAuthenticationUseCase> onAuthenticationUseCaseProvider, Provider<ShopifyCreateUserAndAuthenticateUseCase> shopifyCreateUserAndAuthenticateUseCaseProvider, Provider<MultipassIntegration> multipassIntegrationProvider, Provider<MultipassCreateUserAndAuthenticateUseCase> multipassCreateUserAndAuthenticateUseCaseProvider) {
    this.onAuthenticationUseCaseProvider = onAuthenticationUseCaseProvider;
    this.shopifyCreateUserAndAuthenticateUseCaseProvider = shopifyCreateUserAndAuthenticateUseCaseProvider;
    this.multipassIntegrationProvider = multipassIntegrationProvider;
    this.multipassCreateUserAndAuthenticateUseCaseProvider = multipassCreateUserAndAuthenticateUseCaseProvider;
  }

  @Override
  public CreateAccountAndAuthenticateUseCase get() {
    // Providers are called in argument order. An exception from one stops the rest and propagates
    // to the caller of get().
    return newInstance(onAuthenticationUseCaseProvider.get(), shopifyCreateUserAndAuthenticateUseCaseProvider.get(), multipassIntegrationProvider.get(), multipassCreateUserAndAuthenticateUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can obtain the factory without using new.
   */
  public static CreateAccountAndAuthenticateUseCase_Factory create(Provider<OnAuthenticationUseCase> onAuthenticationUseCaseProvider, Provider<ShopifyCreateUserAndAuthenticateUseCase> shopifyCreateUserAndAuthenticateUseCaseProvider, Provider<MultipassIntegration> multipassIntegrationProvider, Provider<MultipassCreateUserAndAuthenticateUseCase> multipassCreateUserAndAuthenticateUseCaseProvider) {
    return new CreateAccountAndAuthenticateUseCase_Factory(onAuthenticationUseCaseProvider, shopifyCreateUserAndAuthenticateUseCaseProvider, multipassIntegrationProvider, multipassCreateUserAndAuthenticateUseCaseProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, passing each one through unchanged in
   * the same order.
   */
  public static CreateAccountAndAuthenticateUseCase newInstance(OnAuthenticationUseCase onAuthenticationUseCase, ShopifyCreateUserAndAuthenticateUseCase shopifyCreateUserAndAuthenticateUseCase, MultipassIntegration multipassIntegration, MultipassCreateUserAndAuthenticateUseCase multipassCreateUserAndAuthenticateUseCase) {
    return new CreateAccountAndAuthenticateUseCase(onAuthenticationUseCase, shopifyCreateUserAndAuthenticateUseCase, multipassIntegration, multipassCreateUserAndAuthenticateUseCase);
  }
}
