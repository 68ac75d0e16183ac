/*
 * Supplies MultipassService to Dagger by resolving a Multipass integration, a Retrofit helper and
 * a logger, then handing them to the providesMultipassService method on InternalAccountFeature's
 * companion, where the service is actually assembled. The factory itself holds only the three
 * providers.
 */
package co.belvirex.app.account.modules;

import co.belvirex.app.account.utils.multipass.network.MultipassService;
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;
import co.belvirex.app.utils.helpers.RetrofitHelper;
import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InternalAccountFeature_Companion_ProvidesMultipassServiceFactory implements Factory<MultipassService> {
  private final Provider<MultipassIntegration> multipassIntegrationProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  public InternalAccountFeature_Companion_ProvidesMultipassServiceFactory(
      Provider<MultipassIntegration> multipassIntegrationProvider,
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<LogHelperInterface> loggerProvider) {
    this.multipassIntegrationProvider = multipassIntegrationProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MultipassService get() {
    // Each call resolves all three providers again in argument order and delegates once; any reuse
    // of the service depends on how this factory is wrapped, not on this method.
    return providesMultipassService(multipassIntegrationProvider.get(), retrofitHelperProvider.get(), loggerProvider.get());
  }

  public static InternalAccountFeature_Companion_ProvidesMultipassServiceFactory create(
      Provider<MultipassIntegration> multipassIntegrationProvider,
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<LogHelperInterface> loggerProvider) {
    return new InternalAccountFeature_Companion_ProvidesMultipassServiceFactory(multipassIntegrationProvider, retrofitHelperProvider, loggerProvider);
  }

  // Skips the providers and forwards the given values straight to the companion method, so its
  // result is whatever that method returns.
  public static MultipassService providesMultipassService(
      MultipassIntegration multipassIntegration, RetrofitHelper retrofitHelper,
      LogHelperInterface logger) {
    return InternalAccountFeature.Companion.providesMultipassService(multipassIntegration, retrofitHelper, logger);
  }
}
