/*
 * Connects a SubListFragment to its inflated layout. The constructor first lets the base binding
 * do its part. It then finds each id in source, stores the typed view in the fragment's field, and
 * attaches debounced click listeners that call the fragment's onClick or onKeyClick. Finally it
 * gathers the keyword texts, the arrow images and the drawer texts into lists on the fragment.
 * Every lookup is required, so a layout that lacks any of these ids fails inside this constructor
 * rather than on a later click.
 */
package com.galbeno.cdtec.subscribe.ui;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment_ViewBinding;

public class SubListFragment_ViewBinding extends BaseSubListFragment_ViewBinding {
  /**
   * The fragment that receives every found view; the listeners below also call back into it.
   */
  private SubListFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so the binding keeps a
   * reference to every view it wired.
   */
  private View timeView;

  private View screenView;

  private View keyView1;

  private View keyView2;

  private View keyView3;

  private View arrowView2;

  private View arrowView3;

  private View areaMoreView;

  private View nullView;

  private View resetView;

  private View affirmView;

  /**
   * source must contain every id used below, and super(target, source) must run first so the base
   * class's views are bound before this class adds its own.
   */
  public SubListFragment_ViewBinding(final SubListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the quoted
    // description appears only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    // tvTime is cast to CheckBox, so a layout that declares tv_time as a plain TextView fails here
    // even though it has the id.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", CheckBox.class);
    timeView = view;
    // ButterKnife's debouncing keeps one enabled flag for all such listeners, so a tap on any
    // debounced view is ignored until the main thread has handled the re-enable post from the
    // previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that get no handler use findRequiredViewAsType, which does the lookup and the cast in
    // one call and also throws if either step fails.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.drawer_panel, "field 'frameLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.llKeywords = Utils.findRequiredViewAsType(source, R.id.ll_keywords, "field 'llKeywords'", LinearLayout.class);
    // The three keyword views call onKeyClick instead of onClick, so their clicks are handled
    // apart from the eight views that go to onClick.
    view = Utils.findRequiredView(source, R.id.tv_keywords1, "field 'tvKeywords1' and method 'onKeyClick'");
    target.tvKeywords1 = Utils.castView(view, R.id.tv_keywords1, "field 'tvKeywords1'", TextView.class);
    keyView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam turns the clicked View into the TextView that onKeyClick expects, and throws
        // naming doClick and onKeyClick if the cast fails. v is always the keyword view itself, so
        // the cast holds for this layout.
        target.onKeyClick(Utils.castParam(v, "doClick", 0, "onKeyClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keywords2, "field 'tvKeywords2' and method 'onKeyClick'");
    target.tvKeywords2 = Utils.castView(view, R.id.tv_keywords2, "field 'tvKeywords2'", TextView.class);
    keyView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyClick(Utils.castParam(v, "doClick", 0, "onKeyClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keywords3, "field 'tvKeywords3' and method 'onKeyClick'");
    target.tvKeywords3 = Utils.castView(view, R.id.tv_keywords3, "field 'tvKeywords3'", TextView.class);
    keyView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyClick(Utils.castParam(v, "doClick", 0, "onKeyClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow2, "field 'img_arrow2' and method 'onClick'");
    target.img_arrow2 = Utils.castView(view, R.id.img_arrow2, "field 'img_arrow2'", ImageView.class);
    arrowView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow3, "field 'img_arrow3' and method 'onClick'");
    target.img_arrow3 = Utils.castView(view, R.id.img_arrow3, "field 'img_arrow3'", ImageView.class);
    arrowView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_more, "field 'tv_area_more' and method 'onClick'");
    target.tv_area_more = Utils.castView(view, R.id.tv_area_more, "field 'tv_area_more'", TextView.class);
    areaMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_drawer2 = Utils.findRequiredViewAsType(source, R.id.tv_drawer2, "field 'tv_drawer2'", TextView.class);
    target.tv_drawer3 = Utils.findRequiredViewAsType(source, R.id.tv_drawer3, "field 'tv_drawer3'", TextView.class);
    // tv_null, tv_reset and tv_drawer_affirm get a listener but no fragment field. The shared
    // onClick can tell them apart only by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_null, "method 'onClick'");
    nullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_affirm, "method 'onClick'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // listFilteringNull leaves out null entries, but required lookups throw instead of returning
    // null. The lists therefore always hold 3, 2 and 2 views in the listed order. They are the
    // same objects as the single fields, so keyViewList.get(0) is tvKeywords1.
    target.keyViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_keywords1, "field 'keyViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_keywords2, "field 'keyViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_keywords3, "field 'keyViewList'", TextView.class));
    target.imgOpenList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.img_arrow2, "field 'imgOpenList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_arrow3, "field 'imgOpenList'", ImageView.class));
    target.pitchOnText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_drawer2, "field 'pitchOnText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_drawer3, "field 'pitchOnText'", TextView.class));
  }
}
