/*
 * Builds ProductRecommendationsRepository instances for the injection graph. The constructor and
 * create store four providers without resolving them: the Nosto data source, the products data
 * source, the raw-id helper and the logger. get() resolves all four at call time and passes them
 * in that order to newInstance, which calls the repository constructor directly. newInstance can
 * also be called on its own when the dependencies are already at hand.
 */
package co.belvirex.app.productrecommendations.repositories;

import co.belvirex.app.productrecommendations.datasources.NostoDataSourceInterface;
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface;
import co.belvirex.datamodel.helpers.RawIdHelperInterface;
import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRecommendationsRepository_Factory implements Factory<ProductRecommendationsRepository> {
  /**
   * Although named for related products, this holds the Nosto data source, and get() passes it as
   * newInstance's first argument, nostoDataSource.
   */
  private final Provider<NostoDataSourceInterface> relatedProductsDataSourceProvider;

  private final Provider<ProductsDataSourceInterface> productsDataSourceProvider;

  private final Provider<RawIdHelperInterface> rawIdHelperProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  public ProductRecommendationsRepository_Factory(
      Provider<NostoDataSourceInterface> relatedProductsDataSourceProvider,
      Provider<ProductsDataSourceInterface> productsDataSourceProvider,
      Provider<RawIdHelperInterface> rawIdHelperProvider,
      Provider<LogHelperInterface> loggerProvider) {
    this.relatedProductsDataSourceProvider = relatedProductsDataSourceProvider;
    this.productsDataSourceProvider = productsDataSourceProvider;
    this.rawIdHelperProvider = rawIdHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ProductRecommendationsRepository get() {
    // Each call resolves all four providers and constructs a new repository, so reuse depends on
    // scoping outside this class. The argument order follows newInstance's parameter list.
    return newInstance(relatedProductsDataSourceProvider.get(), productsDataSourceProvider.get(), rawIdHelperProvider.get(), loggerProvider.get());
  }

  public static ProductRecommendationsRepository_Factory create(
      Provider<NostoDataSourceInterface> relatedProductsDataSourceProvider,
      Provider<ProductsDataSourceInterface> productsDataSourceProvider,
      Provider<RawIdHelperInterface> rawIdHelperProvider,
      Provider<LogHelperInterface> loggerProvider) {
    return new ProductRecommendationsRepository_Factory(relatedProductsDataSourceProvider, productsDataSourceProvider, rawIdHelperProvider, loggerProvider);
  }

  public static ProductRecommendationsRepository newInstance(
      NostoDataSourceInterface nostoDataSource, 
      ProductsDataSourceInterface productsDataSource, RawIdHelperInterface rawIdHelper,
      LogHelperInterface logger) {
    return new ProductRecommendationsRepository(nostoDataSource, productsDataSource, rawIdHelper, logger);
  }
}
