/*
 * Binds a RelativeLayout-rooted view tree to typed fields. inflate builds the tree from a numeric
 * layout resource, adds it to a parent if asked, and passes it to bind. bind looks up ten child
 * views by id and builds the binding from them and the root. A caller gets either a binding whose
 * fields are all non-null or a NullPointerException naming the first id that was not found. No
 * partly filled binding can exist, and the private constructor leaves inflate and bind as the only
 * ways to get one.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.by.libcommon.view.LodingDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 聊天记录历史
 */
public final class DialogChatHistoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot. It is the same object that is stored in zong.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout colse;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView hisotryRecyclerView;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final LodingDataView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCanel;

  @NonNull
  public final TextView tvNofind;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so zong and getRoot refer to
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout zong;

  private DialogChatHistoryBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout colse,
      @NonNull EditText etSearch, @NonNull RecyclerView hisotryRecyclerView,
      @NonNull LinearLayout llTopView, @NonNull LodingDataView loadingView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView searchRecyclerView,
      @NonNull View top, @NonNull TextView tvCanel, @NonNull TextView tvNofind,
      @NonNull RelativeLayout zong) {
    this.rootView = rootView;
    this.colse = colse;
    this.etSearch = etSearch;
    this.hisotryRecyclerView = hisotryRecyclerView;
    this.llTopView = llTopView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.top = top;
    this.tvCanel = tvCanel;
    this.tvNofind = tvNofind;
    this.zong = zong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params in the XML are not resolved against any
   * container. The caller must place getRoot() itself.
   */
  @NonNull
  public static DialogChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent, which is what bind expects. parent is still passed so the root's layout params are
    // generated for it. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(2131558527, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id keeps the id of the lookup
    // that failed. For example, if colse is found but et_search is absent, id stays R.id.et_search
    // and that name is reported, while later ids are never checked.
    missingId: {
      id = R.id.colse;
      FrameLayout colse = ViewBindings.findChildViewById(rootView, id);
      if (colse == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hisotry_recyclerView;
      RecyclerView hisotryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hisotryRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_TopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LodingDataView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCanel;
      TextView tvCanel = ViewBindings.findChildViewById(rootView, id);
      if (tvCanel == null) {
        break missingId;
      }

      id = R.id.tv_nofind;
      TextView tvNofind = ViewBindings.findChildViewById(rootView, id);
      if (tvNofind == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      RelativeLayout zong = (RelativeLayout) rootView;

      return new DialogChatHistoryBinding((RelativeLayout) rootView, colse, etSearch,
          hisotryRecyclerView, llTopView, loadingView, refreshLayout, searchRecyclerView, top,
          tvCanel, tvNofind, zong);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
