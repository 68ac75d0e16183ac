/*
 * Builds OnAuthenticationUseCase objects from five stored providers: the user Parse repository,
 * analytics, the cart repository, the raw id helper and the wishlist repository. The authenticate
 * and create-account use case factories in this package take an OnAuthenticationUseCase as one of
 * their dependencies. None of the five providers here is wrapped in a Lazy, so get() fetches every
 * dependency eagerly each time it builds a new use case. Nothing is cached between calls.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.account.utils.repositories.UserParseRepositoryInterface;
import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface;
import co.belvirex.datamodel.helpers.RawIdHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnAuthenticationUseCase_Factory implements Factory<OnAuthenticationUseCase> {
  private final Provider<UserParseRepositoryInterface> userParseRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsHelperProvider;

  private final Provider<CartRepositoryInterface> cartRepositoryProvider;

  private final Provider<RawIdHelperInterface> rawIdHelperProvider;

  private final Provider<WishlistRepositoryInterface> wishlistRepositoryProvider;

  /**
   * Stores all five providers unchecked; nothing is fetched until get() runs.
   */
  public OnAuthenticationUseCase_Factory(Provider<UserParseRepositoryInterface> userParseRepositoryProvider, Provider<AnalyticsInterface> analyticsHelperProvider, Provider<CartRepositoryInterface> cartRepositoryProvider, Provider<RawIdHelperInterface> rawIdHelperProvider, Provider<WishlistRepositoryInterface> wishlistRepositoryProvider) {
    this.userParseRepositoryProvider = userParseRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.rawIdHelperProvider = rawIdHelperProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
  }

  @Override
  public OnAuthenticationUseCase get() {
    // Resolves the five providers left to right in this order. An exception from any one of them
    // stops the build and skips the providers after it.
    return newInstance(userParseRepositoryProvider.get(), analyticsHelperProvider.get(), cartRepositoryProvider.get(), rawIdHelperProvider.get(), wishlistRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static OnAuthenticationUseCase_Factory create(Provider<UserParseRepositoryInterface> userParseRepositoryProvider, Provider<AnalyticsInterface> analyticsHelperProvider, Provider<CartRepositoryInterface> cartRepositoryProvider, Provider<RawIdHelperInterface> rawIdHelperProvider, Provider<WishlistRepositoryInterface> wishlistRepositoryProvider) {
    return new OnAuthenticationUseCase_Factory(userParseRepositoryProvider, analyticsHelperProvider, cartRepositoryProvider, rawIdHelperProvider, wishlistRepositoryProvider);
  }

  /**
   * Builds the use case from already-resolved values and bypasses the providers entirely.
   */
  public static OnAuthenticationUseCase newInstance(UserParseRepositoryInterface userParseRepository, AnalyticsInterface analyticsHelper, CartRepositoryInterface cartRepository, RawIdHelperInterface rawIdHelper, WishlistRepositoryInterface wishlistRepository) {
    return new OnAuthenticationUseCase(userParseRepository, analyticsHelper, cartRepository, rawIdHelper, wishlistRepository);
  }
}
