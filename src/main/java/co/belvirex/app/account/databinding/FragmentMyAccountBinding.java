/*
 * Holds typed references to the views of the my-account layout so callers skip repeated lookups.
 * inflate builds the view tree from R.layout.fragment_my_account and hands its root to bind. bind
 * finds each required child by id, one at a time and in field order, and only then calls the
 * private constructor. A binding is therefore either complete, with every field non-null, or never
 * created: the first id that bind cannot find stops it with a NullPointerException naming that id.
 * The root must be a ScrollView, since bind casts to it.
 */
package co.belvirex.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.account.R;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * The layout's root; kept private and reached only through getRoot, which narrows the return
   * type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView hiUserLabel;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView accountMenuRecyclerView;

  @NonNull
  public final LinearLayout recentlyViewedSection;

  @NonNull
  public final RecyclerView recentlyViewedRecyclerView;

  @NonNull
  public final TextView recentlyViewedEmptyStateView;

  private FragmentMyAccountBinding(@NonNull ScrollView rootView, @NonNull TextView hiUserLabel,
      @NonNull ProgressBar progressIndicator, @NonNull RecyclerView accountMenuRecyclerView,
      @NonNull LinearLayout recentlyViewedSection, @NonNull RecyclerView recentlyViewedRecyclerView,
      @NonNull TextView recentlyViewedEmptyStateView) {
    this.rootView = rootView;
    this.hiUserLabel = hiUserLabel;
    this.progressIndicator = progressIndicator;
    this.accountMenuRecyclerView = accountMenuRecyclerView;
    this.recentlyViewedSection = recentlyViewedSection;
    this.recentlyViewedRecyclerView = recentlyViewedRecyclerView;
    this.recentlyViewedEmptyStateView = recentlyViewedEmptyStateView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is always done
    // by hand below, so attachToParent true with a null parent fails on parent.addView.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so when a lookup returns null the break leaves it
    // naming the missing view for the message below.
    missingId: {
      id = R.id.hiUserLabel;
      TextView hiUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (hiUserLabel == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.accountMenuRecyclerView;
      RecyclerView accountMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentlyViewedSection;
      LinearLayout recentlyViewedSection = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedSection == null) {
        break missingId;
      }

      id = R.id.recentlyViewedRecyclerView;
      RecyclerView recentlyViewedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentlyViewedEmptyStateView;
      TextView recentlyViewedEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedEmptyStateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentMyAccountBinding((ScrollView) rootView, hiUserLabel, progressIndicator,
          accountMenuRecyclerView, recentlyViewedSection, recentlyViewedRecyclerView,
          recentlyViewedEmptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
