/*
 * Builds AccountViewModel instances for Dagger from seven providers: validation helper, user
 * repository, Belvirex configuration, resource repository, the two authentication use cases and
 * the app config repository. The constructor, or the static create method, stores the providers
 * unresolved; each get call then resolves every provider and passes the results to newInstance,
 * which calls the AccountViewModel constructor. newInstance can also be called directly with ready
 * dependencies, bypassing the providers.
 */
package co.belvirex.app.account.modules;

import co.belvirex.app.account.utils.helpers.ValidationHelperInterface;
import co.belvirex.app.account.utils.usecases.AuthenticateUserUseCase;
import co.belvirex.app.account.utils.usecases.CreateAccountAndAuthenticateUseCase;
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface;
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface;
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface;
import co.belvirex.commondomain.global.BelvirexConfigurationInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  // Providers are kept rather than their values so that each get call asks them again; whether two
  // view models share a dependency is decided by the provider, not by this class.
  private final Provider<ValidationHelperInterface> validationHelperProvider;

  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider;

  private final Provider<ResourceRepositoryInterface> resourceRepositoryProvider;

  private final Provider<CreateAccountAndAuthenticateUseCase> createAccountAndAuthenticateUseCaseProvider;

  private final Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider;

  private final Provider<AppConfigRepositoryInterface> appConfigRepositoryProvider;

  public AccountViewModel_Factory(
      Provider<ValidationHelperInterface> validationHelperProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider,
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider,
      Provider<CreateAccountAndAuthenticateUseCase> createAccountAndAuthenticateUseCaseProvider,
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<AppConfigRepositoryInterface> appConfigRepositoryProvider) {
    this.validationHelperProvider = validationHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.belvirexConfigurationProvider = belvirexConfigurationProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.createAccountAndAuthenticateUseCaseProvider = createAccountAndAuthenticateUseCaseProvider;
    this.authenticateUserUseCaseProvider = authenticateUserUseCaseProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // Java evaluates the arguments left to right, so providers are resolved in field order; if the
    // user repository provider throws, the configuration provider and every later one are never
    // asked, and no view model is built.
    return newInstance(validationHelperProvider.get(), userRepositoryProvider.get(), belvirexConfigurationProvider.get(), resourceRepositoryProvider.get(), createAccountAndAuthenticateUseCaseProvider.get(), authenticateUserUseCaseProvider.get(), appConfigRepositoryProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same order; it only stores
  // them and calls none of them.
  public static AccountViewModel_Factory create(
      Provider<ValidationHelperInterface> validationHelperProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider,
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider,
      Provider<CreateAccountAndAuthenticateUseCase> createAccountAndAuthenticateUseCaseProvider,
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<AppConfigRepositoryInterface> appConfigRepositoryProvider) {
    return new AccountViewModel_Factory(validationHelperProvider, userRepositoryProvider, belvirexConfigurationProvider, resourceRepositoryProvider, createAccountAndAuthenticateUseCaseProvider, authenticateUserUseCaseProvider, appConfigRepositoryProvider);
  }

  // Argument order must match the AccountViewModel constructor's parameter order, since the values
  // are passed through positionally; no provider is involved here.
  public static AccountViewModel newInstance(ValidationHelperInterface validationHelper,
      UserRepositoryInterface userRepository,
      BelvirexConfigurationInterface belvirexConfiguration,
      ResourceRepositoryInterface resourceRepository,
      CreateAccountAndAuthenticateUseCase createAccountAndAuthenticateUseCase,
      AuthenticateUserUseCase authenticateUserUseCase,
      AppConfigRepositoryInterface appConfigRepository) {
    return new AccountViewModel(validationHelper, userRepository, belvirexConfiguration, resourceRepository, createAccountAndAuthenticateUseCase, authenticateUserUseCase, appConfigRepository);
  }
}
