/*
 * Connects PersonalCenterFragment's view fields and click handling to the views of an inflated
 * layout, and can undo that connection later. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on the target. For each of the nineteen
 * clickable ids it also records the view in a ViewUnbinder and installs a debouncing listener that
 * forwards the click to the target's single onClick(View). The returned ViewUnbinder owns those
 * view references, so unbind removes exactly the listeners bind set and nulls every field bind
 * filled. bind must run before any field is read, and unbind may run at most once afterwards.
 */
package com.solrolix.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

/**
 * T is limited to the fragment type or a subclass, so the generic target exposes the
 * package-visible fields and the onClick method that bind assigns and calls from this same
 * package.
 */
@SuppressWarnings("ALL")
public class PersonalCenterFragment$$ViewBinder<T extends com.solrolix.ui.fragment.PersonalCenterFragment> implements ViewBinder<T> {
  /**
   * Finder decides how views are looked up, and source is the root it searches, for the fragment
   * its inflated view. findRequiredView fails instead of returning null, so one missing id stops
   * binding partway and leaves only the earlier fields set. The layout must therefore contain
   * every id used here.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook. A subclass binder can return its own ViewUnbinder that
    // clears more in unbindViews.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the field's declared type. The id and description are
    // passed again so that a type mismatch can name the field it belongs to.
    target.ivNewMessage = finder.castView(finder.findRequiredView(source, R.id.iv_new_message, "field 'ivNewMessage'"), R.id.iv_new_message, "field 'ivNewMessage'");
    // One local is reused for every clickable id because the same View object is needed three
    // times: it is cast into the field, stored in the unbinder and given the listener.
    View view;
    // The description names both the field and the onClick method because this one view serves
    // both bindings. It is the text a failed lookup reports.
    view = finder.findRequiredView(source, R.id.tv_red_package_sort, "field 'tvRedPackageSort' and method 'onClick'");
    target.tvRedPackageSort = finder.castView(view, R.id.tv_red_package_sort, "field 'tvRedPackageSort'");
    // unbindViews later clears the listener through this stored reference, not through
    // target.tvRedPackageSort.
    unbinder.redPackageSortView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onClick, and the fragment tells them apart by
        // v.getId(). The anonymous listener keeps a reference to target until it is removed.
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast, but they get no listener and are not stored in
    // the unbinder, so unbindViews only nulls their fields.
    target.personSpmivHead = finder.castView(finder.findRequiredView(source, R.id.person_spmiv_head, "field 'personSpmivHead'"), R.id.person_spmiv_head, "field 'personSpmivHead'");
    target.personTvGrade = finder.castView(finder.findRequiredView(source, R.id.person_tv_grade, "field 'personTvGrade'"), R.id.person_tv_grade, "field 'personTvGrade'");
    target.personTvMemberId = finder.castView(finder.findRequiredView(source, R.id.person_tv_member_id, "field 'personTvMemberId'"), R.id.person_tv_member_id, "field 'personTvMemberId'");
    target.personTvName = finder.castView(finder.findRequiredView(source, R.id.person_tv_name, "field 'personTvName'"), R.id.person_tv_name, "field 'personTvName'");
    target.tvReferencesName = finder.castView(finder.findRequiredView(source, R.id.tv_references_name, "field 'tvReferencesName'"), R.id.tv_references_name, "field 'tvReferencesName'");
    view = finder.findRequiredView(source, R.id.person_btn_setting, "field 'personBtnSetting' and method 'onClick'");
    target.personBtnSetting = finder.castView(view, R.id.person_btn_setting, "field 'personBtnSetting'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment's setData fills these three text views with liXi, totalMoney and redPacket.
    // They take no clicks themselves, unlike the ll_ containers bound further down.
    target.personTvLxyj = finder.castView(finder.findRequiredView(source, R.id.person_tv_lxyj, "field 'personTvLxyj'"), R.id.person_tv_lxyj, "field 'personTvLxyj'");
    target.personTvZsr = finder.castView(finder.findRequiredView(source, R.id.person_tv_zsr, "field 'personTvZsr'"), R.id.person_tv_zsr, "field 'personTvZsr'");
    target.personTvWlhb = finder.castView(finder.findRequiredView(source, R.id.person_tv_wlhb, "field 'personTvWlhb'"), R.id.person_tv_wlhb, "field 'personTvWlhb'");
    target.llShouru = finder.castView(finder.findRequiredView(source, R.id.ll_shouru, "field 'llShouru'"), R.id.ll_shouru, "field 'llShouru'");
    target.rlHead = finder.castView(finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
    // Each remaining clickable id follows the same four steps: find the view, cast it into the
    // field, record it in the unbinder, then attach a listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.person_tv_get_money, "field 'personTvGetMoney' and method 'onClick'");
    target.personTvGetMoney = finder.castView(view, R.id.person_tv_get_money, "field 'personTvGetMoney'");
    unbinder.getMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_member_up, "field 'personTvMemberUp' and method 'onClick'");
    target.personTvMemberUp = finder.castView(view, R.id.person_tv_member_up, "field 'personTvMemberUp'");
    unbinder.memberUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_my_fenxiao, "field 'personTvMyFenxiao' and method 'onClick'");
    target.personTvMyFenxiao = finder.castView(view, R.id.person_tv_my_fenxiao, "field 'personTvMyFenxiao'");
    unbinder.myFenxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_dai_money, "field 'personTvDaiMoney' and method 'onClick'");
    target.personTvDaiMoney = finder.castView(view, R.id.person_tv_dai_money, "field 'personTvDaiMoney'");
    unbinder.daiMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_fast_banka, "field 'personTvFastBanka' and method 'onClick'");
    target.personTvFastBanka = finder.castView(view, R.id.person_tv_fast_banka, "field 'personTvFastBanka'");
    unbinder.fastBankaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_jishu_teach, "field 'personTvJishuTeach' and method 'onClick'");
    target.personTvJishuTeach = finder.castView(view, R.id.person_tv_jishu_teach, "field 'personTvJishuTeach'");
    unbinder.jishuTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_dai_shouxin, "field 'personTvDaiShouxin' and method 'onClick'");
    target.personTvDaiShouxin = finder.castView(view, R.id.person_tv_dai_shouxin, "field 'personTvDaiShouxin'");
    unbinder.daiShouxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_wx_kf, "field 'personTvWxKf' and method 'onClick'");
    target.personTvWxKf = finder.castView(view, R.id.person_tv_wx_kf, "field 'personTvWxKf'");
    unbinder.wxKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_jifen_shop_order, "field 'personTvJifenShopOrder' and method 'onClick'");
    target.personTvJifenShopOrder = finder.castView(view, R.id.person_tv_jifen_shop_order, "field 'personTvJifenShopOrder'");
    unbinder.jifenShopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_my_money, "field 'personTvMyMoney' and method 'onClick'");
    target.personTvMyMoney = finder.castView(view, R.id.person_tv_my_money, "field 'personTvMyMoney'");
    unbinder.myMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_my_sign, "field 'personTvMySign' and method 'onClick'");
    target.personTvMySign = finder.castView(view, R.id.person_tv_my_sign, "field 'personTvMySign'");
    unbinder.mySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_shop_order, "field 'personTvShopOrder' and method 'onClick'");
    target.personTvShopOrder = finder.castView(view, R.id.person_tv_shop_order, "field 'personTvShopOrder'");
    unbinder.shopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_addr_manage, "field 'personTvAddrManage' and method 'onClick'");
    target.personTvAddrManage = finder.castView(view, R.id.person_tv_addr_manage, "field 'personTvAddrManage'");
    unbinder.addrManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_xitong_message, "field 'personTvXitongMessage' and method 'onClick'");
    target.personTvXitongMessage = finder.castView(view, R.id.person_tv_xitong_message, "field 'personTvXitongMessage'");
    unbinder.xitongMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three ll_ containers are clickable on their own ids, while the figure text views bound
    // earlier have no listener.
    view = finder.findRequiredView(source, R.id.ll_lxyj, "field 'llLxyj' and method 'onClick'");
    target.llLxyj = finder.castView(view, R.id.ll_lxyj, "field 'llLxyj'");
    unbinder.lxyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zsr, "field 'llZsr' and method 'onClick'");
    target.llZsr = finder.castView(view, R.id.ll_zsr, "field 'llZsr'");
    unbinder.zsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wlhb, "field 'llWlhb' and method 'onClick'");
    target.llWlhb = finder.castView(view, R.id.ll_wlhb, "field 'llWlhb'");
    unbinder.wlhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is returned so the caller can later call unbind on it. The bindings stay in place until
    // it is used.
    return unbinder;
  }

  /**
   * The base factory ties a fresh unbinder to this one target. Overriding it is how a subclass
   * adds its own clean-up.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and every clickable view, so a later unbind can reverse exactly what bind
   * did. The view fields are package-visible so that bind in the outer class can fill them
   * directly.
   */
  protected static class ViewUnbinder<T extends com.solrolix.ui.fragment.PersonalCenterFragment> implements Unbinder {
    /**
     * It is non-null from construction until unbind. Null means the bindings are already cleared.
     */
    private T target;

