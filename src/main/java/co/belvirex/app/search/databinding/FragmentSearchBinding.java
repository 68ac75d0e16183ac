/*
 * Gives the search screen typed access to twelve views of R.layout.fragment_search, from the
 * toolbar and search bar to the result list. inflate builds the tree and passes its root to bind.
 * bind looks each view up by id in field order and builds the binding only when all twelve are
 * found. The first missing id ends bind with a NullPointerException naming it, so a binding never
 * holds a null field. Several views use the app's own classes, such as CartIconView, SearchBar and
 * InlineSelectorView, so the views at those ids must be of these types or subclasses.
 */
package co.belvirex.app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.search.R;
import co.belvirex.app.utils.customviews.CartIconView;
import co.belvirex.commonui.customviews.InlineSelectorView;
import co.belvirex.commonui.customviews.SearchBar;
import com.google.android.material.tabs.TabLayout;

/** Binds the search screen layout, whose root must be a LinearLayout. */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final CartIconView cartIconView;

  /**
   * Both this and photoSearchLayout are typed as TextView, so the views at those ids must be
   * TextViews.
   */
  @NonNull
  public final TextView barcodeScannerLayout;

  @NonNull
  public final TextView photoSearchLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Two fields share the InlineSelectorView type; each is matched only by its own id.
   */
  @NonNull
  public final InlineSelectorView searchRecommendationsView;

  @NonNull
  public final InlineSelectorView collectionsRecommendationsView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView searchEmptyStateView;

  @NonNull
  public final RecyclerView searchProductsRecyclerView;

  /**
   * Private, so bind is the only way to build a binding, and each field it receives has already
   * been checked for null.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar searchToolbar,
      @NonNull SearchBar searchBar,
      @NonNull CartIconView cartIconView,
      @NonNull TextView barcodeScannerLayout,
      @NonNull TextView photoSearchLayout,
      @NonNull TabLayout tabLayout,
      @NonNull InlineSelectorView searchRecommendationsView,
      @NonNull InlineSelectorView collectionsRecommendationsView,
      @NonNull ProgressBar progressIndicator,
      @NonNull TextView titleTextView,
      @NonNull TextView searchEmptyStateView,
      @NonNull RecyclerView searchProductsRecyclerView) {
    this.rootView = rootView;
    this.searchToolbar = searchToolbar;
    this.searchBar = searchBar;
    this.cartIconView = cartIconView;
    this.barcodeScannerLayout = barcodeScannerLayout;
    this.photoSearchLayout = photoSearchLayout;
    this.tabLayout = tabLayout;
    this.searchRecommendationsView = searchRecommendationsView;
    this.collectionsRecommendationsView = collectionsRecommendationsView;
    this.progressIndicator = progressIndicator;
    this.titleTextView = titleTextView;
    this.searchEmptyStateView = searchEmptyStateView;
    this.searchProductsRecyclerView = searchProductsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true is handled below by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id of the lookup in progress, so after a break it names the view that was not
    // found.
    missingId: {
      // Lookups run in field order, so when two views are missing only the first in this order is
      // reported. For instance, a layout lacking both tabLayout and titleTextView fails on
      // tabLayout.
      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.cartIconView;
      CartIconView cartIconView = ViewBindings.findChildViewById(rootView, id);
      if (cartIconView == null) {
        break missingId;
      }

      id = R.id.barcodeScannerLayout;
      TextView barcodeScannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerLayout == null) {
        break missingId;
      }

      id = R.id.photoSearchLayout;
      TextView photoSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoSearchLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.searchRecommendationsView;
      InlineSelectorView searchRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendationsView == null) {
        break missingId;
      }

      id = R.id.collectionsRecommendationsView;
      InlineSelectorView collectionsRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (collectionsRecommendationsView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.searchEmptyStateView;
      TextView searchEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyStateView == null) {
        break missingId;
      }

      id = R.id.searchProductsRecyclerView;
      RecyclerView searchProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchProductsRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, searchToolbar, searchBar,
          cartIconView, barcodeScannerLayout, photoSearchLayout, tabLayout,
          searchRecommendationsView, collectionsRecommendationsView, progressIndicator,
          titleTextView, searchEmptyStateView, searchProductsRecyclerView);
    }
    // Turns the id into its resource name for the message; this is reached only when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
