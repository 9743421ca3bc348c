/*
 * Connects MyFragment to the views of its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching field and writes it into that field. For each
 * view that also takes clicks, it records the view in a ViewUnbinder and attaches a listener that
 * forwards to MyFragment.onClick. The ViewUnbinder returned by bind is the only handle for undoing
 * this: its unbind removes those listeners and nulls the target's fields, and it works once. bind
 * must finish before unbind is called, because releaseViews dereferences every view the unbinder
 * recorded.
 */
package com.solrolix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound type T may be MyFragment or a subclass. The binder writes the target's package-visible
 * view fields directly, so those fields must stay reachable from this package.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  /**
   * Runs top to bottom in a fixed order. The first missing or mistyped view throws out of the
   * method, leaving the fields set before it assigned and returning no unbinder. source is the
   * object the finder searches, here the root view MyFragment passes to ButterKnife.bind.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded as soon as it is found;
    // createUnbinder lets a subclass substitute its own unbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method because this id serves both; the
    // finder puts it in the error it raises when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    // castView checks the found view against the field's declared type, here TextView, and reports
    // the same field description on a mismatch.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The raw View is kept separately so releaseViews can detach the listener without going
    // through the target field, which it nulls.
    unbinder.nameView = view;
    // The debouncing listener ignores a click that arrives while the handling of an earlier one is
    // still pending, so one burst of taps does not run onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the single onClick, which tells them apart by view id;
        // p0 is the view that was clicked.
        target.onClick(p0);
      }
    });
    // Views that only need a field are looked up and cast in one expression and not recorded in
    // the unbinder, as there is no listener to remove later.
    target.tvDengji = finder.castView(finder.findRequiredView(source, R.id.tv_dengji, "field 'tvDengji'"), R.id.tv_dengji, "field 'tvDengji'");
    target.tvGoodsCollect = finder.castView(finder.findRequiredView(source, R.id.tv_goods_collect, "field 'tvGoodsCollect'"), R.id.tv_goods_collect, "field 'tvGoodsCollect'");
    // tv_goods_collect above only displays a value; the tap goes to its container
    // ll_goods_collect.
    view = finder.findRequiredView(source, R.id.ll_goods_collect, "field 'llGoodsCollect' and method 'onClick'");
    target.llGoodsCollect = finder.castView(view, R.id.ll_goods_collect, "field 'llGoodsCollect'");
    unbinder.goodsCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_my_trace and img_my_trace get fields only; taps are handled by ll_my_trace below.
    target.tvMyTrace = finder.castView(finder.findRequiredView(source, R.id.tv_my_trace, "field 'tvMyTrace'"), R.id.tv_my_trace, "field 'tvMyTrace'");
    target.imgMyTrace = finder.castView(finder.findRequiredView(source, R.id.img_my_trace, "field 'imgMyTrace'"), R.id.img_my_trace, "field 'imgMyTrace'");
    view = finder.findRequiredView(source, R.id.ll_my_trace, "field 'llMyTrace' and method 'onClick'");
    target.llMyTrace = finder.castView(view, R.id.ll_my_trace, "field 'llMyTrace'");
    unbinder.myTraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_head is bound as a field and gets no listener.
    target.rlHead = finder.castView(finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.rl_my_all_order, "field 'rlMyAllOrder' and method 'onClick'");
    target.rlMyAllOrder = finder.castView(view, R.id.rl_my_all_order, "field 'rlMyAllOrder'");
    unbinder.allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four ids each get their own field, recorded view and listener; MyFragment.onClick
    // sends them all to the same order screen with different extras.
    view = finder.findRequiredView(source, R.id.tv_daifukuan, "field 'tvDaifukuan' and method 'onClick'");
    target.tvDaifukuan = finder.castView(view, R.id.tv_daifukuan, "field 'tvDaifukuan'");
    unbinder.waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daifahuo, "field 'tvDaifahuo' and method 'onClick'");
    target.tvDaifahuo = finder.castView(view, R.id.tv_daifahuo, "field 'tvDaifahuo'");
    unbinder.waitShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daishouhuo, "field 'tvDaishouhuo' and method 'onClick'");
    target.tvDaishouhuo = finder.castView(view, R.id.tv_daishouhuo, "field 'tvDaishouhuo'");
    unbinder.waitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daipingjia, "field 'tvDaipingjia' and method 'onClick'");
    target.tvDaipingjia = finder.castView(view, R.id.tv_daipingjia, "field 'tvDaipingjia'");
    unbinder.waitReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fxzx_txt_lname has a field only; setData and gologin write into it.
    target.fxzxTxtLname = finder.castView(finder.findRequiredView(source, R.id.fxzx_txt_lname, "field 'fxzxTxtLname'"), R.id.fxzx_txt_lname, "field 'fxzxTxtLname'");
    // rl_fenxiao gets a forwarding listener like the other clickable views, so its taps reach
    // onClick whatever that method does with its id.
    view = finder.findRequiredView(source, R.id.rl_fenxiao, "field 'rlFenxiao' and method 'onClick'");
    target.rlFenxiao = finder.castView(view, R.id.rl_fenxiao, "field 'rlFenxiao'");
    unbinder.fenxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onClick'");
    target.tvTeam = finder.castView(view, R.id.tv_team, "field 'tvTeam'");
    unbinder.teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fenxiao_record, "field 'tvFenxiaoRecord' and method 'onClick'");
    target.tvFenxiaoRecord = finder.castView(view, R.id.tv_fenxiao_record, "field 'tvFenxiaoRecord'");
    unbinder.fenxiaoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yj_detail, "field 'tvYjDetail' and method 'onClick'");
    target.tvYjDetail = finder.castView(view, R.id.tv_yj_detail, "field 'tvYjDetail'");
    unbinder.yjDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tixian is recorded under the unbinder field takeMoneyView. The unbinder's field names
    // differ from the target's, so pair them by the id passed to findRequiredView.
    view = finder.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = finder.castView(view, R.id.tv_tixian, "field 'tvTixian'");
    unbinder.takeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_caichan, "field 'rlCaichan' and method 'onClick'");
    target.rlCaichan = finder.castView(view, R.id.rl_caichan, "field 'rlCaichan'");
    unbinder.assetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yucunkuan, "field 'tvYucunkuan' and method 'onClick'");
    target.tvYucunkuan = finder.castView(view, R.id.tv_yucunkuan, "field 'tvYucunkuan'");
    unbinder.prepaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daijinjuan, "field 'tvDaijinjuan' and method 'onClick'");
    target.tvDaijinjuan = finder.castView(view, R.id.tv_daijinjuan, "field 'tvDaijinjuan'");
    unbinder.couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen' and method 'onClick'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    unbinder.pointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_whj_info, "field 'rlWhjInfo' and method 'onClick'");
    target.rlWhjInfo = finder.castView(view, R.id.rl_whj_info, "field 'rlWhjInfo'");
    unbinder.infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_whj_rz, "field 'rlWhjRz' and method 'onClick'");
    target.rlWhjRz = finder.castView(view, R.id.rl_whj_rz, "field 'rlWhjRz'");
    unbinder.certifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with ll_goods_collect, the count text is a plain field and the tap target is the
    // container ll_focus_store.
    target.tvFocusStore = finder.castView(finder.findRequiredView(source, R.id.tv_focus_store, "field 'tvFocusStore'"), R.id.tv_focus_store, "field 'tvFocusStore'");
    view = finder.findRequiredView(source, R.id.ll_focus_store, "field 'llFocusStore' and method 'onClick'");
    target.llFocusStore = finder.castView(view, R.id.ll_focus_store, "field 'llFocusStore'");
    unbinder.focusStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This run of six ids is bound as fields only, none with a listener.
    target.rlPublicKawei = finder.castView(finder.findRequiredView(source, R.id.rl_public_kawei, "field 'rlPublicKawei'"), R.id.rl_public_kawei, "field 'rlPublicKawei'");
    target.tvMyKawei = finder.castView(finder.findRequiredView(source, R.id.tv_my_kawei, "field 'tvMyKawei'"), R.id.tv_my_kawei, "field 'tvMyKawei'");
    target.tvLowPeople = finder.castView(finder.findRequiredView(source, R.id.tv_low_people, "field 'tvLowPeople'"), R.id.tv_low_people, "field 'tvLowPeople'");
    target.tvRedPackageDetail = finder.castView(finder.findRequiredView(source, R.id.tv_red_package_detail, "field 'tvRedPackageDetail'"), R.id.tv_red_package_detail, "field 'tvRedPackageDetail'");
    target.tvZw = finder.castView(finder.findRequiredView(source, R.id.tv_zw, "field 'tvZw'"), R.id.tv_zw, "field 'tvZw'");
    target.tv_jibie = finder.castView(finder.findRequiredView(source, R.id.tv_jibie, "field 'tv_jibie'"), R.id.tv_jibie, "field 'tv_jibie'");
    view = finder.findRequiredView(source, R.id.iv_xiaoxi, "field 'ivXiaoxi' and method 'onClick'");
    target.ivXiaoxi = finder.castView(view, R.id.iv_xiaoxi, "field 'ivXiaoxi'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yck_tx, "field 'tvYckTx' and method 'onClick'");
    target.tvYckTx = finder.castView(view, R.id.tv_yck_tx, "field 'tvYckTx'");
    unbinder.prepaidWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // civ_head is cast to CircleImageView, the field's type, so the layout must declare that
    // widget class at this id.
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onClick'");
    target.civHead = finder.castView(view, R.id.civ_head, "field 'civHead'");
    unbinder.headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textView2 is a field only.
    target.textView2 = finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tv_hongbao_detail, "field 'tvHongbaoDetail' and method 'onClick'");
    target.tvHongbaoDetail = finder.castView(view, R.id.tv_hongbao_detail, "field 'tvHongbaoDetail'");
    unbinder.redPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two clickable ids follow the same pattern. A new clickable view needs three
    // matching entries: a lookup and listener here, a field in ViewUnbinder and a release line in
    // releaseViews.
    view = finder.findRequiredView(source, R.id.rl_whj_jfsq, "field 'rlWhjJfsq' and method 'onClick'");
    target.rlWhjJfsq = finder.castView(view, R.id.rl_whj_jfsq, "field 'rlWhjJfsq'");
    unbinder.jfsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_whj_thtk, "field 'rlWhjThtk' and method 'onClick'");
    target.rlWhjThtk = finder.castView(view, R.id.rl_whj_thtk, "field 'rlWhjThtk'");
    unbinder.refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // MyFragment keeps this object and calls unbind on it from onDestroyView.
    return unbinder;
  }

  /**
   * Protected hook so a binder for a subclass can return an unbinder whose releaseViews also
   * clears the subclass's own bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and one View per clickable id, so listeners can be removed by
   * reference.
   */
  protected static class ViewUnbinder<T extends MyFragment> implements Unbinder {
    /**
     * Non-null while bindings are live and nulled by unbind, which is how a second unbind is
     * detected.
     */
    private T target;

    /**
     * Assigned directly by bind; each holds the same object as the corresponding target field,
     * typed only as View.
     */
    View redPackageView;

    View jfsqView;

    View refundView;

    View nameView;

    View goodsCollectView;

    View myTraceView;

    View allOrderView;

    View waitPayView;

    View waitShipView;

    View waitReceiveView;

    View waitReviewView;

    View fenxiaoView;

    View teamView;

    View shareView;

    View fenxiaoRecordView;

    View yjDetailView;

    View takeMoneyView;

    View assetView;

    View prepaidView;

    View couponView;

    View pointsView;

    View addressView;

    View infoView;

    View certifyView;

    View focusStoreView;

    View messageView;

    View settingView;

    View prepaidWithdrawView;

    View headView;

    /**
     * Only stores the target; the view fields are filled in afterwards by bind.
     */
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the single-use guard and the clearing of target always run; subclasses change
     * releaseViews instead.
     */
    @Override
    public final void unbind() {
      // A second call on the same unbinder throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Release happens before target is nulled because releaseViews writes through it.
      releaseViews(target);
      target = null;
    }

    /**
     * Expects bind to have completed, since every recorded View is dereferenced; clears both the
     * listeners and the target's fields.
     */
    protected void releaseViews(T target) {
      // Detaching the listener drops the anonymous listener's captured reference to the fragment,
      // so a view kept elsewhere no longer holds the fragment.
      nameView.setOnClickListener(null);
      target.tvName = null;
      target.tvDengji = null;
      target.tvGoodsCollect = null;
      goodsCollectView.setOnClickListener(null);
      target.llGoodsCollect = null;
      target.tvMyTrace = null;
      target.imgMyTrace = null;
      myTraceView.setOnClickListener(null);
      target.llMyTrace = null;
      target.rlHead = null;
      allOrderView.setOnClickListener(null);
      target.rlMyAllOrder = null;
      waitPayView.setOnClickListener(null);
      target.tvDaifukuan = null;
      waitShipView.setOnClickListener(null);
      target.tvDaifahuo = null;
      waitReceiveView.setOnClickListener(null);
      target.tvDaishouhuo = null;
      waitReviewView.setOnClickListener(null);
      target.tvDaipingjia = null;
      target.fxzxTxtLname = null;
      fenxiaoView.setOnClickListener(null);
      target.rlFenxiao = null;
      teamView.setOnClickListener(null);
      target.tvTeam = null;
      shareView.setOnClickListener(null);
      target.tvShare = null;
      fenxiaoRecordView.setOnClickListener(null);
      target.tvFenxiaoRecord = null;
      yjDetailView.setOnClickListener(null);
      target.tvYjDetail = null;
      takeMoneyView.setOnClickListener(null);
      target.tvTixian = null;
      assetView.setOnClickListener(null);
      target.rlCaichan = null;
      prepaidView.setOnClickListener(null);
      target.tvYucunkuan = null;
      couponView.setOnClickListener(null);
      target.tvDaijinjuan = null;
      pointsView.setOnClickListener(null);
      target.tvJifen = null;
      addressView.setOnClickListener(null);
      target.rlAddress = null;
      infoView.setOnClickListener(null);
      target.rlWhjInfo = null;
      certifyView.setOnClickListener(null);
      target.rlWhjRz = null;
      // The text field is cleared on its own, then the container's listener before the container
      // field, in the same order bind used.
      target.tvFocusStore = null;
      focusStoreView.setOnClickListener(null);
      target.llFocusStore = null;
      target.rlPublicKawei = null;
      target.tvMyKawei = null;
      target.tvLowPeople = null;
      target.tvRedPackageDetail = null;
      target.tvZw = null;
      target.tv_jibie = null;
      messageView.setOnClickListener(null);
      target.ivXiaoxi = null;
      settingView.setOnClickListener(null);
      target.ivSetting = null;
      prepaidWithdrawView.setOnClickListener(null);
      target.tvYckTx = null;
      headView.setOnClickListener(null);
      target.civHead = null;
      target.textView2 = null;
      redPackageView.setOnClickListener(null);
      target.tvHongbaoDetail = null;
      jfsqView.setOnClickListener(null);
      target.rlWhjJfsq = null;
      refundView.setOnClickListener(null);
      // From here every view field bound above is null until the next bind, so the fragment must
      // not touch its views between onDestroyView and the next onCreateView.
      target.rlWhjThtk = null;
    }
  }
}
