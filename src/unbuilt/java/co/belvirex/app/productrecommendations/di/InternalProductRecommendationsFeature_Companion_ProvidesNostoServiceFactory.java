/*
 * Supplies the Nosto recommendations service to the injection graph. On each get() it takes an
 * IntegrationHelper and a RetrofitHelper from their providers and hands them to the companion's
 * providesNostoService method. The static providesNostoService wraps that call in
 * checkNotNullFromProvides, so a null result fails when the service is provided rather than later
 * at a use site. The constructor and create only store the two providers, and neither dependency
 * is resolved until get() runs.
 */
package co.belvirex.app.productrecommendations.di;

import co.belvirex.app.models.settings.integrations.IntegrationHelper;
import co.belvirex.app.productrecommendations.apiservices.NostoProductRecommendationsService;
import co.belvirex.app.utils.helpers.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory implements Factory<NostoProductRecommendationsService> {
  private final Provider<IntegrationHelper> integrationHelperProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory(
      Provider<IntegrationHelper> integrationHelperProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.integrationHelperProvider = integrationHelperProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public NostoProductRecommendationsService get() {
    // Both providers are queried on every call, so whether callers share one service or receive
    // new ones depends on how those providers and the caller's scope are set up.
    return providesNostoService(integrationHelperProvider.get(), retrofitHelperProvider.get());
  }

  public static InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory create(
      Provider<IntegrationHelper> integrationHelperProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory(integrationHelperProvider, retrofitHelperProvider);
  }

  public static NostoProductRecommendationsService providesNostoService(
      IntegrationHelper integrationHelper, RetrofitHelper retrofitHelper) {
    return Preconditions.checkNotNullFromProvides(InternalProductRecommendationsFeature.Companion.providesNostoService(integrationHelper, retrofitHelper));
  }
}