    /**
     * There is one field per clickable view, filled by bind. unbindViews dereferences all
     * nineteen, so it must not run on an unbinder that bind has not finished filling.
     */
    View redPackageSortView;

    View settingView;

    View getMoneyView;

    View memberUpView;

    View myFenxiaoView;

    View daiMoneyView;

    View fastBankaView;

    View jishuTeachView;

    View daiShouxinView;

    View wxKfView;

    View jifenShopOrderView;

    View myMoneyView;

    View mySignView;

    View shopOrderView;

    View addrManageView;

    View xitongMessageView;

    View lxyjView;

    View zsrView;

    View wlhbView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so subclasses extend unbindViews and cannot skip the guard and the release of the
     * target below.
     */
    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of doing nothing, because the first
      // call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // target is nulled only after the views are cleared. This releases the fragment and arms the
      // guard above for any later call.
      target = null;
    }

    /**
     * target comes in as a parameter because unbind nulls the field right after this returns. For
     * each clickable view the listener is removed first and the field nulled second. The views
     * then no longer hold anonymous listeners that reference the fragment.
     */
    protected void unbindViews(T target) {
      // Display-only fields are simply nulled. Their order does not matter because none of them
      // has a listener to remove.
      target.ivNewMessage = null;
      redPackageSortView.setOnClickListener(null);
      target.tvRedPackageSort = null;
      target.personSpmivHead = null;
      target.personTvGrade = null;
      target.personTvMemberId = null;
      target.personTvName = null;
      target.tvReferencesName = null;
      settingView.setOnClickListener(null);
      target.personBtnSetting = null;
      target.personTvLxyj = null;
      target.personTvZsr = null;
      target.personTvWlhb = null;
      target.llShouru = null;
      target.rlHead = null;
      getMoneyView.setOnClickListener(null);
      target.personTvGetMoney = null;
      memberUpView.setOnClickListener(null);
      target.personTvMemberUp = null;
      myFenxiaoView.setOnClickListener(null);
      target.personTvMyFenxiao = null;
      daiMoneyView.setOnClickListener(null);
      target.personTvDaiMoney = null;
      fastBankaView.setOnClickListener(null);
      target.personTvFastBanka = null;
      jishuTeachView.setOnClickListener(null);
      target.personTvJishuTeach = null;
      daiShouxinView.setOnClickListener(null);
      target.personTvDaiShouxin = null;
      wxKfView.setOnClickListener(null);
      target.personTvWxKf = null;
      jifenShopOrderView.setOnClickListener(null);
      target.personTvJifenShopOrder = null;
      myMoneyView.setOnClickListener(null);
      target.personTvMyMoney = null;
      mySignView.setOnClickListener(null);
      target.personTvMySign = null;
      shopOrderView.setOnClickListener(null);
      target.personTvShopOrder = null;
      addrManageView.setOnClickListener(null);
      target.personTvAddrManage = null;
      xitongMessageView.setOnClickListener(null);
      target.personTvXitongMessage = null;
      lxyjView.setOnClickListener(null);
      target.llLxyj = null;
      zsrView.setOnClickListener(null);
      target.llZsr = null;
      wlhbView.setOnClickListener(null);
      target.llWlhb = null;
    }
  }
}
